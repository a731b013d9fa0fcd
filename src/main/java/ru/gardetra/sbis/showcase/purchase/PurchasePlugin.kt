/*
 * Registers the purchase feature with the plugin framework and builds its Dagger graph. The
 * property references passed to `require` and `optional` in `dependency` are where the framework
 * assigns the injected providers, and `api` publishes a `PurchaseFragmentProvider` backed by
 * `PurchaseFeature`. `purchaseComponent` is built lazily, on first access, from those providers
 * and from `customizationOptions`. So it must not be read before the dependencies are assigned: an
 * unset `lateinit` provider would throw `UninitializedPropertyAccessException` inside the lazy
 * block.
 */
package ru.gardetra.sbis.showcase.purchase

import ru.obnera.declaration.feature.certificate_details.ui.CertificateDetailsFragmentProvider
import ru.obnera.declaration.feature.codereader.ui.CodeReaderFragmentProvider
import ru.obnera.declaration.feature.purchase.ui.PurchaseFragmentProvider
import ru.obnera.declaration.feature.purchasedetails.ui.PurchaseDetailsFragmentProvider
import ru.obnera.declaration.feature.purchasestats.ui.PurchaseStatsFragmentProvider
import ru.obnera.domain.obnera_domain_certificate.CertificateCommandProvider
import ru.obnera.domain.obnera_domain_purchase.PurchaseCommandProvider
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.design.period_picker.decl.SbisPeriodPickerFeature
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.showcase.purchase.contract.PurchaseFeature
import ru.gardetra.sbis.showcase.purchase.di.DaggerPurchaseComponent
import ru.gardetra.sbis.showcase.purchase.di.PurchaseComponent
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider
import ru.gardetra.sbis.viper.informer.GlobalInformerInterface

/**
 * Плагин фичи [PurchaseFeature].
 */
object PurchasePlugin : BasePlugin<PurchasePlugin.PurchaseCustomizationOptions>() {

    /**
     * Required dependency, kept `internal` rather than private so other code in the module can
     * reach the informer provider directly, not only through the component.
     */
    internal lateinit var globalInformerInterface: FeatureProvider<GlobalInformerInterface>

    /** Выбор периода покупок; без модуля период не выбрать. */
    internal var periodPickerFeature: FeatureProvider<SbisPeriodPickerFeature>? = null

    /**
     * The fields are `var` so the host can adjust the single instance held in
     * `customizationOptions`. That same instance is handed to the component builder when
     * `purchaseComponent` is first built.
     */
    data class PurchaseCustomizationOptions(
        /**
         * Нужно ли показывать переход к статистике покупок
         */
        var withPurchaseStats: Boolean = true,
        /**
         * Нужно ли показывать кнопку сканирования qr и barcode
         */
        var withScanButton: Boolean = true
    )

    /**
     * `lazy` defers construction until the framework has filled the providers. It also caches the
     * graph, so later changes to the providers are not picked up.
     */
    internal val purchaseComponent: PurchaseComponent by lazy {
        /**
         * Each `get()` resolves the concrete dependency from its provider at build time, not when
         * the provider was assigned.
         */
        val commonSingletonComponent = commonSingletonComponentProvider.get()
        val containerFrameIdProvider = containerFrameIdProvider.get()

        /**
         * Required providers are dereferenced with `get()`, while the two optional ones use
         * `?.get()`. When a module is absent, the builder receives null, and any bindings built on
         * those values must accept null.
         */
        DaggerPurchaseComponent
            .builder()
            .commonSingletonComponent(commonSingletonComponent)
            .containerFrameIdProvider(containerFrameIdProvider)
            .purchaseDetailsFragmentProvider(purchaseDetailsFragmentProvider.get())
            .certificateDetailsFragmentProvider(certificateDetailsFragmentProvider.get())
            .codeReaderFragmentProvider(codeReaderFragmentProvider?.get())
            .purchaseStatsFragmentProvider(purchaseStatsFragmentProvider?.get())
            .purchaseCommandProvider(purchaseCommandProvider.get())
            .certificateCommandProvider(certificateCommandProvider.get())
            .globalInformerInterface(globalInformerInterface.get())
            .customizationOptions(customizationOptions)
            .build()
    }

    /**
     * The only exported feature: the framework calls the lambda to obtain a `PurchaseFeature`
     * whenever another plugin asks for `PurchaseFragmentProvider`.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(PurchaseFragmentProvider::class.java) {
            PurchaseFeature()
        }
    )

    /**
     * `require` entries must be present for the plugin to start. `optional` entries leave their
     * nullable field at null when no plugin supplies the type, which is why those fields are
     * declared nullable instead of `lateinit`.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java, ::commonSingletonComponentProvider)
        .require(ContainerFrameIdProvider::class.java, ::containerFrameIdProvider)
        .require(PurchaseDetailsFragmentProvider::class.java, ::purchaseDetailsFragmentProvider)
        .require(CertificateDetailsFragmentProvider::class.java, ::certificateDetailsFragmentProvider)
        .optional(CodeReaderFragmentProvider::class.java, ::codeReaderFragmentProvider)
        .optional(PurchaseStatsFragmentProvider::class.java, ::purchaseStatsFragmentProvider)
        .require(PurchaseCommandProvider::class.java, ::purchaseCommandProvider)
        .require(CertificateCommandProvider::class.java, ::certificateCommandProvider)
        .require(GlobalInformerInterface::class.java, ::globalInformerInterface)
        .optional(SbisPeriodPickerFeature::class.java, ::periodPickerFeature)
        .build()

    /**
     * Defaults to showing both the stats link and the scan button until the host changes the
     * flags.
     */
    override val customizationOptions: PurchaseCustomizationOptions = PurchaseCustomizationOptions()

    /**
     * Assigned by the framework through the `::commonSingletonComponentProvider` reference in
     * `dependency`; the private `lateinit` fields below work the same way.
     */
    private lateinit var commonSingletonComponentProvider: FeatureProvider<CommonSingletonComponent>

    private lateinit var containerFrameIdProvider: FeatureProvider<ContainerFrameIdProvider>

    private lateinit var purchaseDetailsFragmentProvider: FeatureProvider<PurchaseDetailsFragmentProvider>

    private lateinit var certificateDetailsFragmentProvider: FeatureProvider<CertificateDetailsFragmentProvider>

    /**
     * Stays null when no code reader module is registered; the builder then gets null instead of a
     * provider.
     */
    private var codeReaderFragmentProvider: FeatureProvider<CodeReaderFragmentProvider>? = null

    /**
     * Null when no stats module is registered, in which case the component is built without a
     * stats fragment provider.
     */
    private var purchaseStatsFragmentProvider: FeatureProvider<PurchaseStatsFragmentProvider>? = null

    private lateinit var purchaseCommandProvider: FeatureProvider<PurchaseCommandProvider>

    private lateinit var certificateCommandProvider: FeatureProvider<CertificateCommandProvider>
}
