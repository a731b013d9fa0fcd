/*
 * Tests design views and a view model holder inside the launcher activity. Each test launches the
 * activity and builds a view on it. The view is added to the content area and measured at its own
 * preferred size, then driven by synthetic touches, setters or scroll calls. State is read back
 * through the view's controller and child views. Main-looper idling after every change lets posted
 * work and flow collection run before the assertions.
 */
package ru.gardetra.sbis.design

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.evlaria.clients.brand.sampleshop.MainActivity
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.evlaria.clients.brand.sampleshop.buildActivity
import ru.gardetra.sbis.design.custom_view_tools.TextLayout
import ru.gardetra.sbis.design.rating.SbisRatingView
import ru.gardetra.sbis.design.rating.model.SbisRatingIconType
import ru.gardetra.sbis.design.theme.res.PlatformSbisString
import ru.gardetra.sbis.design.topNavigation.api.SbisTopNavigationContent
import ru.gardetra.sbis.design.topNavigation.view.SbisTopNavigationView
import ru.gardetra.sbis.design.view.input.mask.phone.PhoneInputView
import ru.gardetra.sbis.mvi_extension.ObjectViewModel
import ru.gardetra.sbis.mvi_extension.WrapViewModelFactory

/** UI-1..UI-4, UI-12: design views and the view model holder in the app's launcher activity. */
@RunWith(RobolectricTestRunner::class)
class DesignViewsTest {

    @After
    fun close() = closeActivities()

    /**
     * Runs every task queued on the main looper, which includes work posted by views and
     * collectors.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun launch(): ActivityController<MainActivity> {
        val controller = buildActivity(MainActivity::class.java).setup()
        idle()
        return controller
    }

    /** Кладёт [view] поверх экрана запущенного приложения и размечает его. */
    private fun <V : View> show(view: V): V {
        (view.context as MainActivity).findViewById<ViewGroup>(android.R.id.content)!!
            .addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return relayout(view)
    }

    private fun <V : View> relayout(view: V): V {
        // Measuring with an unspecified spec lets the view take its own preferred size, which is
        // then laid out at the origin.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        idle()
        return view
    }

    private fun SbisRatingView.tap(index: Int) {
        // Icon bounds exist only after the layout that show performs. Without it every tap would
        // hit the point 0,0.
        val icon = controller.icons[index]
        // Taps at the centre of the icon in the view's own coordinates.
        val x = (icon.left + icon.width / 2).toFloat()
        val y = (icon.top + icon.height / 2).toFloat()
        val time = SystemClock.uptimeMillis()
        // A down event and an up event at the same point, 10 ms apart, form a single tap.
        dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun ratingView(type: SbisRatingIconType): Pair<SbisRatingView, MutableList<Double>> {
        val selected = mutableListOf<Double>()
        val view = SbisRatingView(launch().get()).apply {
            controller.iconType = type
            // Records every rating the callback reports, in order, including resets.
            controller.onRatingSelected = { selected += it }
        }
        return show(view) to selected
    }

    @Test
    fun `UI-1 tapping the middle smile rates 3 and colours only it, a second tap resets unless forbidden`() {
        val (view, selected) = ratingView(SbisRatingIconType.SMILES)
        view.tap(1)
        // With three smiles, index 1 is the middle icon, and it must give rating 3.0 and one
        // callback.
        assertEquals(3.0, view.controller.currentRating, 0.0)
        assertEquals(listOf(3.0), selected)
        val style = view.controller.styleHolder
        val colors = view.controller.icons.map { it.paintColor() }
        // Only the tapped smile takes its colour, while the icons on both sides keep the empty
        // colour.
        assertEquals(listOf(style.emptyIconColor, style.otherIconColors[1], style.emptyIconColor), colors)

        // With reset forbidden, a second tap on the selected icon changes nothing and fires no
        // callback.
        view.controller.allowUserToResetRating = false
        view.tap(1)
        assertEquals(3.0, view.controller.currentRating, 0.0)
        assertEquals(listOf(3.0), selected)

        view.controller.allowUserToResetRating = true
        view.tap(1)
        // With reset allowed, the same tap clears the rating to 0.0 and reports 0.0.
        assertEquals(0.0, view.controller.currentRating, 0.0)
        assertEquals(listOf(3.0, 0.0), selected)
    }

    @Test
    fun `UI-2 tapping thumb up rates 5 and fires the callback, thumb down rates 1`() {
        val (view, selected) = ratingView(SbisRatingIconType.THUMBS)
        // The thumbs type has exactly two icons. Index 1 must give 5.0 and index 0 must give 1.0,
        // and the current rating keeps the last tap.
        assertEquals(2, view.controller.icons.size)
        view.tap(1)
        view.tap(0)
        assertEquals(listOf(5.0, 1.0), selected)
        assertEquals(1.0, view.controller.currentRating, 0.0)
    }

    @Test
    fun `UI-3 a small title shows the title without subtitle, the same content again is not re-inflated`() {
        val header = show(SbisTopNavigationView(launch().get()))
        header.setContent(SbisTopNavigationContent.SmallTitle(PlatformSbisString.Value("Login settings")))
        // The title view is kept so that the next step can check it is reused.
        val title = header.titleView!!
        assertEquals("Login settings", title.text.toString())
        assertTrue(title.isVisible)
        assertFalse(header.subtitleView!!.isVisible)

        header.setContent(SbisTopNavigationContent.SmallTitle(PlatformSbisString.Value("Login settings")))
        // Setting equal content again must keep the same title view instance instead of inflating
        // a new one.
        assertSame(title, header.titleView)

        header.setContent(SbisTopNavigationContent.Tabs(listOf(PlatformSbisString.Value("A"), PlatformSbisString.Value("B"))))
        // Switching to tabs removes the title view, and the tab texts follow the given list order.
        assertEquals(null, header.titleView)
        assertEquals(listOf("A", "B"), header.tabsView!!.texts())
    }

    @Test
    fun `UI-3 counters of a large title follow their flows, the footer hides on scroll down and returns on scroll up`() {
        val header = show(SbisTopNavigationView(launch().get()))
        val accented = MutableStateFlow(0)
        header.setContent(SbisTopNavigationContent.LargeTitle(PlatformSbisString.Value("Chats"), accentedCounter = accented))
        idle()
        // The counter container stays hidden while the accented count is 0. It only shows after
        // the flow emits 4 and the looper runs.
        val counters = header.leftContent.counterContainer!!
        assertFalse(counters.isVisible)
        accented.value = 4
        idle()
        assertTrue(counters.isVisible)
        assertEquals("4", header.largeTitleCounter!!.text.toString())

        header.footerItems = listOf(TextView(header.context).apply { text = "Filter" })
        // New footer items need a fresh layout before the footer gets a non-zero height.
        relayout(header)
        val footer = header.footerView
        assertTrue(footer.isVisible && footer.height > 0)
        // The footer moves with the scroll. A scroll of 5 shifts it by -5, a very large scroll
        // stops it at minus its height, and a large scroll back returns it to 0.
        header.onScrolled(5f)
        idle()
        assertEquals(-5f, footer.translationY, 0f)
        header.onScrolled(10_000f)
        idle()
        assertEquals(-footer.height.toFloat(), footer.translationY, 0f)
        header.onScrolled(-10_000f)
        idle()
        assertEquals(0f, footer.translationY, 0f)
        val item = footer.getChildAt(0)
        // Assigning an equal list of the same views must keep the existing child instead of
        // replacing it.
        header.footerItems = header.footerItems.toList()
        assertSame(item, footer.getChildAt(0))
    }

    @Test
    fun `UI-4 focusing the empty phone field types +7 with the cursor after it, digits get the phone format`() {
        val field = show(PhoneInputView(launch().get()).apply { placeholder = "900 000-00-00" })
        // The hint is the "+7 " prefix followed by the placeholder.
        assertEquals("+7 900 000-00-00", field.inputView.hint.toString())
        field.inputView.requestFocus()
        idle()
        // Focusing the empty field types "+7" and puts the cursor at 2, right after that prefix.
        assertEquals("+7", field.value.toString())
        assertEquals(2, field.inputView.selectionStart)
        field.inputView.append("9991234567")
        // Ten appended digits are grouped into the phone format after the prefix.
        assertEquals("+7 999 123-45-67", field.value.toString())
    }

    @Test
    fun `UI-4 a blank placeholder is replaced by the default mobile one, the area code is changeable`() {
        val field = show(PhoneInputView(launch().get()))
        val default = field.context.getString(ru.gardetra.sbis.design.view.input.R.string.phone_input_view_placeholder_mobile_default)
        assertEquals(default, field.placeholder)
        assertEquals("+7 $default", field.inputView.hint.toString())
        // Changing the area code to 375 replaces the hint prefix with "+375 ".
        field.areaCode = 375u
        assertEquals("+375 $default", field.inputView.hint.toString())
    }

    @Test
    fun `UI-12 an object kept by WrapViewModelFactory survives the activity's recreation`() {
        val activity = launch()
        // The lambda yields a new object each time it runs. The same object after recreation
        // therefore shows that the stored view model was reused, not rebuilt.
        val factory = WrapViewModelFactory { Any() }
        val kept = ViewModelProvider(activity.get(), factory).get(ObjectViewModel::class.java).obj
        activity.recreate()
        val again = ViewModelProvider(activity.get(), factory).get(ObjectViewModel::class.java).obj
        assertSame(kept, again)
        // A separately launched activity has its own view model store, so it must get a different
        // object.
        assertNotSame(kept, ViewModelProvider(launch().get(), factory).get(ObjectViewModel::class.java).obj)
    }

    private fun TextLayout.paintColor(): Int {
        var color = 0
        // The colour is read from inside configure's block. The method returns 0 if that block
        // does not run.
        configure { color = paint.color }
        return color
    }

    /**
     * Casts every child to TextView, so any other child type throws.
     */
    private fun ViewGroup.texts() = (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }
}
