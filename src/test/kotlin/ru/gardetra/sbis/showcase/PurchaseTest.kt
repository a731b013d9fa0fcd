/*
 * Tests the purchases fragment from the purchase module, hosted in android.R.id.content of a
 * launched activity on a tall screen. The period test feeds a date range the way a picker would,
 * as a fragment result on the fragment's child manager under PERIOD_KEY. It checks the toolbar
 * label and the filtered rows, then clears the period and searches. The second test deletes a
 * purchase from the stub core's table after the list has shown it, so the swipe delete acts on a
 * purchase that no longer exists.
 */
package ru.gardetra.sbis.showcase

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import ru.evlaria.clients.brand.sampleshop.waitUntil
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.gardetra.sbis.date_picker.DatePickerParams
import ru.gardetra.sbis.showcase.purchase.R
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.swipeablelayout.SwipeableLayout
import ru.gardetra.showcase.ShowcaseScreens
import ru.gardetra.showcase.ShowcaseScreens.clickableAncestor
import ru.gardetra.showcase.ShowcaseScreens.findText
import ru.gardetra.showcase.ShowcaseScreens.launch
import ru.gardetra.showcase.appcommon.helper.purchaseperiod.getMonthDate
import ru.obnera.declaration.feature.purchase.ui.PurchaseFragmentProvider
import java.util.GregorianCalendar

/** SC-21: my purchases, the purchase module's list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = ShowcaseScreens.TALL_SCREEN)
class PurchaseTest {

    @After
    fun close() = closeActivities()

    /**
     * commitNow makes the fragment's view exist on return, which the callers' requireView depends
     * on.
     */
    private fun openPurchases(): Fragment {
        val purchases = ShowcaseScreens.app.pluginManager.getFeature(PurchaseFragmentProvider::class.java)!!.getPurchaseFragment()
        launch().get().supportFragmentManager.beginTransaction().add(android.R.id.content, purchases, "purchases").commitNow()
        return purchases
    }

    @Test
    fun `SC-21 a picked period shows in the toolbar and filters the list, search narrows it, the brand hides stats and scan`() {
        val purchases = openPurchases()
        val root = purchases.requireView()
        waitUntil { findText(root, "Пирожок") != null }
        // The brand hides the stats entry and the receipt scan button. The check runs after the
        // first row loads, so the screen has been fully laid out.
        assertFalse(root.requireViewById<View>(R.id.purchase_to_stats_container).isShown)
        assertFalse(root.requireViewById<View>(R.id.purchase_toolbar_add_receipt).isShown)

        // GregorianCalendar months count from 0, so month 0 from day 1 to day 31 covers the whole
        // first month.
        val january = DatePickerParams(GregorianCalendar(2024, 0, 1).time, GregorianCalendar(2024, 0, 31).time)
        // The key serves both as the result key and as the bundle entry name; with any other key
        // the list stays unfiltered.
        purchases.childFragmentManager.setFragmentResult(PERIOD_KEY, bundleOf(PERIOD_KEY to january))
        waitUntil { findText(root, "Пирожок") == null }
        // The expected label comes from the same getMonthDate helper the screen uses, so a change
        // of format shows up on both sides.
        assertEquals(january.startDate!!.getMonthDate(), root.requireViewById<TextView>(R.id.purchase_toolbar_period).text.toString())
        assertTrue(findText(root, "Латте, Круассан") != null)

        // Clearing the period has to bring back the row that the filter hid, which is the state
        // the search starts from.
        root.requireViewById<View>(R.id.purchase_toolbar_clear_period).performClick()
        waitUntil { findText(root, "Пирожок") != null }
        root.requireViewById<View>(R.id.purchase_toolbar_search).performClick()
        // A prefix of the first row's name keeps that row and drops the other one.
        root.requireViewById<EditText>(R.id.purchase_search_input).setText("Пирож")
        waitUntil { findText(root, "Латте, Круассан") == null }
        assertTrue(findText(root, "Пирожок") != null)
    }

    @Test
    fun `SC-21 a purchase that is gone by the time of swipe delete gives an alert`() {
        val root = openPurchases().requireView()
        waitUntil { findText(root, "Сэндвич") != null }
        // Only the stub table loses the row; the list on screen still shows it, which is the case
        // the alert covers.
        NativeCoreData.table("purchases").removeAll { it.asJsonObject["uuid"].asString.endsWith("000000000007") }
        // The clickable ancestor of the name is the swipe row; opening it reveals the delete
        // action.
        val swipeable = clickableAncestor(findText(root, "Сэндвич")!!) as SwipeableLayout
        swipeable.open()
        findText(swipeable, "Удалить")!!.performClick()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
    }

    private companion object {
        const val PERIOD_KEY = "PURCHASE_PERIOD_KEY"
    }
}
