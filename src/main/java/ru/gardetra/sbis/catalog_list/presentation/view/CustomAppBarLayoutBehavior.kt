/*
 * Gates an AppBarLayout behavior with one flag. While canScroll is false, the bar refuses to be
 * dragged, to start nested scrolls from its scrolling sibling, and to intercept touches, so it
 * stays where it is.
 */
package ru.gardetra.sbis.catalog_list.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * Поведение шапки списка, прокрутку которой можно выключить ([setCanScroll]): пока открыт вложенный
 * экран, шапка списка под ним не сворачивается и не тянется.
 */
class CustomAppBarLayoutBehavior @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null
) : AppBarLayout.Behavior(context, attrs) {

    private var canScroll = true

    init {
        // The callback reads the flag on each drag check, so setCanScroll takes effect on the next
        // drag without reinstalling the callback.
        setDragCallback(object : DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean = canScroll
        })
    }

    /** Разрешить или запретить прокрутку шапки. */
    fun setCanScroll(canScroll: Boolean) {
        this.canScroll = canScroll
    }

    /**
     * Only the start is gated: a nested scroll accepted before the flag is cleared keeps reaching
     * the behavior until it stops.
     */
    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean = canScroll && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean =
        canScroll && super.onInterceptTouchEvent(parent, child, ev)
}
