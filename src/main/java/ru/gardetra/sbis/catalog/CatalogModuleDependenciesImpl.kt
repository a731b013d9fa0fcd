/*
 * Answers the catalog module's dependency requests from the providers that CatalogPlugin stored
 * while its dependencies were resolved. Every accessor reads the plugin's fields at call time
 * instead of caching them, so each call goes through the current provider's get(). Optional
 * dependencies fall back to the CatalogModuleDependencies default (super) when the plugin never
 * received a provider. The login interface and the nomenclature card data source come from
 * lateinit fields, so the plugin must be wired before they are read.
 */
package ru.gardetra.sbis.catalog

import ru.gardetra.sbis.barcode_decl.barcodescanner.BarcodeFeature
import ru.gardetra.sbis.catalog.domain.PriceListNomenclatureDataSource
import ru.gardetra.sbis.catalog_card.NomenclatureEmbeddingFragmentProvider
import ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSource
import ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSourceProvider
import ru.gardetra.sbis.catalog_card.nom.SaleNomenclatureDataSource
import ru.gardetra.sbis.catalog_common.ExternalNavigationEvents
import ru.gardetra.sbis.catalog_common.view.TooltipInterface
import ru.gardetra.sbis.catalog_decl.catalog.BarcodeReceiveHandler
import ru.gardetra.sbis.catalog_decl.catalog.ExcludedUuidsProvider
import ru.gardetra.sbis.catalog_decl.warehouse.CurrentWarehouseProvider
import ru.gardetra.sbis.catalog_decl.warehouse.WarehouseFeature
import ru.gardetra.sbis.our_organisations.feature.di.OurOrgFeature
import ru.gardetra.sbis.verification_decl.login.LoginInterface

/**
 * Зависимости модуля каталога, предоставляемые плагином.
 */
internal class CatalogModuleDependenciesImpl : CatalogModuleDependencies {
    /**
     * Reads a required lateinit provider, so accessing this before the plugin's require callback
     * has run throws UninitializedPropertyAccessException.
     */
    override val loginInterface: LoginInterface
        get() = CatalogPlugin.loginInterfaceProvider.get().loginInterface
    /**
     * This is the pattern for the optional accessors: the registered provider wins, and super's
     * default is used while the plugin field is still null.
     */
    override fun tooltipInterface(): TooltipInterface =
        CatalogPlugin.tooltipInterfaceProvider?.get() ?: super.tooltipInterface()
    /**
     * A registered NomenclatureCardDataSourceProvider takes precedence; otherwise an anonymous
     * adapter is returned whose getDataSource delegates to the required NomenclatureCardDataSource
     * provider on every call.
     */
    override fun nomenclatureCardDataSource(): NomenclatureCardDataSourceProvider =
        CatalogPlugin.customCatalogDataSourceProvider?.get() ?: object : NomenclatureCardDataSourceProvider {
            override fun getDataSource(): NomenclatureCardDataSource = CatalogPlugin.nomenclatureCardDataSourceProvider.get()
        }
    override fun getBarcodeFeature(): BarcodeFeature? = CatalogPlugin.barcodeFeatureProvider?.get() ?: super.getBarcodeFeature()

    override fun getBarcodeReceiveHandler(): BarcodeReceiveHandler? =
        CatalogPlugin.barcodeReceiveHandlerProvider?.get() ?: super.getBarcodeReceiveHandler()

    override fun externalNavigationEvents(): ExternalNavigationEvents =
        CatalogPlugin.externalNavigationEventsProvider?.get() ?: super.externalNavigationEvents()

    override fun getCurrentWarehouseProvider(): CurrentWarehouseProvider =
        CatalogPlugin.currentWarehouseProvider?.get() ?: super.getCurrentWarehouseProvider()

    override fun getNomenclatureEmbeddingProvider(): NomenclatureEmbeddingFragmentProvider? =
        CatalogPlugin.nomenclatureEmbeddingFragmentProvider?.get() ?: super.getNomenclatureEmbeddingProvider()

    override fun saleNomenclatureDataSourceProvider(): SaleNomenclatureDataSource.Provider? =
        CatalogPlugin.saleNomenclatureDataSourceProvider?.get() ?: super.saleNomenclatureDataSourceProvider()

    override fun getPriceListNomenclatureDataSource(): PriceListNomenclatureDataSource? =
        CatalogPlugin.priceListNomenclatureDataSourceProvider?.get() ?: super.getPriceListNomenclatureDataSource()

    override fun getExcludedUuidsProvider(): ExcludedUuidsProvider? =
        CatalogPlugin.excludedUuidsProvider?.get() ?: super.getExcludedUuidsProvider()

    /**
     * Has no super fallback: returns null whenever no WarehouseFeature provider was registered
     * with the plugin.
     */
    override fun getWarehouseFeature(): WarehouseFeature? = CatalogPlugin.warehouseFeatureProvider?.get()

    override fun getOurOrgFeature(): OurOrgFeature? = CatalogPlugin.ourOrgFeature?.get() ?: super.getOurOrgFeature()
}
