/*
 * Draws a divider drawable into the empty gap that the decoration's offsets leave on one side of a
 * list item. Which side is used is fixed when the object is built.
 */
package ru.gardetra.sbis.viper.helper.recyclerviewitemdecoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.design.list_utils.decoration.Decoration

/**
 * Рисует [drawable] в отступе элемента с одной стороны ([side]) под элементами списка.
 */
class OneSideDividerDrawerBefore(
    private val side: Side,
    private val drawable: Drawable
) : Decoration.Drawer {

    /** Сторона элемента. */
    enum class Side {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM
    }

    override fun draw(canvas: Canvas, view: View, parent: RecyclerView, offsets: Rect) {
        // Each edge adds the view's translation, so the divider follows the item while it is
        // animated or swiped. For example, left 100 with translationX 20.5 gives 120, because
        // toInt drops the fraction.
        val left = view.left + view.translationX.toInt()
        val top = view.top + view.translationY.toInt()
        val right = view.right + view.translationX.toInt()
        val bottom = view.bottom + view.translationY.toInt()
        when (side) {
            // Each bound covers only the offset on that side, just outside the view edge. For LEFT
            // with offsets.left 2 and left 120, the drawable spans x 118 to 120 over the full item
            // height.
            Side.LEFT -> drawable.setBounds(left - offsets.left, top, left, bottom)
            Side.TOP -> drawable.setBounds(left, top - offsets.top, right, top)
            Side.RIGHT -> drawable.setBounds(right, top, right + offsets.right, bottom)
            Side.BOTTOM -> drawable.setBounds(left, bottom, right, bottom + offsets.bottom)
        }
        drawable.draw(canvas)
    }
}
