package ru.obnera.application.application.utils

import ru.evlaria.clients.common.generated.MenuListFilter
import ru.obnera.models.model.common_catalog_items.SabyClientsInitCartParams
import ru.obnera.models.model.catalog.map
import ru.obnera.models.model.getFlowType
import ru.obnera.models.model.map
import ru.gardetra.sbis.common.util.asArrayList
import ru.gardetra.sbis.common_catalog_items_decl.controller_feature.CatalogMenuListParams

/**
 * Throws ClassCastException unless initCartParams is SabyClientsInitCartParams. Unlike the other
 * fields, queueId comes from initCartParams. A null orderFlowType, priceType or pricesListsIds
 * stays null in the filter.
 */
fun CatalogMenuListParams.toMenuListFilter(): MenuListFilter {
    val initCartParams = this.initCartParams as SabyClientsInitCartParams
    return MenuListFilter(
        pattern = this.pattern,
        companyUuid = this.companyUuid,
        saleConfigurationItemId = this.pointId,
        clientFlowType = this.orderFlowType?.getFlowType()?.map(),
        queueId = initCartParams.queueId,
        parentId = this.parentId,
        priceType = this.priceType?.map(),
        pricesListsIds = this.pricesListsIds?.asArrayList()
    )
}
