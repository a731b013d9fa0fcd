/*
 * Robolectric tests for the cashbox receipt fragment, which the plugin manager's
 * ReceiptFragmentProvider creates and the tests add over a launched MainActivity. open() waits for
 * the line "Хлеб" to appear, which means the receipt data has loaded. panel() taps a line and
 * returns the view of the single fragment inside the ProductPanelFragment dialog, and value()
 * reads the value label beside a row label. The tests cover panel amounts, the event sent when a
 * product code is tapped, the related receipt link, the camera icon with and without
 * ReceiptPlugin's video provider, and the absence of a PricingSynchronizeFeature.
 */
package ru.gardetra.sbis.business.receipt

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evlaria.clients.brand.sampleshop.MainActivity
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.evlaria.clients.brand.sampleshop.buildActivity
import ru.evlaria.clients.brand.sampleshop.SampleShopApplication
import ru.evlaria.clients.brand.sampleshop.waitUntil
import ru.gardetra.sbis.business.business_decl.receipt.ReceiptParams
import ru.gardetra.sbis.business.business_decl.receipt.ReceiptProductEvent
import ru.gardetra.sbis.business.business_decl.receipt.provider.ReceiptFragmentProvider
import ru.gardetra.sbis.business.business_decl.receipt.provider.ReceiptProductEventProvider
import ru.gardetra.sbis.business.receipt.view.panel.ProductPanelFragment
import ru.gardetra.sbis.cashboxes_lite_decl.pricing.PricingSynchronizeFeature
import ru.gardetra.sbis.catalog_card.findText
import ru.gardetra.sbis.catalog_card.idle
import ru.gardetra.sbis.business.common.R as CommonR

/** CB-19..CB-22: the cashbox's receipt screen, opened through the plugin manager's ReceiptFragmentProvider. */
@RunWith(RobolectricTestRunner::class)
class ReceiptTest {

    @After
    fun close() = closeActivities()

    private val app: SampleShopApplication get() = ApplicationProvider.getApplicationContext()

    /**
     * open() sets this field; calling open() again replaces it with the new activity.
     */
    private lateinit var activity: MainActivity

    private fun open(paymentId: String = "pay-1001"): Fragment {
        // The launcher intent starts MainActivity the way the home screen would.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        activity = buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        val receipt = app.pluginManager.getFeature(ReceiptFragmentProvider::class.java)!!.createReceiptFragment(ReceiptParams(paymentId))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, receipt).commitNow()
        // The receipt loads asynchronously, and a known line is used as the sign that its data has
        // been shown.
        waitUntil { receipt.requireView().findText("Хлеб") != null }
        return receipt
    }

    /** The line panel opened by a tap on the line [name]. */
    private fun Fragment.panel(name: String): View {
        (requireView().findText(name)!!.parent.parent as View).performClick()
        idle()
        // The panel dialog is found by a tag equal to ProductPanelFragment's canonical name. The
        // rows live in its one child fragment.
        val container = childFragmentManager.findFragmentByTag(ProductPanelFragment::class.java.canonicalName) as DialogFragment
        return container.childFragmentManager.fragments.single().requireView()
    }

    /** The value beside the panel row [label]. */
    private fun View.value(label: String): String =
        ((findText(label)!!.parent as ViewGroup).findViewById<TextView>(R.id.receipt_value_label))!!.text.toString()

    /**
     * Gives true only when the text is found and it and all its ancestors are visible.
     */
    private fun View.shows(text: String) = findText(text)?.isShown == true

    @Test
    fun `CB-19 the line panel shows price, discount per unit, discounted price and total, the code opens the item`() {
        val receipt = open()
        // Subscribing before the tap lets the product event be recorded.
        val events = app.pluginManager.getFeature(ReceiptProductEventProvider::class.java)!!.getProductEventObservable().test()
        val panel = receipt.panel("Молоко 3,2%")
        // Worked example: a price of 100.00 with a 10% discount gives 10.00 off per unit and a
        // discounted price of 90.00. The total of 270.00 equals 90.00 × 3 units.
        assertEquals("100.00", panel.value("Цена"))
        assertEquals("10.00", panel.value("Скидка 10%"))
        assertEquals("90.00", panel.value("Цена со скидкой"))
        assertEquals("270.00", panel.value("Сумма со скидкой"))
        panel.findText("4600001")!!.performClick()
        idle()
        // Tapping the product code emits one event carrying the item's uuid.
        events.assertValue(ReceiptProductEvent("b1a2c3d4-0000-4000-8000-000000000001"))
    }

    @Test
    fun `CB-19 rules - no item link without uuid, no discount note, a single one-piece return hides the return total`() {
        val receipt = open()
        val bread = receipt.panel("Хлеб")
        // A line without a uuid shows its code disabled, and the panel carries a note that no
        // discount is given.
        assertFalse(bread.findText("4600002")!!.isEnabled)
        assertTrue(bread.shows("Скидка на товар не предоставляется"))
        assertEquals("50.00", bread.value("Возврат 12.12.2026"))
        // With a single one-piece return, only the dated return row with its 50.00 is shown, and
        // the return total row is absent.
        assertNull(bread.findText("Сумма возврата"))
        (receipt.childFragmentManager.findFragmentByTag(ProductPanelFragment::class.java.canonicalName) as DialogFragment).dismiss()
        // The dialog is dismissed and idled away so the next lookup by the same tag finds the new
        // panel.
        idle()
        val juice = receipt.panel("Сок")
        // The juice line's return shows a total of 200.00.
        assertEquals("200.00", juice.value("Сумма возврата"))
    }

    @Test
    fun `CB-20 the related receipt opens from its link`() {
        val receipt = open()
        // The related receipt link opens the other receipt on top of the main screen.
        receipt.requireView().findText("Связанный чек №1002")!!.performClick()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val front = { content.getChildAt(content.childCount - 1) } // the screen in front, over the main screen's tabs
        waitUntil { front().shows("Чек №1002") }
        // The opened receipt links back to the first receipt.
        assertTrue(front().shows("Связанный чек №1001"))
    }

    @Test
    fun `CB-21 the camera icon opens the sale point's cameras, a receipt without cameras shows no icon`() {
        val receipt = open()
        // Under the stubs, each of the sale point's cameras is listed with a no-signal note.
        receipt.requireView().findViewById<View>(CommonR.id.receipt_camera_icon)!!.performClick()
        waitUntil { activity.findViewById<View>(android.R.id.content)!!.findText("Касса 1: нет видеосигнала") != null }
        assertTrue(activity.findViewById<View>(android.R.id.content)!!.shows("Торговый зал: нет видеосигнала"))
        val refund = open("pay-1002")
        // A receipt with no cameras hides the icon.
        assertFalse(refund.requireView().findViewById<View>(CommonR.id.receipt_camera_icon)!!.isShown)
    }

    @Test
    fun `CB-21 without the video monitoring module the camera icon does nothing`() {
        // The provider is a static field on ReceiptPlugin. It is restored in finally so later
        // tests still see the module.
        val video = ReceiptPlugin.videoMonitoringFeatureProvider
        ReceiptPlugin.videoMonitoringFeatureProvider = null
        try {
            val receipt = open()
            receipt.requireView().findViewById<View>(CommonR.id.receipt_camera_icon)!!.performClick()
            idle()
            // Only the receipt remains in the container, which shows the tap opened no screen.
            assertEquals(listOf(receipt), activity.supportFragmentManager.fragments.filter { it.id == receipt.id })
        } finally {
            ReceiptPlugin.videoMonitoringFeatureProvider = video
        }
    }

    @Test
    fun `CB-22 price synchronization is a declaration that no module of the app offers`() {
        open()
        // getFeature gives null here, because no module registers a PricingSynchronizeFeature.
        assertNull(app.pluginManager.getFeature(PricingSynchronizeFeature::class.java))
    }
}
