@file:JvmName("ChipsMenuPriceItemKt")

package ru.obnera.models.model.chips_menu_elements

import ru.evlaria.clients.common.generated.ChipsMenuItemId
import ru.obnera.models.model.CatalogType
import ru.obnera.models.model.OrderFlowType
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListClickModel
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.mapToCatalogModel

/**
 * Маппит сгенерированную модель в модель ChipsMenuPriceItem.
 * */
fun ru.evlaria.clients.common.generated.ChipsMenuPriceItem.map(
    isTopItem: Boolean,
    anchorId: ChipsMenuItemId,
    chipsIds: ChipsIds,
    padding: Int
): ChipsMenuPriceItem =
    ChipsMenuPriceItem(
        menuId = menuId,
        name = name,
        count = count.toInt(),
        image = image,
        price = cost,
        unit = unit,
        description = desc ?: "",
        category = category?.mapToCatalogModel(),
        isTopItem,
        anchorId,
        chipsIds,
        padding
    )

/**
 * Маппит модель ChipsMenuPriceItem в модель MenuListClickModel.
 * */
fun ChipsMenuPriceItem.mapToClickModel(
    newQuantity: Int,
    catalogType: CatalogType? = null,
    orderFlowType: OrderFlowType? = null,
    isKit: Boolean
) = MenuListClickModel(
    menuId,
    count,
    newQuantity,
    name,
    isKit,
    catalogType?.ordinal,
    orderFlowType?.ordinal
)
