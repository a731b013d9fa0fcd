package ru.gardetra.sbis.showcase.purchasedetails

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.evlaria.clients.common.generated.CartInstanceParams
import ru.evlaria.clients.common.generated.OrderFlowType
import ru.gardetra.saby.clients.cart.generated.CartManager
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.evlaria.clients.brand.sampleshop.MainActivity
import ru.gardetra.brands.declaration.purchase_list.PurchaseListFragmentProvider
import ru.gardetra.brands.declaration.purchase_list.PurchaseListParams
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider
import ru.gardetra.showcase.ShowcaseScreens
import ru.gardetra.showcase.ShowcaseScreens.clickableAncestor
import ru.gardetra.showcase.ShowcaseScreens.findText
import ru.gardetra.showcase.ShowcaseScreens.launch
import ru.gardetra.showcase.ShowcaseScreens.screen
import ru.gardetra.showcase.ShowcaseScreens.texts
import ru.evlaria.clients.brand.sampleshop.waitUntil
import ru.obnera.declaration.feature.purchasedetails.ui.PurchaseDetailsFragmentProvider
import ru.obnera.models.model.purchase.PurchaseDetailsParamBy
import java.util.UUID

/** SC-12..SC-17: the purchase details screen, opened from the brand purchase list or by its provider. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = ShowcaseScreens.TALL_SCREEN)
class PurchaseDetailsTest {

    private val app get() = ShowcaseScreens.app

    /** The details of the order [combinedId] opened over the main screen as the purchase list opens them. */
    private fun MainActivity.openDetails(uuid: String, combinedId: String): androidx.fragment.app.Fragment {
        val details = app.pluginManager.getFeature(PurchaseDetailsFragmentProvider::class.java)!!
            .getPurchaseDetailsFragment(PurchaseDetailsParamBy.ByPurchase(UUID.fromString(uuid), combinedId))
        val container = app.pluginManager.getFeature(ContainerFrameIdProvider::class.java)!!.containerFrameId
        supportFragmentManager.beginTransaction().add(container, details, DETAILS).addToBackStack(DETAILS).commit()
        return details
    }

    @Test
    fun `SC-12 a delivery order opened from the purchase list shows its status, items, total, delivery time and map`() {
        val activity = launch().get()
        val list = app.pluginManager.getFeature(PurchaseListFragmentProvider::class.java)!!
            .getPurchaseListFragment(PurchaseListParams(SAMPLE_SPP, -1, false, "7700000000", 42, 7, ru.gardetra.brands.purchase.R.string.purchase_empty_stub_view_title))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, list, "purchases").commitNow()
        waitUntil { findText(list.requireView(), "Латте, Круассан") != null }
        clickableAncestor(findText(list.requireView(), "Латте, Круассан")!!).performClick()

        waitUntil { activity.screen(DETAILS)?.view?.let { findText(it, "Курьер в пути") } != null }
        val root = activity.screen(DETAILS)!!.requireView()
        val shown = texts(root)
        assertTrue(shown.toString(), "Sample shop" in shown)
        assertTrue(shown.toString(), "Латте × 5 — 1100.00 ₽" in shown)
        assertTrue(shown.toString(), "Итого: 1250.00 ₽" in shown)
        assertTrue(shown.toString(), "Доставка ≈ 40 мин" in shown)
        assertTrue(root.requireViewById<View>(R.id.purchase_details_map_container).isShown)
        assertTrue(findText(root, "Отменить") != null)
    }

    @Test
    fun `SC-12 an order that the core does not know closes the details with an informer`() {
        val activity = launch().get()
        activity.openDetails("9e5a6f80-0b01-4c11-9a01-00000000ffff", "no-such-order")
        waitUntil { activity.screen(DETAILS) == null }
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }

    /** The shown view with [text] below the details screen or in one of its dialogs. */
    private fun MainActivity.shownText(text: String): android.widget.TextView? {
        val details = screen(DETAILS) ?: return null
        return (listOfNotNull(details.view) + details.childFragmentManager.fragments.mapNotNull { it.view })
            .firstNotNullOfOrNull { findText(it, text) }
    }

    private fun record(combinedId: String) =
        NativeCoreData.table("purchase_details").map { it.asJsonObject }.single { it.get("combinedId").asString == combinedId }

    @Test
    fun `SC-13 repeat puts the order's items into the company's cart and opens the order flow`() {
        val activity = launch().get()
        activity.openDetails("9e5a6f80-0b01-4c11-9a01-000000009001", "order-9001")
        waitUntil { activity.shownText("Повторить") != null }
        activity.shownText("Повторить")!!.performClick()

        waitUntil { activity.screen("order_flow") != null }
        val cart = CartManager.of(CartInstanceParams(SAMPLE_SHOP, OrderFlowType.FOOD_DELIVERY, null))
        assertEquals(2, cart.count("menu-cappuccino"))
        assertEquals(1, cart.count("menu-breakfast"))
    }

    @Test
    fun `SC-13 an order with nothing left in the menu shows the repeat error and keeps the button`() {
        val activity = launch().get()
        activity.openDetails("9e5a6f80-0b01-4c11-9a01-000000009002", "order-9002")
        waitUntil { activity.shownText("Повторить") != null }
        activity.shownText("Повторить")!!.performClick()

        waitUntil { ShadowToast.getTextOfLatestToast() == "Позиций заказа больше нет в меню" }
        assertTrue(activity.shownText("Повторить")!!.isEnabled)
        assertNull(activity.screen("order_flow"))
    }

    @Test
    fun `SC-14 cancel asks for confirmation, then the order is cancelled and its status updated`() {
        val activity = launch().get()
        activity.openDetails("9e5a6f80-0b01-4c11-9a01-000000009003", "order-9003")
        waitUntil { activity.shownText("Отменить") != null }
        activity.shownText("Отменить")!!.performClick()
        waitUntil { activity.shownText("Отменить заказ?") != null }
        assertEquals("ACTIVE", record("order-9003").get("state").asString)

        activity.shownText("Да")!!.performClick()
        waitUntil { activity.shownText("Отменён") != null }
        assertEquals("CANCELLED", record("order-9003").get("state").asString)
        assertNull(activity.shownText("Отменить"))
        assertNull(activity.shownText("Отменить заказ?"))
    }

    @Test
    fun `SC-14 an order the core no longer lets cancel shows the cancel error`() {
        val activity = launch().get()
        activity.openDetails("9e5a6f80-0b01-4c11-9a01-000000009004", "order-9004")
        waitUntil { activity.shownText("Отменить") != null }
        record("order-9004").addProperty("state", "DONE")
        activity.shownText("Отменить")!!.performClick()
        waitUntil { activity.shownText("Да") != null }
        activity.shownText("Да")!!.performClick()

        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.purchase_details_cancel_order_error) }
    }

    private companion object {
        val SAMPLE_SHOP: UUID = UUID.fromString("5a1f2c40-53b2-11ec-a153-0433982a2283")
        const val DETAILS = "purchase_details"
        val SAMPLE_SPP: UUID = UUID.fromString("cff70800-53b2-11ec-a153-0433982a2283")
    }
}
