package ru.gardetra.sbis.design.container.locator

import android.view.Gravity
import android.view.View
import androidx.annotation.IdRes

/**
 * Размещение контейнера по горизонтали относительно экрана или области [boundAreaId].
 */
class ScreenHorizontalLocator(
    val horizontalAlignment: HorizontalAlignment = HorizontalAlignment.CENTER,
    @IdRes val boundAreaId: Int = View.NO_ID
) {
    /** Горизонтальная гравитация окна контейнера. */
    val gravity: Int
        get() = when (horizontalAlignment) {
            HorizontalAlignment.LEFT -> Gravity.START
            HorizontalAlignment.CENTER -> Gravity.CENTER_HORIZONTAL
        }
}

/**
 * Размещение контейнера по вертикали относительно экрана или области [boundAreaId].
 */
class ScreenVerticalLocator(
    val verticalAlignment: VerticalAlignment = VerticalAlignment.CENTER,
    @IdRes val boundAreaId: Int = View.NO_ID
) {
    /** Вертикальная гравитация окна контейнера. */
    val gravity: Int
        get() = when (verticalAlignment) {
            VerticalAlignment.TOP -> Gravity.TOP
            VerticalAlignment.CENTER -> Gravity.CENTER_VERTICAL
            VerticalAlignment.BOTTOM -> Gravity.BOTTOM
        }
}
