/*
 * Exposes one API feature, an InternalStorageProvider whose storage answers cacheDir with the
 * application's cache directory. The plugin has no dependencies and no customization options.
 */
package ru.gardetra.sbis.storage

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.storage.contract.InternalStorageProvider
import ru.gardetra.sbis.storage.internal.SbisInternalStorage

/**
 * Плагин хранилища.
 */
object StoragePlugin : BasePlugin<Unit>() {

    /**
     * The lambda reads internalStorageProvider only when the feature is requested, so it gets the
     * object even though that property is declared, and initialized, later.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(InternalStorageProvider::class.java) { internalStorageProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    /** Хранилище в папках приложения. */
    private val internalStorageProvider = object : InternalStorageProvider {
        override val sbisInternalStorage = object : SbisInternalStorage {
            // The application is read on each call, not captured once.
            override fun cacheDir() = application.cacheDir
        }
    }
}
