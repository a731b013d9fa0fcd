/*
 * Registers the barcode-reader module with the plugin system. It publishes BarcodeReaderFeature,
 * backed by a lazily created implementation, requires internal storage and accepts an optional
 * code-reader event source. The plugin system fills the provider fields from the dependency
 * declaration. Both the feature and the singleton component are built only on first access.
 */
package ru.gardetra.sbis.barcodereader

import ru.gardetra.sbis.barcode_decl.barcodereader.BarcodeReaderFeature
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.storage.contract.InternalStorageProvider
import ru.obnera.domain.utils.feature.CodeReaderEventProvider

/**
 * Plugin struct объект для модуля barcode-reader
 */
object BarcodeReaderPlugin : BasePlugin<Unit>() {
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(BarcodeReaderFeature::class.java) { barcodeFeature }
    )

    /**
     * An optional dependency leaves codeReaderEventProvider null when no module supplies it, so
     * code reading it must handle null.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(InternalStorageProvider::class.java, ::internalStorageProvider)
        .optional(CodeReaderEventProvider::class.java, ::codeReaderEventProvider)
        .build()

    override val customizationOptions = Unit

    internal lateinit var internalStorageProvider: FeatureProvider<InternalStorageProvider>

    /** События считанного кода приложения: их получает каждое значение, считанное сканером. */
    internal var codeReaderEventProvider: FeatureProvider<CodeReaderEventProvider>? = null

    private val barcodeFeature: BarcodeReaderFeatureImpl by lazy { createBarcodeFeature() }

    internal val singletonComponent: BarcodeReaderSingletonComponent by lazy { createSingletonComponent() }
}
