/*
 * Declares what the catalog module asks of its host: all members of the card, common and login
 * provider interfaces, plus seven optional services. Each optional getter has a default body that
 * returns null. A host therefore overrides only the getters for services it can supply, and
 * callers must treat null as the service being absent.
 */
package ru.gardetra.sbis.catalog

import ru.gardetra.sbis.catalog.domain.PriceListNomenclatureDataSource
import ru.gardetra.sbis.catalog_card.contract.dependency.CatalogCardModuleDependencies
import ru.gardetra.sbis.catalog_common.CatalogCommonModuleDependencies
import ru.gardetra.sbis.catalog_decl.catalog.BarcodeReceiveHandler
import ru.gardetra.sbis.catalog_decl.catalog.CatalogCartDataSource
import ru.gardetra.sbis.catalog_decl.catalog.CatalogListDataSource
import ru.gardetra.sbis.catalog_decl.catalog.ExcludedUuidsProvider
import ru.gardetra.sbis.catalog_decl.warehouse.WarehouseFeature
import ru.gardetra.sbis.our_organisations.feature.di.OurOrgFeature
import ru.gardetra.sbis.verification_decl.login.LoginInterface

interface CatalogModuleDependencies :
    CatalogCardModuleDependencies,
    CatalogCommonModuleDependencies,
    LoginInterface.Provider {

    /**
     * A host that has this service overrides the getter; otherwise the default gives null.
     */
    fun getOurOrgFeature(): OurOrgFeature? =
        null

    fun getPriceListNomenclatureDataSource(): PriceListNomenclatureDataSource? =
        null

    fun getWarehouseFeature(): WarehouseFeature? =
        null

    fun getCatalogListDataSource(): CatalogListDataSource? =
        null

    fun getCatalogCartDataSource(): CatalogCartDataSource? =
        null

    fun getBarcodeReceiveHandler(): BarcodeReceiveHandler? =
        null

    fun getExcludedUuidsProvider(): ExcludedUuidsProvider? =
        null
}
