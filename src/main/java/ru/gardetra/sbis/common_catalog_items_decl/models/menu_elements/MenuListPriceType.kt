package ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements

/**
 * Вид цен, по которым показывается меню.
 */
enum class MenuListPriceType {
    /** Все цены. */
    ALL,

    /** Цены каталога. */
    CATALOG,

    /** Цены записи. */
    BOOKING,

    /** Цены заказа за столик. */
    ORDER_FROM_TABLE
}
