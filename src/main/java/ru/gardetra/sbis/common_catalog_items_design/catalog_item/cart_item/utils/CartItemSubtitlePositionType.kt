package ru.gardetra.sbis.common_catalog_items_design.catalog_item.cart_item.utils

/**
 * Где позиция корзины показывает подзаголовок: над названием, под ним или нигде.
 */
enum class CartItemSubtitlePositionType {
    TOP,
    BOTTOM,
    NONE
}
