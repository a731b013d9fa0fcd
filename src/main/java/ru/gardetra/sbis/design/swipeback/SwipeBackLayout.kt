package ru.gardetra.sbis.design.swipeback

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Контейнер экрана, который закрывается смахиванием от края [dragEdge]: содержимое едет за пальцем,
 * а смахнутое дальше трети размера уходит, и [onViewGoneBySwipe] сообщает об этом.
 */
class SwipeBackLayout(context: Context) : FrameLayout(context) {

    /** Откуда можно начать смахивание: только от края или с любого места. */
    enum class DragDirectMode { EDGE, VERTICAL, HORIZONTAL }

    /** Край, от которого смахивают. */
    enum class DragEdge { LEFT, TOP, RIGHT, BOTTOM }

    var dragDirectMode = DragDirectMode.EDGE
    var dragEdge = DragEdge.TOP
    var onViewGoneBySwipe: (() -> Unit)? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val edgeSize = (EDGE_SIZE_DP * resources.displayMetrics.density).toInt()
    private var startX = 0f
    private var startY = 0f
    private var tracking = false
    private var dragging = false

    private val isVertical get() = dragEdge == DragEdge.TOP || dragEdge == DragEdge.BOTTOM
    private val size get() = if (isVertical) height else width

    /** Смещение пальца от начала в сторону смахивания. */
    private fun offset(event: MotionEvent): Float = when (dragEdge) {
        DragEdge.TOP -> event.y - startY
        DragEdge.BOTTOM -> startY - event.y
        DragEdge.LEFT -> event.x - startX
        DragEdge.RIGHT -> startX - event.x
    }

    private fun startsAtEdge(event: MotionEvent): Boolean = dragDirectMode != DragDirectMode.EDGE || when (dragEdge) {
        DragEdge.TOP -> event.y <= edgeSize
        DragEdge.BOTTOM -> event.y >= height - edgeSize
        DragEdge.LEFT -> event.x <= edgeSize
        DragEdge.RIGHT -> event.x >= width - edgeSize
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                tracking = startsAtEdge(event)
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (tracking && offset(event) > touchSlop) dragging = true
        }
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!tracking) return false
        val shift = offset(event).coerceAtLeast(0f)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                dragging = dragging || shift > touchSlop
                moveContent(shift)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tracking = false
                if (dragging && event.actionMasked == MotionEvent.ACTION_UP && shift > size / 3f) {
                    onViewGoneBySwipe?.invoke()
                } else {
                    moveContent(0f)
                }
                dragging = false
            }
        }
        return true
    }

    private fun moveContent(shift: Float) {
        val child = getChildAt(0) ?: return
        val sign = if (dragEdge == DragEdge.TOP || dragEdge == DragEdge.LEFT) 1 else -1
        if (isVertical) child.translationY = sign * shift else child.translationX = sign * abs(shift)
    }

    private companion object {
        const val EDGE_SIZE_DP = 48
    }
}
