/*
 * Registers the media module as a plugin. It publishes one SbisTubeIntentFactory, which builds
 * intents for SbisTubeActivity, and declares two required features whose providers go into
 * lateinit fields. The activity then reads component, a Dagger graph built once on first access
 * from those providers. Reading component before both fields are assigned throws, because a
 * lateinit field fails when read before assignment.
 */
package ru.gardetra.sbis.media

import android.content.Context
import android.content.Intent
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.media.contract.MediaDependency
import ru.gardetra.sbis.media.contract.SbisTubeIntentFactory
import ru.gardetra.sbis.media.di.DaggerMediaComponent
import ru.gardetra.sbis.media.di.MediaComponent
import ru.gardetra.sbis.media.ui.SbisTubeActivity
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.storage.contract.InternalStorageProvider

/**
 * Плагин медиа: экран проигрывания видео.
 */
object MediaPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(SbisTubeIntentFactory::class.java) {
            // The factory object keeps no state and only forwards to SbisTubeActivity.newIntent,
            // so it does not matter how many instances the lambda creates.
            object : SbisTubeIntentFactory {
                override fun createSbisTubeIntent(context: Context, uri: String, title: String?): Intent =
                    SbisTubeActivity.newIntent(context, uri, title)
            }
        }
    )

    /**
     * Each require pairs a feature type with a reference to the matching lateinit field below. The
     * providers themselves are read only later, when component is first built.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java, ::commonSingletonComponent)
        .require(InternalStorageProvider::class.java, ::internalStorageProvider)
        .build()

    override val customizationOptions = Unit

    private lateinit var commonSingletonComponent: FeatureProvider<CommonSingletonComponent>
    private lateinit var internalStorageProvider: FeatureProvider<InternalStorageProvider>

    /** Граф модуля. */
    internal val component: MediaComponent by lazy {
        DaggerMediaComponent.builder()
            .commonSingletonComponent(commonSingletonComponent.get())
            .dependency(object : MediaDependency {
                // The getter calls get() on every read rather than capturing one
                // InternalStorageProvider when the graph is built.
                override val internalStorageProvider: InternalStorageProvider get() = this@MediaPlugin.internalStorageProvider.get()
            })
            .build()
    }
}
