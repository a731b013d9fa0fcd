/*
 * Registers the files picker with the plugin system. It publishes one SbisFilesPickerFactory that
 * creates an SbisFilesPickerImpl for each FragmentManager it is given. Through the Dependency
 * callbacks it receives a required gallery component factory and an optional provider of module
 * tabs. The picker window later reads these providers through galleryComponentFactory and
 * moduleTabFeatures, so those reads rely on the dependency callbacks having run first.
 */
package ru.gardetra.sbis.design.files_picker

import androidx.fragment.app.FragmentManager
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPicker
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerFactory
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerTabFeature
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerTabFeatureProvider
import ru.gardetra.sbis.design.files_picker.feature.SbisFilesPickerImpl
import ru.gardetra.sbis.design.gallery.decl.GalleryComponentFactory
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин выбора файлов: окно с вкладкой галереи и вкладками модулей
 * ([SbisFilesPickerTabFeatureProvider]).
 */
object SbisFilesPickerPlugin : BasePlugin<Unit>() {

    /**
     * Is lateinit, so reading galleryComponentFactory before the require callback has assigned it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var galleryComponentFactoryProvider: FeatureProvider<GalleryComponentFactory>
    /**
     * Stays null when no module supplies the optional feature, and then moduleTabFeatures returns
     * an empty list.
     */
    private var tabFeatureProvider: FeatureProvider<SbisFilesPickerTabFeatureProvider>? = null

    /** Фабрика компонента галереи для вкладки галереи. */
    internal val galleryComponentFactory: GalleryComponentFactory get() = galleryComponentFactoryProvider.get()

    /** Вкладки модулей. */
    internal fun moduleTabFeatures(): List<SbisFilesPickerTabFeature<*>> = tabFeatureProvider?.get()?.getTabFeatures().orEmpty()

    /**
     * One shared factory object; every createSbisFilesPicker call builds a new picker with its own
     * key.
     */
    private val sbisFilesPickerFactory = object : SbisFilesPickerFactory {
        override fun createSbisFilesPicker(fragmentManager: FragmentManager): SbisFilesPicker = SbisFilesPickerImpl(fragmentManager)
    }

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(SbisFilesPickerFactory::class.java) { sbisFilesPickerFactory }
    )

    /**
     * Stores the providers themselves, and get() is called only when the feature is read.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(GalleryComponentFactory::class.java) { galleryComponentFactoryProvider = it }
        .optional(SbisFilesPickerTabFeatureProvider::class.java) { tabFeatureProvider = it }
        .build()

    /**
     * Unit, so the plugin has no customization options.
     */
    override val customizationOptions = Unit
}
