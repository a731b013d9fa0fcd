package ru.gardetra.sbis.design.custom_view_tools.utils

import android.view.MotionEvent
import android.view.View
import ru.gardetra.sbis.design.custom_view_tools.TextLayout

/**
 * Передаёт касания view [view] нажимаемым разметкам [layoutBehaviors]: нажатие, отпущенное над той же
 * разметкой ([TextLayout.contains]), вызывает её [TextLayout.onClickListener].
 */
class TextLayoutTouchManager(
    private val view: View,
    layoutBehaviors: Array<TextLayout> = emptyArray()
) : View.OnTouchListener {

    /** Разметки, которым передаются касания; позже добавленные перекрывают прежние. */
    val layouts: MutableList<TextLayout> = layoutBehaviors.toMutableList()

    private var pressed: TextLayout? = null

    /** @return true, если касание забрала разметка. */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (!this.view.isEnabled) return false
        val hit = layouts.lastOrNull { it.onClickListener != null && it.contains(event.x.toInt(), event.y.toInt()) }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> pressed = hit
            MotionEvent.ACTION_UP -> {
                val clicked = pressed?.takeIf { it === hit }
                pressed = null
                clicked?.onClickListener?.onClick(this.view, clicked)
                return clicked != null
            }
            MotionEvent.ACTION_CANCEL -> pressed = null
        }
        return pressed != null
    }
}
