/*
 * Builds the beauty-master-details plugin as a singleton object that states which features it
 * needs and offers queue-details screens to the rest of the app. The plugin system fills the
 * lateinit providers through the `dependency` declaration. The lazy `singletonComponent` then
 * pulls a concrete instance from thirteen of those providers and hands them to the generated
 * Dagger factory. So the providers must be set before anything touches the component, which
 * happens once, on first access. The `api` set publishes `QueueDetailsFragmentProvider` and builds
 * a fresh `QueueDetailsHostFeature` each time that feature is created.
 */
package ru.gardetra.showcase.beautymasterdetails

import ru.obnera.declaration.feature.beautymasterdetails.ui.QueueDetailsFragmentProvider
import ru.obnera.declaration.feature.orderflow.ui.OrderFlowHostFragmentProvider
import ru.obnera.domain.company.CompanyCommandProvider
import ru.obnera.domain.favorite_companies.FavoriteCompaniesCommandProvider
import ru.obnera.domain.image.ImageCommandProvider
import ru.obnera.domain.utils.feature.AppNetworkService
import ru.gardetra.sbis.cart_domain.CartCommandProvider
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CartContentCreatorProvider
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CatalogListFragmentProvider
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.queue_domain.QueueDomainCommandProvider
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.viewer.decl.slider.ViewerSliderIntentFactory
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider
import ru.gardetra.sbis.viper.informer.GlobalInformerInterface
import ru.gardetra.showcase.beautymasterdetails.contract.QueueDetailsHostFeature
import ru.gardetra.showcase.beautymasterdetails.di.BeautyMasterDetailsHostComponent
import ru.gardetra.showcase.beautymasterdetails.di.DaggerBeautyMasterDetailsHostComponent

/**
 * Being an `object`, every provider field and the lazily built component are process-wide state
 * shared by all callers of this plugin.
 */
object BeautyMasterDetailsPlugin : BasePlugin<BeautyMasterDetailsOptions>() {

    // Providers are filled in by the plugin system through the dependency declaration below.
    private lateinit var commonSingletonComponentProvider: FeatureProvider<CommonSingletonComponent>
    private lateinit var containerFrameIdProvider: FeatureProvider<ContainerFrameIdProvider>
    private lateinit var orderFlowHostFragmentProvider: FeatureProvider<OrderFlowHostFragmentProvider>
    private lateinit var catalogListFragmentProvider: FeatureProvider<CatalogListFragmentProvider>
    private lateinit var viewerSliderIntentFactory: FeatureProvider<ViewerSliderIntentFactory>
    private lateinit var cartContentCreatorProvider: FeatureProvider<CartContentCreatorProvider>
    private lateinit var queueDomainCommandProvider: FeatureProvider<QueueDomainCommandProvider>
    private lateinit var companyCommandProvider: FeatureProvider<CompanyCommandProvider>
    private lateinit var favoriteCompaniesCommandProvider: FeatureProvider<FavoriteCompaniesCommandProvider>
    private lateinit var imageCommandProvider: FeatureProvider<ImageCommandProvider>
    private lateinit var cartCommandProvider: FeatureProvider<CartCommandProvider>
    private lateinit var appNetworkService: FeatureProvider<AppNetworkService>
    private lateinit var loginInterfaceProvider: FeatureProvider<LoginInterface>
    /**
     * Unlike the other providers this one is internal and is not passed to the component factory,
     * so code in this module reaches it through the plugin object instead of through Dagger.
     */
    internal lateinit var globalInformerInterface: FeatureProvider<GlobalInformerInterface>

    /**
     * On first access, `lazy` (synchronized by default) calls `get()` on each provider and builds
     * the component exactly once; later reads return that same instance. Reading it before the
     * plugin system has assigned the lateinit fields throws
     * `UninitializedPropertyAccessException`. The argument order must match the parameter order of
     * the generated factory's `create`.
     */
    internal val singletonComponent: BeautyMasterDetailsHostComponent by lazy {
        DaggerBeautyMasterDetailsHostComponent.factory().create(
            commonSingletonComponentProvider.get(),
            containerFrameIdProvider.get(),
            orderFlowHostFragmentProvider.get(),
            catalogListFragmentProvider.get(),
            viewerSliderIntentFactory.get(),
            cartContentCreatorProvider.get(),
            queueDomainCommandProvider.get(),
            companyCommandProvider.get(),
            favoriteCompaniesCommandProvider.get(),
            imageCommandProvider.get(),
            cartCommandProvider.get(),
            appNetworkService.get(),
            loginInterfaceProvider.get()
        )
    }

    /**
     * The lambda is the factory for the published feature, so the plugin system gets a new
     * `QueueDetailsHostFeature` from it rather than a shared instance.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(QueueDetailsFragmentProvider::class.java) { QueueDetailsHostFeature() },
    )

    /**
     * Each `require` pairs a feature class with a property reference that receives its provider.
     * There are fourteen entries, one more than the component takes, because
     * `globalInformerInterface` is only held by the plugin. A field added here must also be passed
     * to the factory above if the component needs it.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java, ::commonSingletonComponentProvider)
        .require(ContainerFrameIdProvider::class.java, ::containerFrameIdProvider)
        .require(OrderFlowHostFragmentProvider::class.java, ::orderFlowHostFragmentProvider)
        .require(CatalogListFragmentProvider::class.java, ::catalogListFragmentProvider)
        .require(ViewerSliderIntentFactory::class.java, ::viewerSliderIntentFactory)
        .require(CartContentCreatorProvider::class.java, ::cartContentCreatorProvider)
        .require(QueueDomainCommandProvider::class.java, ::queueDomainCommandProvider)
        .require(CompanyCommandProvider::class.java, ::companyCommandProvider)
        .require(FavoriteCompaniesCommandProvider::class.java, ::favoriteCompaniesCommandProvider)
        .require(ImageCommandProvider::class.java, ::imageCommandProvider)
        .require(CartCommandProvider::class.java, ::cartCommandProvider)
        .require(AppNetworkService::class.java, ::appNetworkService)
        .require(LoginInterface::class.java, ::loginInterfaceProvider)
        .require(GlobalInformerInterface::class.java, ::globalInformerInterface)
        .build()

    /**
     * Options start at their default-constructed values.
     */
    override val customizationOptions: BeautyMasterDetailsOptions = BeautyMasterDetailsOptions()
}
