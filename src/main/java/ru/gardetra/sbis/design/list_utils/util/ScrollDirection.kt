package ru.gardetra.sbis.design.list_utils.util

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Жест прокрутки списка идёт по одному направлению: начатый вертикально жест не передаёт
 * горизонтальное смещение вложенным спискам и наоборот.
 */
fun RecyclerView.enforceSingleScrollDirection() {
    addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
        private var startX = 0f
        private var startY = 0f
        private var vertical: Boolean? = null

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    startX = e.x
                    startY = e.y
                    vertical = null
                }
                MotionEvent.ACTION_MOVE -> if (vertical == null && rv.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    vertical = abs(e.y - startY) >= abs(e.x - startX)
                    rv.parent?.requestDisallowInterceptTouchEvent(vertical == true)
                }
            }
            return false
        }
    })
}
