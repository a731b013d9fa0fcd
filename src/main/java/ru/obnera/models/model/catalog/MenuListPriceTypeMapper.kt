package ru.obnera.models.model.catalog

import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListPriceType

/** Вид цен меню для ядра. */
fun MenuListPriceType.map(): ru.evlaria.clients.common.generated.MenuListPriceType =
    ru.evlaria.clients.common.generated.MenuListPriceType.valueOf(name)

/** Вид цен меню [priceType] для ядра. */
@JvmName("mapPriceType")
fun map(priceType: MenuListPriceType): ru.evlaria.clients.common.generated.MenuListPriceType = priceType.map()

/** Вид цен меню ядра для приложения. */
fun ru.evlaria.clients.common.generated.MenuListPriceType.map(): MenuListPriceType =
    MenuListPriceType.valueOf(name)
