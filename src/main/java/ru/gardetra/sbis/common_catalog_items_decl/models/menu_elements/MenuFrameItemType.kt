package ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements

/**
 * Тип позиции, добавляемой в корзину через меню.
 */
enum class MenuFrameItemType {
    /** Позицию нужно оформить в карточке. */
    DETAILS,

    /** Комплексная позиция. */
    COMPLEX
}
