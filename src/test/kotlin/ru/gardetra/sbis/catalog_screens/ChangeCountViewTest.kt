/*
 * Robolectric tests for CollectionChangeCountView placed in the content view of a freshly built
 * MainActivity. show adds the view at wrap-content size, sets its data, then measures and lays it
 * out by hand so it has a real width before any touch. tap sends a synthetic down/up pair at a
 * given x and half the height. The tests tap near the right edge for the add button and near the
 * left edge for remove, then check which callbacks fired and that the count and price reach the
 * accessibility text.
 */
package ru.gardetra.sbis.catalog_screens

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evlaria.clients.brand.sampleshop.MainActivity
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.evlaria.clients.brand.sampleshop.buildActivity
import ru.gardetra.sbis.common_catalog_items_design.collection_change_count.CollectionChangeCount
import ru.gardetra.sbis.common_catalog_items_design.collection_change_count.CollectionChangeCountView

/** CS-15: the +/- count control with price, shown over the app's launcher activity. */
@RunWith(RobolectricTestRunner::class)
class ChangeCountViewTest {

    /**
     * Closes activities after each test, since show builds a new one every time.
     */
    @After
    fun close() = closeActivities()

    private fun show(data: CollectionChangeCount): CollectionChangeCountView {
        val activity = buildActivity(MainActivity::class.java).setup().get()
        val view = CollectionChangeCountView(activity)
        activity.findViewById<ViewGroup>(android.R.id.content)!!
            .addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Data is set before measuring, so the measured size reflects the count, the price and the
        // visible buttons.
        view.setData(data)
        // UNSPECIFIED on both axes lets the view take its natural size, which the layout call then
        // uses as its bounds.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // Drains posted work before any touches are sent.
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    /**
     * Events go straight to this view's dispatchTouchEvent with coordinates local to the view; the
     * UP comes 10 ms after the DOWN, well short of a long press.
     */
    private fun View.tap(x: Int) {
        val y = height / 2f
        val time = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x.toFloat(), y, 0))
        dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x.toFloat(), y, 0))
    }

    @Test
    fun `CS-15 tapping plus fires onAddButtonClick and minus fires onRemoveButtonClick, count and price are shown`() {
        val clicks = mutableListOf<String>()
        val view = show(
            CollectionChangeCount(
                count = "2", price = "150", addButtonVisible = true, removeButtonVisible = true,
                onAddButtonClick = { clicks += "+" }, onRemoveButtonClick = { clicks += "-" }
            )
        )
        // width - 2 lands in the right-hand add area and 2 in the left-hand remove area, so the
        // expected click order is + then -.
        view.tap(view.width - 2)
        view.tap(2)
        assertEquals(listOf("+", "-"), clicks)
        // Count and price are read from the accessibility node text instead of child views; the
        // assertion message prints that text when it fails.
        val info = view.createAccessibilityNodeInfo()
        assertTrue(info.text.toString(), info.text.toString().contains("150") && info.text.toString().contains("2"))
    }

    @Test
    fun `CS-15 a hidden add button takes no taps, the remove button still does`() {
        val clicks = mutableListOf<String>()
        val view = show(
            CollectionChangeCount(count = "1", price = "90", addButtonVisible = false, removeButtonVisible = true,
                onAddButtonClick = { clicks += "+" }, onRemoveButtonClick = { clicks += "-" })
        )
        // With addButtonVisible false, a tap at the right edge must fire nothing.
        view.tap(view.width - 1)
        assertEquals(emptyList<String>(), clicks)
        view.tap(1)
        assertEquals(listOf("-"), clicks)
    }
}
