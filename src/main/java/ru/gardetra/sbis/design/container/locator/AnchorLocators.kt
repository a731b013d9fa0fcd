package ru.gardetra.sbis.design.container.locator

import android.view.View

/** Размещение контейнера по горизонтали относительно [anchorView]. */
class AnchorHorizontalLocator(val alignment: HorizontalAlignment) {
    var anchorView: View? = null

    /** Координата x окна по экрану. */
    fun x(): Int {
        val anchor = anchorView ?: return 0
        val left = IntArray(2).also(anchor::getLocationOnScreen)[0]
        return if (alignment == HorizontalAlignment.CENTER) left + anchor.width / 2 else left
    }
}

/** Размещение контейнера по вертикали относительно [anchorView]. */
class AnchorVerticalLocator(val alignment: VerticalAlignment) {
    var anchorView: View? = null

    /** Координата y окна по экрану. */
    fun y(): Int {
        val anchor = anchorView ?: return 0
        val top = IntArray(2).also(anchor::getLocationOnScreen)[1]
        return when (alignment) {
            VerticalAlignment.TOP -> top
            VerticalAlignment.CENTER -> top + anchor.height / 2
            VerticalAlignment.BOTTOM -> top + anchor.height
        }
    }
}
