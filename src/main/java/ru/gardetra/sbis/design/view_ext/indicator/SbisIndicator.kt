/*
 * A page indicator that draws count dots in a row, each gap one dot wide, with the selected dot
 * dark gray and the rest light gray. Changing count remeasures and redraws; changing selected only
 * redraws. attachToViewPager keeps selected equal to the pager's current page.
 */
package ru.gardetra.sbis.design.view_ext.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Индикатор страниц: [count] точек в ряд, точка [selected] выделена.
 */
class SbisIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The dot diameter in pixels is 6 dp times density: a density of 2 gives 12 px.
     */
    private val dotSize = resources.displayMetrics.density * DOT_DP
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Число точек. */
    var count: Int = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    /** Выделенная точка. */
    var selected: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // n dots with n-1 gaps need dotSize * (2n - 1): 3 dots of 12 px give 60 px. A count of 0
        // clamps -1 to 0.
        val width = (dotSize * (count * 2 - 1).coerceAtLeast(0)).toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(dotSize.toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val radius = dotSize / 2
        for (i in 0 until count) {
            // A selected value outside 0 until count highlights no dot.
            paint.color = if (i == selected) Color.DKGRAY else Color.LTGRAY
            // Dot i is centred at radius + 2 * i * dotSize: with 12 px dots, dot 2 is centred at
            // 54.
            canvas.drawCircle(radius + i * dotSize * 2, radius, radius, paint)
        }
    }

    private companion object {
        const val DOT_DP = 6f
    }
}

/** Выделять точку текущей страницы [viewPager]. */
fun SbisIndicator.attachToViewPager(viewPager: ViewPager2) {
    // The current page is taken at once, and onPageSelected updates it after that.
    selected = viewPager.currentItem
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            selected = position
        }
    })
}
