// Stand-in for the native core's MenuListFilter record (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

import java.util.ArrayList
import java.util.UUID

/** Фильтр списка меню компании. */
class MenuListFilter(
    var pattern: String?,
    var companyUuid: UUID?,
    var saleConfigurationItemId: Int?,
    var clientFlowType: OrderFlowType?,
    var queueId: Int?,
    var parentId: String?,
    var priceType: MenuListPriceType?,
    var pricesListsIds: ArrayList<Int>?
) {

    override fun toString(): String = "MenuListFilter{companyUuid=$companyUuid,parentId=$parentId,pattern=$pattern}"
}
