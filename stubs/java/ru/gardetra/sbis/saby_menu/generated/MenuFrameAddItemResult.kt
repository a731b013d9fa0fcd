// Stand-in for the native core's result of MenuFrame.addItem (saby_menu).
package ru.gardetra.sbis.saby_menu.generated

/** Итог добавления позиции в корзину через меню. */
enum class MenuFrameAddItemResult {
    /** Позиция добавлена. */
    ADDED,
    /** Позицию нужно оформить в карточке. */
    DETAILS,
    /** Комплект: состав выбирается отдельно. */
    COMPLEX
}
