/*
 * Dagger module that builds the catalog's own objects: data services and features with no inputs
 * are created directly, and optional features and data sources are taken from
 * CatalogModuleDependencies and may be null. The list and cart data sources use an instance
 * supplied by CatalogModuleDependencies when there is one, and otherwise fall back to the module's
 * own implementation. Every provider here is annotated with CatalogScope, so within a component of
 * that scope each object is built once and shared by all its consumers. Some providers take other
 * providers' results as parameters, so Dagger builds those results first; for example,
 * nomenclatureCardDataSource is built after the modifier and contents services.
 */
package ru.gardetra.sbis.catalog

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.gardetra.sbis.barcode_decl.barcodescanner.BarcodeFeature
import ru.gardetra.sbis.catalog.domain.CatalogErrorMessageProvider
import ru.gardetra.sbis.catalog.domain.CatalogErrorMessageProviderImpl
import ru.gardetra.sbis.catalog.domain.CatalogListDataSourceImpl
import ru.gardetra.sbis.catalog.domain.ContentsNomenclatureDataService
import ru.gardetra.sbis.catalog.domain.ContentsNomenclatureDataServiceImpl
import ru.gardetra.sbis.catalog.domain.ModifierDataService
import ru.gardetra.sbis.catalog.domain.ModifierDataServiceImpl
import ru.gardetra.sbis.catalog.domain.NomenclatureCardDataSourceImpl
import ru.gardetra.sbis.catalog.domain.PriceListNomenclatureDataSource
import ru.gardetra.sbis.catalog.presentation.module.filter.CatalogUserSettingsDataService
import ru.gardetra.sbis.catalog.presentation.module.filter.CatalogUserSettingsDataServiceImpl
import ru.gardetra.sbis.catalog_card.contract.feature.CatalogCardFeature
import ru.gardetra.sbis.catalog_card.contract.feature.CatalogCardFeatureImpl
import ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSource
import ru.gardetra.sbis.catalog_common.data.items.CatalogDataService
import ru.gardetra.sbis.catalog_decl.catalog.BarcodeReceiveHandler
import ru.gardetra.sbis.catalog_decl.catalog.CatalogCartDataService
import ru.gardetra.sbis.catalog_decl.catalog.CatalogCartDataSource
import ru.gardetra.sbis.catalog_decl.catalog.CatalogListDataSource
import ru.gardetra.sbis.catalog_decl.catalog.ExcludedUuidsProvider
import ru.gardetra.sbis.catalog_decl.warehouse.CurrentWarehouseProvider
import ru.gardetra.sbis.catalog_decl.warehouse.WarehouseFeature
import ru.gardetra.sbis.catalog_screens.contract.feature.CatalogScreensFeature
import ru.gardetra.sbis.catalog_screens.contract.feature.CatalogScreensFeatureImpl
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.commonstorekeeper.presentation.util.NetworkState
import ru.gardetra.sbis.our_organisations.feature.di.OurOrgFeature
import ru.gardetra.sbis.verification_decl.login.LoginInterface

/**
 * DI-модуль с зависимостями внутри модуля каталога.
 */
@Module
internal class CatalogSingletonDiModule {

    /*
        Данные
    */

    @Provides
    @CatalogScope
    fun contentsNomenclatureDataService(): ContentsNomenclatureDataService = ContentsNomenclatureDataServiceImpl()

    /**
     * Because this is scoped, nomenclatureCardDataSource receives this same ModifierDataService
     * instance rather than a new one.
     */
    @Provides
    @CatalogScope
    fun modifierDataServiceImpl(): ModifierDataService = ModifierDataServiceImpl()

    /**
     * NomenclatureCardDependentFragmentsImpl is requested as a concrete class, so Dagger must be
     * able to obtain it through an injectable constructor or another binding in the graph.
     */
    @Provides
    @CatalogScope
    fun nomenclatureCardDataSource(
        catalogDataService: CatalogDataService,
        modifierDataService: ModifierDataService,
        contentsNomenclatureDataService: ContentsNomenclatureDataService,
        nomenclatureCardDependentFragments: NomenclatureCardDependentFragmentsImpl
    ): NomenclatureCardDataSource =
        NomenclatureCardDataSourceImpl(
            catalogDataService,
            modifierDataService,
            contentsNomenclatureDataService,
            nomenclatureCardDependentFragments
        )

    /**
     * Error texts are resolved through ResourceProvider, so this object needs no Context of its
     * own.
     */
    @[Provides CatalogScope]
    fun provideErrorMessageProvider(resourceProvider: ResourceProvider): CatalogErrorMessageProvider =
        CatalogErrorMessageProviderImpl(resourceProvider)

    @[Provides CatalogScope]
    /**
     * The nullable return type lets the graph resolve when the dependencies supply no warehouse
     * feature, and every consumer then has to handle null.
     */
    fun provideWarehouseFeatureProvider(dependencies: CatalogModuleDependencies): WarehouseFeature? =
        dependencies.getWarehouseFeature()

    @[Provides CatalogScope]
    fun provideOurOrgFeature(dependencies: CatalogModuleDependencies): OurOrgFeature? = dependencies.getOurOrgFeature()

    @[Provides CatalogScope]
    fun getBarcodeReaderFeature(dependencies: CatalogModuleDependencies): BarcodeFeature? = dependencies.getBarcodeFeature()

    @[Provides CatalogScope]
    fun getCatalogBarcodeReceiveHandler(dependencies: CatalogModuleDependencies): BarcodeReceiveHandler? =
        dependencies.getBarcodeReceiveHandler()

    /**
     * Needs both Context and LoginInterface, so both must be bound in the component that installs
     * this module.
     */
    @[Provides CatalogScope]
    fun provideCatalogUserSettingsProvider(
        context: Context,
        loginInterface: LoginInterface
    ): CatalogUserSettingsDataService =
        CatalogUserSettingsDataServiceImpl(context, loginInterface)

    /**
     * A new NetworkState is created once per scope and shared.
     */
    @[Provides CatalogScope]
    fun provideNetworkState(): NetworkState = NetworkState()

    /**
     * A null result from this provider is passed on unchanged into CatalogListDataSourceImpl in
     * catalogListDataSource below.
     */
    @[Provides CatalogScope]
    fun priceListNomenclatureDataSource(dependencies: CatalogModuleDependencies): PriceListNomenclatureDataSource? =
        dependencies.getPriceListNomenclatureDataSource()

    /**
     * The Elvis operator gives the dependencies' data source priority. CatalogListDataSourceImpl
     * is built only when getCatalogListDataSource() returns null, and then the price list source
     * and the excluded UUIDs provider may be null, while CurrentWarehouseProvider has to be bound
     * elsewhere. Dagger still resolves all the parameters even when the dependencies' data source
     * is used.
     */
    @[Provides CatalogScope]
    fun catalogListDataSource(
        dependencies: CatalogModuleDependencies,
        catalogDataService: CatalogDataService,
        priceListNomenclatureDataSource: PriceListNomenclatureDataSource?,
        currentWarehouseProvider: CurrentWarehouseProvider,
        excludedUuidsProvider: ExcludedUuidsProvider?,
    ): CatalogListDataSource = dependencies.getCatalogListDataSource() ?: CatalogListDataSourceImpl(
        catalogDataService,
        priceListNomenclatureDataSource,
        currentWarehouseProvider,
        excludedUuidsProvider
    )

    /**
     * This uses the same fallback as the list data source. When getCatalogCartDataSource() returns
     * null, the injected CatalogCartDataService itself is returned as the CatalogCartDataSource.
     */
    @[Provides CatalogScope]
    fun catalogCartDataSource(
        dependencies: CatalogModuleDependencies,
        catalogCartDataService: CatalogCartDataService,
    ): CatalogCartDataSource =
        dependencies.getCatalogCartDataSource() ?: catalogCartDataService

    /**
     * The value may be null, and catalogListDataSource consumes it.
     */
    @[Provides CatalogScope]
    fun provideExcludedUuidsProvider(dependencies: CatalogModuleDependencies): ExcludedUuidsProvider? =
        dependencies.getExcludedUuidsProvider()

    /*
    Фичи
    */

    @[Provides CatalogScope]
    /**
     * Both features are created with no dependencies and kept as one instance each per scope.
     */
    fun catalogCardFeature(): CatalogCardFeature = CatalogCardFeatureImpl()

    @CatalogScope
    @Provides
    fun catalogScreensFeature(): CatalogScreensFeature = CatalogScreensFeatureImpl()
}
