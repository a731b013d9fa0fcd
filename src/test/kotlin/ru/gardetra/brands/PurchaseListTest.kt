/*
 * Opens the purchase list from the plugin manager over a launched showcase activity and checks it
 * against the purchases table that NativeCoreData serves. The first test expects a certificates
 * row with two items and opens the details of a received purchase. The second taps a purchase
 * whose receipt is pending and expects a toast instead of the details screen. It then deletes
 * through each row's swipe menu: a present purchase leaves both the screen and the table, while
 * one already gone from the table makes an alert dialog show.
 */
package ru.gardetra.brands

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import ru.evlaria.clients.brand.sampleshop.MainActivity
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.evlaria.clients.brand.sampleshop.waitUntil
import ru.gardetra.brands.declaration.purchase_list.PurchaseListFragmentProvider
import ru.gardetra.brands.declaration.purchase_list.PurchaseListParams
import ru.gardetra.brands.purchase.R
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.swipeablelayout.SwipeableLayout
import ru.gardetra.showcase.ShowcaseScreens
import ru.gardetra.showcase.ShowcaseScreens.clickableAncestor
import ru.gardetra.showcase.ShowcaseScreens.findText
import ru.gardetra.showcase.ShowcaseScreens.launch
import ru.gardetra.showcase.ShowcaseScreens.screen
import java.util.UUID

/** SC-05: the brand purchase list, the main screen's Orders tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = ShowcaseScreens.TALL_SCREEN)
class PurchaseListTest {

    @After
    fun close() = closeActivities()

    private fun MainActivity.openPurchases(): View {
        // PurchaseListParams takes SAMPLE_SPP and fixed values, and commitNow attaches the
        // fragment synchronously so requireView can return its view at once.
        val list = ShowcaseScreens.app.pluginManager.getFeature(PurchaseListFragmentProvider::class.java)!!
            .getPurchaseListFragment(PurchaseListParams(SAMPLE_SPP, -1, false, "7700000000", 42, 7, R.string.purchase_empty_stub_view_title))
        supportFragmentManager.beginTransaction().add(android.R.id.content, list, "purchases").commitNow()
        return list.requireView()
    }

    @Test
    fun `SC-05 the purchases list shows the certificates row and the purchases, a received purchase opens its details`() {
        val activity = launch().get()
        val root = activity.openPurchases()
        // The purchase whose items read "Латте, Круассан" appearing marks the list as loaded
        // before its certificates row is counted.
        waitUntil { findText(root, "Латте, Круассан") != null }
        val certificates = root.requireViewById<RecyclerView>(ru.obnera.design.R.id.obnera_design_certificate_list_id)
        assertEquals(2, certificates.adapter!!.itemCount)

        clickableAncestor(findText(root, "Латте, Круассан")!!).performClick()
        waitUntil { activity.screen("purchase_details") != null }
    }

    @Test
    fun `SC-05 a pending receipt shows an informer instead of opening, swipe delete removes a purchase or alerts on failure`() {
        val activity = launch().get()
        val root = activity.openPurchases()
        waitUntil { findText(root, "Чек ещё не получен") != null }
        clickableAncestor(findText(root, "Чек ещё не получен")!!).performClick()
        // The pending receipt must show purchase_receipt_pending_info as a toast, and the next
        // line checks that no details screen opened.
        waitUntil { ShadowToast.getTextOfLatestToast() == ShowcaseScreens.app.getString(R.string.purchase_receipt_pending_info) }
        assertNull(activity.screen("purchase_details"))

        root.swipeDelete("Капучино")
        waitUntil { findText(root, "Капучино") == null }
        // The row with DELETED's uuid must be gone from the stub table, not only from the screen.
        assertTrue(NativeCoreData.table("purchases").none { it.asJsonObject["uuid"].asString == DELETED.toString() })

        // The VANISHED row is removed straight from the table while the screen still lists it, so
        // the following swipe delete fails and must show an alert.
        NativeCoreData.table("purchases").removeAll { it.asJsonObject["uuid"].asString == VANISHED.toString() }
        root.swipeDelete("Апельсиновый сок")
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
    }

    /** Opens the swipe menu of the purchase with [items] and taps its delete button. */
    private fun View.swipeDelete(items: String) {
        // The cast throws ClassCastException if the purchase row's nearest clickable ancestor is
        // not a SwipeableLayout; "Удалить" is searched only inside that row after open.
        val swipeable = clickableAncestor(findText(this, items)!!) as SwipeableLayout
        swipeable.open()
        findText(swipeable, "Удалить")!!.performClick()
    }

    private companion object {
        val SAMPLE_SPP: UUID = UUID.fromString("cff70800-53b2-11ec-a153-0433982a2283")
        val DELETED: UUID = UUID.fromString("9e5a6f80-0b01-4c11-9a01-000000000004")
        val VANISHED: UUID = UUID.fromString("9e5a6f80-0b01-4c11-9a01-000000000005")
    }
}
