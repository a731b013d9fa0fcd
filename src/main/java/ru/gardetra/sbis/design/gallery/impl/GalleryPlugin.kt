/*
 * Registers the gallery with the plugin system by exposing one GalleryComponentFactory feature and
 * requiring CommonSingletonComponent. The factory creates a GalleryComponentImpl bound to the
 * given lifecycle owner.
 */
package ru.gardetra.sbis.design.gallery.impl

import androidx.lifecycle.LifecycleOwner
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerTab
import ru.gardetra.sbis.design.gallery.decl.GalleryComponent
import ru.gardetra.sbis.design.gallery.decl.GalleryComponentFactory
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин компонента галереи: публикует фабрику компонента галереи.
 */
object GalleryPlugin : BasePlugin<Unit>() {

    /**
     * Set when the dependency builder delivers the provider; reading commonSingletonComponent
     * before that throws.
     */
    private lateinit var commonSingletonComponentProvider: FeatureProvider<CommonSingletonComponent>

    /** Общие зависимости: ресурсы и пути файлов. */
    internal val commonSingletonComponent: CommonSingletonComponent get() = commonSingletonComponentProvider.get()

    private val galleryComponentFactory = object : GalleryComponentFactory {
        override fun createGalleryComponent(uiFeature: SbisFilesPickerTab.Gallery, lifecycleOwner: LifecycleOwner): GalleryComponent =
            GalleryComponentImpl(uiFeature, lifecycleOwner)
    }

    /**
     * The same factory object is returned each time the feature is requested.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(GalleryComponentFactory::class.java) { galleryComponentFactory }
    )

    /**
     * The callback only stores the provider, and the component itself is fetched on each access.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java) { commonSingletonComponentProvider = it }
        .build()

    override val customizationOptions = Unit
}
