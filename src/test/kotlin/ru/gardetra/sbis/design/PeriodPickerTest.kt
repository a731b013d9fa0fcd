/*
 * Tests the period picker that the app's plugin manager provides, under Robolectric. Each test
 * opens the picker on one lazily built main activity and registers a fragment result listener
 * under KEY, which stores what the picker returns in result. The test finds March 2024 day cells
 * by their content description, taps them, reads the selection header and presses done. The cases
 * cover a range chosen in reverse order, refusal of an empty choice, reuse of a period from the
 * recent history, and single-day mode.
 */
package ru.gardetra.sbis.design

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.evlaria.clients.brand.sampleshop.MainActivity
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.evlaria.clients.brand.sampleshop.buildActivity
import ru.evlaria.clients.brand.sampleshop.SampleShopApplication
import ru.gardetra.sbis.date_picker.DatePickerFragment
import ru.gardetra.sbis.date_picker.DatePickerParams
import ru.gardetra.sbis.date_picker.R
import ru.gardetra.sbis.design.period_picker.decl.SbisPeriodPickerFeature

/** UI-9: the period picker, taken from the app's plugin manager. */
@RunWith(RobolectricTestRunner::class)
class PeriodPickerTest {

    @After
    fun close() = closeActivities()

    /**
     * Built on first use, so each test gets one activity; the looper is drained once setup has
     * queued its work.
     */
    private val activity: MainActivity by lazy { buildActivity(MainActivity::class.java).setup().get().also { idle() } }
    /**
     * Stays null until the picker sends a result under KEY.
     */
    private var result: DatePickerParams? = null

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * clear() resets every calendar field, time of day included, so two calls with the same day
     * give equal Dates however the test clock runs.
     */
    private fun date(day: Int) = Calendar.getInstance().apply { clear(); set(2024, Calendar.MARCH, day) }.time

    private fun open(params: DatePickerParams): View {
        val fragments = activity.supportFragmentManager
        // The bundle value is read under the same key the result was posted with; the activity as
        // lifecycle owner keeps the listener active while it is resumed.
        fragments.setFragmentResultListener(KEY, activity) { key, bundle -> result = bundle.getParcelable(key) }
        val feature = (activity.application as SampleShopApplication).pluginManager.getFeature(SbisPeriodPickerFeature::class.java)!!
        feature.showPeriodPicker(fragments, params, KEY)
        idle()
        // The picker fragment is looked up by its class name as tag, and requireView throws if it
        // has no view yet.
        return (fragments.findFragmentByTag(DatePickerFragment::class.java.name) as DatePickerFragment).requireView()
    }

    private fun View.tapDay(day: Int) {
        val list = findViewById<RecyclerView>(R.id.recycler_view)!!
        // A 3000-pixel height lets the month's day cells be bound, so findViewsWithText can reach
        // them.
        list.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 900, 3000)
        val found = ArrayList<View>()
        // A cell matches when its content description equals the ISO-formatted date; single()
        // fails on zero or on several matches.
        list.findViewsWithText(found, DatePickerFragment.ISO_FORMAT.format(date(day)), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        found.single().performClick()
        idle()
    }

    private fun View.header() = findViewById<TextView>(R.id.selection_header_title)!!.text.toString()

    private fun View.done() {
        findViewById<View>(R.id.done)!!.performClick()
        idle()
    }

    @Test
    fun `UI-9 choosing the 1st and the 15th of March returns that period to the caller`() {
        val picker = open(DatePickerParams(startDate = date(5)))
        picker.tapDay(15)
        // Tapping the 15th before the 1st still yields a range that starts on the 1st, so the
        // picker orders the two ends.
        picker.tapDay(1)
        assertEquals("01.03.2024 - 15.03.2024", picker.header())
        picker.done()
        assertEquals(DatePickerParams(date(1), date(15)), result)
        // After done the picker fragment is removed.
        assertNull(activity.supportFragmentManager.findFragmentByTag(DatePickerFragment::class.java.name))
    }

    @Test
    fun `UI-9 nothing chosen is refused with a message, a chosen period is offered again from the history`() {
        var picker = open(DatePickerParams())
        // With nothing chosen, done shows the invalid-period toast and sends no result.
        picker.done()
        assertEquals(activity.getString(R.string.date_picker_period_invalid), ShadowToast.getTextOfLatestToast())
        assertNull(result)

        picker = open(DatePickerParams(startDate = date(5)))
        picker.tapDay(3)
        picker.tapDay(4)
        picker.done()
        // This opening shows the 3rd to 4th March period chosen just before as the first entry of
        // the recent-period row; tapping it selects that period again.
        picker = open(DatePickerParams(startDate = date(5)))
        picker.findViewById<android.view.ViewGroup>(R.id.recent_period)!!.getChildAt(0).performClick()
        assertEquals("03.03.2024 - 04.03.2024", picker.header())
    }

    @Test
    fun `UI-9 in single day mode each tap chooses one day`() {
        val picker = open(DatePickerParams(startDate = date(5), singleDay = true))
        picker.tapDay(7)
        // In single-day mode a second tap replaces the first day instead of ending a range.
        picker.tapDay(9)
        assertEquals("09.03.2024", picker.header())
        picker.done()
        // A single day comes back as a period whose start and end are both the 9th.
        assertEquals(DatePickerParams(date(9), date(9), singleDay = true), result)
    }

    private companion object {
        const val KEY = "purchase-period"
    }
}
