/*
 * Draws a drawable divider across each item's width, at a vertical position each subclass chooses;
 * Before puts it above the item, inside the top offset. The drawable is loaded once, and if it is
 * missing nothing is drawn. A divider whose top lies above the list's top padding is skipped
 * unless isDrawWhenOverScroll is set.
 */
package ru.gardetra.sbis.design.list_utils.decoration.drawer.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.design.list_utils.decoration.Decoration

/**
 * Разделитель элементов вертикального списка, рисуемый картинкой [drawableId] во всю ширину элемента.
 *
 * @param isDrawWhenOverScroll рисовать разделитель элемента, уехавшего за верхний край списка
 */
sealed class VerticalDrawableDividerDrawer(
    context: Context,
    @DrawableRes drawableId: Int,
    private val isDrawWhenOverScroll: Boolean
) : Decoration.Drawer {

    private val divider: Drawable? = ContextCompat.getDrawable(context, drawableId)

    /** Верх разделителя элемента [view]. */
    protected abstract fun dividerTop(view: View, offsets: Rect, height: Int): Int

    override fun draw(canvas: Canvas, view: View, parent: RecyclerView, offsets: Rect) {
        val drawable = divider ?: return
        // A drawable with no intrinsic height, which reports -1 or 0, is drawn 1 px tall.
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        // Example for Before: item top 100, top offset 10 and translationY 5 give a divider top of
        // 95.
        val top = dividerTop(view, offsets, height) + view.translationY.toInt()
        // Compared with paddingTop, so a divider scrolled into the padding area is not drawn.
        if (!isDrawWhenOverScroll && top < parent.paddingTop) return
        drawable.setBounds(view.left, top, view.right, top + height)
        drawable.draw(canvas)
    }

    /** Разделитель над элементом. */
    class Before(
        context: Context,
        @DrawableRes drawableId: Int,
        isDrawWhenOverScroll: Boolean = false
    ) : VerticalDrawableDividerDrawer(context, drawableId, isDrawWhenOverScroll) {

        /**
         * The divider starts at the outer edge of the top offset, so a top offset equal to the
         * drawable height fits it exactly.
         */
        override fun dividerTop(view: View, offsets: Rect, height: Int): Int = view.top - offsets.top
    }
}
