/*
 * Registers the purchase list feature with the plugin framework and wires up its dependencies.
 * `api` publishes `PurchaseListFeature` as the implementation of `PurchaseListFragmentProvider`,
 * and `dependency` binds seven required providers to the lateinit fields below. On first access,
 * `purchaseListComponent` builds a Dagger component from six of those providers. The framework
 * must fill the fields before the component is first read.
 */
package ru.gardetra.brands.purchase

import ru.obnera.declaration.feature.certificate_details.ui.CertificateDetailsFragmentProvider
import ru.obnera.declaration.feature.purchasedetails.ui.PurchaseDetailsFragmentProvider
import ru.obnera.domain.obnera_domain_certificate.CertificateCommandProvider
import ru.obnera.domain.obnera_domain_purchase.PurchaseCommandProvider
import ru.gardetra.brands.declaration.purchase_list.PurchaseListFragmentProvider
import ru.gardetra.brands.purchase.contract.PurchaseListFeature
import ru.gardetra.brands.purchase.di.DaggerPurchaseListComponent
import ru.gardetra.brands.purchase.di.PurchaseListComponent
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider
import ru.gardetra.sbis.viper.informer.GlobalInformerInterface

object PurchaseListPlugin : BasePlugin<Unit>() {
    /**
     * The set holds a single wrapper, so this plugin exposes exactly one feature.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
            FeatureWrapper(PurchaseListFragmentProvider::class.java) {
                // A new feature instance is built every time this lambda is invoked.
                PurchaseListFeature()
            }
    )

    // Providers are passed as property references so the plugin system can inject them later
    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java, ::commonSingletonComponent)
        .require(ContainerFrameIdProvider::class.java, ::containerFrameIdProvider)
        .require(PurchaseDetailsFragmentProvider::class.java, ::purchaseDetailsFragmentProvider)
        .require(PurchaseCommandProvider::class.java, ::purchaseCommandProvider)
        .require(CertificateCommandProvider::class.java, ::certificateCommandProvider)
        .require(CertificateDetailsFragmentProvider::class.java, ::certificateDetailsFragmentProvider)
        .require(GlobalInformerInterface::class.java, ::globalInformerInterface)
        .build()

    /**
     * Unit means the plugin takes no customization options.
     */
    override val customizationOptions: Unit = Unit

    /**
     * Reading any of these lateinit fields before the framework sets it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var commonSingletonComponent: FeatureProvider<CommonSingletonComponent>

    private lateinit var containerFrameIdProvider: FeatureProvider<ContainerFrameIdProvider>

    private lateinit var purchaseDetailsFragmentProvider: FeatureProvider<PurchaseDetailsFragmentProvider>

    private lateinit var purchaseCommandProvider: FeatureProvider<PurchaseCommandProvider>

    private lateinit var certificateCommandProvider: FeatureProvider<CertificateCommandProvider>

    private lateinit var certificateDetailsFragmentProvider: FeatureProvider<CertificateDetailsFragmentProvider>

    /**
     * Unlike the other fields this one is internal and is not handed to the component, so other
     * code in the module reads it directly.
     */
    internal lateinit var globalInformerInterface: FeatureProvider<GlobalInformerInterface>

    /**
     * Kotlin's default lazy is synchronized, so the component is built once. If the factory
     * throws, the next access tries again.
     */
    internal val purchaseListComponent: PurchaseListComponent by lazy {
        // Arguments are positional, so this order must match the factory's create signature.
        DaggerPurchaseListComponent.factory().create(
            commonSingletonComponent.get(),
            containerFrameIdProvider.get(),
            purchaseDetailsFragmentProvider.get(),
            purchaseCommandProvider.get(),
            certificateCommandProvider.get(),
            certificateDetailsFragmentProvider.get()
        )
    }
}
