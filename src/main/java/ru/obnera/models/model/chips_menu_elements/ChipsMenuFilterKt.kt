@file:JvmName("ChipsMenuFilterKt")

package ru.obnera.models.model.chips_menu_elements

import java.util.UUID

import ru.evlaria.clients.common.generated.ChipsMenuItemId
import ru.obnera.models.model.OrderFlowType
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListPriceType

/**
 * [ru.obnera.models.model.chips_menu_elements.ChipsMenuFilter] расширение для создания копии объекта фильтра
 * @param companyUuid companyUuid Идентификатор точки
 * @param priceType MenuListPriceType Вид цен, по которым рассчитывать оборот
 * @param orderFlowType OrderFlowType Тип потоков операций с заказом
 * @param filterType filterType фильтр списка по parent или по pattern
 * @param anchorId идентификатор узла, по которому проставляется anchor
 * @return ChipsMenuFilter
 */
fun ChipsMenuFilter.copy(
    companyUuid: UUID = this.companyUuid,
    priceType: MenuListPriceType = this.priceType,
    orderFlowType: OrderFlowType? = this.orderFlowType,
    filterType: FilterType? = this.filterType,
    anchorId: ChipsMenuItemId? = this.anchorId
) = ChipsMenuFilter(
    companyUuid = companyUuid,
    priceType = priceType,
    orderFlowType = orderFlowType,
    filterType = filterType,
    anchorId = anchorId
)
