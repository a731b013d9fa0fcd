/*
 * Declares the catalog module to the plugin framework: which features it needs, which it offers,
 * and how the two are linked. The callbacks given to require and optional in the dependency
 * builder store each received FeatureProvider in a field of this object, and
 * CatalogModuleDependenciesImpl later reads those fields. The feature wrappers in api are lambdas,
 * so nothing is built until a wrapper is invoked, and most of them go through
 * catalogSingletonComponent, which is created lazily from those stored providers. Consequently the
 * dependency callbacks must have run before any wrapper touching the catalog components is
 * invoked.
 */
package ru.gardetra.sbis.catalog

import ru.gardetra.sbis.barcode_decl.barcodescanner.BarcodeFeature
import ru.gardetra.sbis.catalog.domain.PriceListNomenclatureDataSource
import ru.gardetra.sbis.catalog.presentation.module.filter.CatalogUserSettingsDataService
import ru.gardetra.sbis.catalog_card.CatalogCardSingletonComponent
import ru.gardetra.sbis.catalog_card.NomenclatureEmbeddingFragmentProvider
import ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSource
import ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSourceProvider
import ru.gardetra.sbis.catalog_card.nom.SaleNomenclatureDataSource
import ru.gardetra.sbis.catalog_common.ExternalNavigationEvents
import ru.gardetra.sbis.catalog_common.view.TooltipInterface
import ru.gardetra.sbis.catalog_decl.catalog.BarcodeReceiveHandler
import ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature
import ru.gardetra.sbis.catalog_decl.catalog.CatalogListDataSource
import ru.gardetra.sbis.catalog_decl.catalog.CatalogScopeChecker
import ru.gardetra.sbis.catalog_decl.catalog.ExcludedUuidsProvider
import ru.gardetra.sbis.catalog_decl.catalog.RouterNavigationEvent
import ru.gardetra.sbis.catalog_decl.warehouse.CurrentWarehouseProvider
import ru.gardetra.sbis.catalog_decl.warehouse.WarehouseFeature
import ru.gardetra.sbis.catalog_screens.CatalogScreenSingletonComponent
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.our_organisations.feature.di.OurOrgFeature
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.verification_decl.login.LoginInterface

object CatalogPlugin : BasePlugin<Unit>() {

    /**
     * Created on the first call of the CatalogFeature wrapper and then reused for every later
     * request.
     */
    private val catalogFeature: CatalogFeature by lazy { CatalogFeatureImpl() }
    /**
     * Required providers are lateinit: they are assigned by the require callbacks below, and
     * reading one earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var commonSingletonComponentProvider: FeatureProvider<CommonSingletonComponent>
    internal lateinit var loginInterfaceProvider: FeatureProvider<LoginInterface.Provider>
    internal lateinit var catalogScreenSingletonComponentProvider: FeatureProvider<CatalogScreenSingletonComponent>
    internal lateinit var catalogCardSingletonComponentProvider: FeatureProvider<CatalogCardSingletonComponent>
    internal lateinit var nomenclatureCardDataSourceProvider: FeatureProvider<NomenclatureCardDataSource>
    /**
     * Optional providers stay null when the matching feature is not available.
     * CatalogModuleDependenciesImpl then falls back to a default, except for the warehouse
     * feature, which it returns as null.
     */
    internal var customCatalogDataSourceProvider: FeatureProvider<NomenclatureCardDataSourceProvider>? = null
    internal var tooltipInterfaceProvider: FeatureProvider<TooltipInterface>? = null
    internal var barcodeFeatureProvider: FeatureProvider<BarcodeFeature>? = null
    internal var barcodeReceiveHandlerProvider: FeatureProvider<BarcodeReceiveHandler>? = null
    internal var externalNavigationEventsProvider: FeatureProvider<ExternalNavigationEvents>? = null
    internal var currentWarehouseProvider: FeatureProvider<CurrentWarehouseProvider>? = null
    internal var nomenclatureEmbeddingFragmentProvider: FeatureProvider<NomenclatureEmbeddingFragmentProvider>? = null
    internal var saleNomenclatureDataSourceProvider: FeatureProvider<SaleNomenclatureDataSource.Provider>? = null
    internal var priceListNomenclatureDataSourceProvider: FeatureProvider<PriceListNomenclatureDataSource>? = null
    internal var excludedUuidsProvider: FeatureProvider<ExcludedUuidsProvider>? = null
    internal var warehouseFeatureProvider: FeatureProvider<WarehouseFeature>? = null
    /**
     * Holds a FeatureProvider for OurOrgFeature; CatalogModuleDependenciesImpl calls get() on it
     * for each request.
     */
    internal var ourOrgFeature: FeatureProvider<OurOrgFeature>? = null

    /**
     * Built once, on first access, by CatalogSingletonComponentInitializer from a fresh
     * CatalogModuleDependenciesImpl and the common singleton component. Kotlin's default lazy is
     * synchronized, so concurrent first requests still produce a single instance. The common
     * component is fetched only at that moment, so its provider must be set by then.
     */
    internal val catalogSingletonComponent: CatalogSingletonComponent by lazy {
        val dependency = CatalogModuleDependenciesImpl()
        CatalogSingletonComponentInitializer(dependency).init(commonSingletonComponentProvider.get())
    }
    /**
     * Not cached here: each read calls get() on the required provider again.
     */
    internal val catalogScreenSingletonComponent: CatalogScreenSingletonComponent
        get() = catalogScreenSingletonComponentProvider.get()

    /**
     * Each wrapper pairs a feature type with a lambda that produces it when invoked. The
     * NomenclatureCardDataSource offered here comes from the catalog singleton component, while
     * the one this plugin requires feeds that component through CatalogModuleDependenciesImpl.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
            FeatureWrapper(CatalogFeature::class.java) { catalogFeature },
            FeatureWrapper(NomenclatureCardDataSource::class.java) { catalogSingletonComponent.nomenclatureCardDataSource() },
            FeatureWrapper(CatalogListDataSource::class.java) { catalogSingletonComponent.catalogListDataSource() },
            FeatureWrapper(RouterNavigationEvent::class.java) { catalogSingletonComponent.routerNavigationEvent() },
            FeatureWrapper(CatalogUserSettingsDataService::class.java) { catalogSingletonComponent.catalogUserSettingsDataService() },
            FeatureWrapper(CatalogScopeChecker::class.java) { catalogScreenSingletonComponent.catalogScopeChecker() }
    )

    /**
     * Five features are required and twelve are optional. Each callback only stores the provider
     * it receives, so no get() is called and nothing is instantiated while the dependency is
     * built.
     */
    @Suppress("LongLine")
    override val dependency: Dependency = Dependency.Builder()
            .require(CommonSingletonComponent::class.java) { commonSingletonComponentProvider = it }
            .require(LoginInterface.Provider::class.java) { loginInterfaceProvider = it }
            .require(CatalogScreenSingletonComponent::class.java) { catalogScreenSingletonComponentProvider = it }
            .require(CatalogCardSingletonComponent::class.java) { catalogCardSingletonComponentProvider = it }
            .require(NomenclatureCardDataSource::class.java) { nomenclatureCardDataSourceProvider = it }
            .optional(NomenclatureCardDataSourceProvider::class.java) { customCatalogDataSourceProvider = it }
            .optional(TooltipInterface::class.java) { tooltipInterfaceProvider = it }
            .optional(BarcodeFeature::class.java) { barcodeFeatureProvider = it }
            .optional(ExternalNavigationEvents::class.java) { externalNavigationEventsProvider = it }
            .optional(CurrentWarehouseProvider::class.java) { currentWarehouseProvider = it }
            .optional(NomenclatureEmbeddingFragmentProvider::class.java) { nomenclatureEmbeddingFragmentProvider = it }
            .optional(SaleNomenclatureDataSource.Provider::class.java) { saleNomenclatureDataSourceProvider = it }
            .optional(BarcodeReceiveHandler::class.java) { barcodeReceiveHandlerProvider = it }
            .optional(PriceListNomenclatureDataSource::class.java) { priceListNomenclatureDataSourceProvider = it }
            .optional(ExcludedUuidsProvider::class.java) { excludedUuidsProvider = it }
            .optional(WarehouseFeature::class.java) { warehouseFeatureProvider = it }
            .optional(OurOrgFeature::class.java) { ourOrgFeature = it }
            .build()

    /**
     * No customization options: the plugin is declared as BasePlugin<Unit>.
     */
    override val customizationOptions = Unit
}
