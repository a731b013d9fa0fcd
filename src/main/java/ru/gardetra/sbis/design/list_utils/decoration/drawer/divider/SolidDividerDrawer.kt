/*
 * Draws a filled strip right below each decorated item, from its left to its right edge. The strip
 * has a fixed pixel height and uses one paint built at construction.
 */
package ru.gardetra.sbis.design.list_utils.decoration.drawer.divider

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.design.list_utils.decoration.Decoration

/**
 * Разделитель элементов вертикального списка: сплошная полоса цвета [color] высотой [height] под
 * каждым элементом, во всю его ширину.
 */
class SolidDividerDrawer(
    @ColorInt color: Int,
    @Px private val height: Int
) : Decoration.Drawer {

    private val paint = Paint().apply {
        this.color = color
        style = Paint.Style.FILL
    }

    override fun draw(canvas: Canvas, view: View, parent: RecyclerView, offsets: Rect) {
        // Adding translationY makes the strip follow an animated item. Example: bottom 100,
        // translationY -10 and height 2 give a rectangle from 90 to 92. The offsets argument is
        // not used.
        val top = view.bottom + view.translationY
        canvas.drawRect(view.left.toFloat(), top, view.right.toFloat(), top + height, paint)
    }
}
