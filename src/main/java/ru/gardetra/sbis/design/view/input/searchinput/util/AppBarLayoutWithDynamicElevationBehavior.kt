package ru.gardetra.sbis.design.view.input.searchinput.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * Поведение [AppBarLayout] со строкой поиска, у которого тень зависит от прокрутки: пока список
 * под ним в самом верху, тени нет (если включено [setShouldHideElevation]), после прокрутки вниз
 * тень появляется.
 */
class AppBarLayoutWithDynamicElevationBehavior @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null
) : AppBarLayout.Behavior(context, attrs) {

    private var shouldHideElevation = false
    private var shownElevation: Float? = null

    /** Прятать ли тень, пока список прокручен в самый верх. */
    fun setShouldHideElevation(shouldHide: Boolean) {
        shouldHideElevation = shouldHide
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        super.onNestedScroll(
            coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed
        )
        updateElevation(child, target)
    }

    private fun updateElevation(child: AppBarLayout, target: View) {
        val elevation = shownElevation ?: child.elevation.also { shownElevation = it }
        child.elevation = if (shouldHideElevation && !target.canScrollVertically(-1)) 0f else elevation
    }
}
