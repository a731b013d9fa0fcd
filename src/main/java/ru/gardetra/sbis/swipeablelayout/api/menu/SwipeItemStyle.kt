package ru.gardetra.sbis.swipeablelayout.api.menu

import androidx.annotation.ColorInt

/**
 * Стиль пункта меню смахивания: цвет фона [backgroundColor] под белым текстом.
 */
enum class SwipeItemStyle(@ColorInt val backgroundColor: Int) {
    /** Опасное действие (удаление). */
    RED(0xFFD32F2F.toInt())
}
