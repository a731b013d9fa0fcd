/*
 * Rebuilds its children from a list of titles, one TextView each, with width 0 and weight 1 so
 * they share the row equally. A click first highlights that segment through setSelectedPosition
 * and then reports its index to the listener; calling setSelectedPosition directly highlights
 * without reporting. Only one listener is kept, and a new one replaces the old.
 */
package ru.gardetra.sbis.showcase.deliveryaddresseditor.presentation.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children

/**
 * Ряд кнопок-сегментов, из которых выбрана одна (способ получения заказа).
 */
class SegmentedButtonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var listener: ((Int) -> Unit)? = null

    /** Сегменты с подписями [titles]. */
    fun setButtons(titles: List<String>) {
        // Old segments are removed first, so a second call replaces them rather than appending,
        // and no segment stays highlighted.
        removeAllViews()
        titles.forEachIndexed { position, title ->
            addView(TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                setPadding(0, PADDING, 0, PADDING)
                setOnClickListener {
                    setSelectedPosition(position, false)
                    listener?.invoke(position)
                }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    /** Нажат сегмент: его позиция. */
    fun setOnSegmentedButtonClickListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    /** Выделить сегмент [position], слушателю не сообщая; [animated] здесь не действует. */
    @Suppress("UNUSED_PARAMETER")
    fun setSelectedPosition(position: Int, animated: Boolean) {
        children.forEachIndexed { index, view ->
            view.isSelected = index == position
            // Only the child at position gets the selected color and isSelected; a position
            // outside the children clears every highlight.
            view.setBackgroundColor(if (index == position) SELECTED else Color.TRANSPARENT)
        }
    }

    private companion object {
        /**
         * Top and bottom padding of each segment, passed to setPadding, which takes pixels.
         */
        const val PADDING = 24
        val SELECTED = Color.rgb(0xDD, 0xE6, 0xF5)
    }
}
