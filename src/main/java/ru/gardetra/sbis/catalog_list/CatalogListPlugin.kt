/*
 * Acts as the catalog list plugin. It declares which features it needs, exposes the catalog list
 * fragment feature, and lazily builds one shared CatalogListComponent from the injected providers.
 * The dependency builder gets a property reference for each provider field, so those fields must
 * be filled before the component is first read. At that moment the component calls get() on every
 * provider. Only the price filter provider is optional and may stay null.
 */
package ru.gardetra.sbis.catalog_list

import ru.gardetra.sbis.cart_domain.CartCommandProvider
import ru.gardetra.sbis.catalog_list.contract.CatalogListFeature
import ru.gardetra.sbis.catalog_list.di.CatalogListComponent
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.common_catalog_items_decl.controller_feature.CartUtilsProvider
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CatalogItemDetailsFragmentProvider
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CatalogListFragmentProvider
import ru.gardetra.sbis.compilation_domain.CompilationProvider
import ru.gardetra.sbis.menu_domain.MenuCommandProvider
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.price_filter_decl.PriceFilterContentCreatorProvider
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider
import ru.gardetra.sbis.viper.informer.GlobalInformerInterface

object CatalogListPlugin : BasePlugin<Unit>() {

    /**
     * Built once, on first access, and then reused. Reading it before the required lateinit
     * providers are set throws UninitializedPropertyAccessException.
     */
    internal val singletonComponent: CatalogListComponent by lazy {
        // Argument order must match the CatalogListComponent constructor. The price filter
        // argument is null when that optional provider was never set, because of the safe call.
        CatalogListComponent(
                commonSingletonComponentProvider.get(),
                compilationProvider.get(),
                cartCommandProvider.get(),
                catalogItemDetailsFragmentProvider.get(),
                containerFrameIdProvider.get(),
                priceFilterContentCreatorProvider?.get(),
                cartUtilsProvider.get(),
                menuCommandProvider.get(),
                globalInformerInterface.get()
        )
    }

    /**
     * The lambda defers creating CatalogListFeature until the wrapper invokes it, so nothing is
     * built when this set is made.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
            FeatureWrapper(CatalogListFragmentProvider::class.java) { CatalogListFeature() },
    )

    override val customizationOptions: Unit = Unit

    /**
     * Each require or optional call pairs a feature type with the field that receives it. The one
     * optional call matches the only nullable field.
     */
    override val dependency: Dependency = Dependency.Builder()
            .require(CommonSingletonComponent::class.java, ::commonSingletonComponentProvider)
            .require(ContainerFrameIdProvider::class.java, ::containerFrameIdProvider)
            .require(CatalogItemDetailsFragmentProvider::class.java, ::catalogItemDetailsFragmentProvider)
            .optional(PriceFilterContentCreatorProvider::class.java, ::priceFilterContentCreatorProvider)
            .require(CartCommandProvider::class.java, ::cartCommandProvider)
            .require(CartUtilsProvider::class.java, ::cartUtilsProvider)
            .require(MenuCommandProvider::class.java, ::menuCommandProvider)
            .require(CompilationProvider::class.java, ::compilationProvider)
            .require(GlobalInformerInterface::class.java, ::globalInformerInterface)
            .build()

    private lateinit var commonSingletonComponentProvider: FeatureProvider<CommonSingletonComponent>
    private lateinit var containerFrameIdProvider: FeatureProvider<ContainerFrameIdProvider>
    private lateinit var catalogItemDetailsFragmentProvider: FeatureProvider<CatalogItemDetailsFragmentProvider>
    /**
     * Nullable rather than lateinit, so a missing price filter leaves null instead of failing on
     * access.
     */
    private var priceFilterContentCreatorProvider: FeatureProvider<PriceFilterContentCreatorProvider>? = null
    private lateinit var cartCommandProvider: FeatureProvider<CartCommandProvider>
    private lateinit var compilationProvider: FeatureProvider<CompilationProvider>
    /**
     * Internal, unlike most providers here, so other code in this module can reach it directly. It
     * is bound by the same lateinit rule as the rest.
     */
    internal lateinit var cartUtilsProvider: FeatureProvider<CartUtilsProvider>
    private lateinit var menuCommandProvider: FeatureProvider<MenuCommandProvider>
    internal lateinit var globalInformerInterface: FeatureProvider<GlobalInformerInterface>
}
