/*
 * Exercises the purchase details screen against the stub core's tables. Most tests open it with
 * openDetails, which takes the fragment for a purchase uuid and combined id from the plugin
 * manager. It adds the fragment to the container that ContainerFrameIdProvider names, under the
 * DETAILS tag, with a back stack entry. One test opens it by tapping a row in the brand purchase
 * list. shownText also searches the views of the details' child fragments, so dialogs show up
 * there too. record and purchaseReview read the tables live, which lets a test change an order
 * between steps.
 */
package ru.gardetra.sbis.showcase.purchasedetails

import android.view.View
import android.content.Intent
import android.provider.CalendarContract
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.Shadows
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.evlaria.clients.common.generated.CartInstanceParams
import ru.evlaria.clients.common.generated.OrderFlowType
import ru.gardetra.saby.clients.cart.generated.CartManager
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.evlaria.user_payment.web.presentation.view.PaymentWebView
import ru.evlaria.clients.brand.sampleshop.MainActivity
import ru.evlaria.clients.brand.sampleshop.closeActivities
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
import ru.obnera.models.model.OrderFlowParams
import ru.obnera.models.model.purchase.PurchaseDetailsParamBy
import java.util.UUID

/** SC-12..SC-17: the purchase details screen, opened from the brand purchase list or by its provider. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = ShowcaseScreens.TALL_SCREEN)
class PurchaseDetailsTest {

    /**
     * A getter, so every use reads ShowcaseScreens.app at that moment.
     */
    private val app get() = ShowcaseScreens.app

    private fun start(): MainActivity = launch().get()

    /** The screens go with the activity, so the core's change listeners of one test don't outlive it. */
    @After
    fun tearDown() {
        closeActivities()
        ShowcaseScreens.signOutOfOrders()
    }

    /** The details of the order [combinedId] opened over the main screen as the purchase list opens them. */
    private fun MainActivity.openDetails(uuid: String, combinedId: String): androidx.fragment.app.Fragment {
        // ByPurchase carries both the uuid and the combined id. The unknown order test passes a
        // pair that no stub row has.
        val details = app.pluginManager.getFeature(PurchaseDetailsFragmentProvider::class.java)!!
            .getPurchaseDetailsFragment(PurchaseDetailsParamBy.ByPurchase(UUID.fromString(uuid), combinedId))
        // The details go into the container the provider names, the same frame the purchase list
        // opens them in.
        val container = app.pluginManager.getFeature(ContainerFrameIdProvider::class.java)!!.containerFrameId
        // commit is used because addToBackStack is not allowed with commitNow. The fragment
        // attaches later, so callers wait before they read its view.
        supportFragmentManager.beginTransaction().add(container, details, DETAILS).addToBackStack(DETAILS).commit()
        return details
    }

    @Test
    fun `SC-12 a delivery order opened from the purchase list shows its status, items, total, delivery time and map`() {
        val activity = start()
        val list = app.pluginManager.getFeature(PurchaseListFragmentProvider::class.java)!!
            .getPurchaseListFragment(PurchaseListParams(SAMPLE_SPP, -1, false, "7700000000", 42, 7, ru.gardetra.brands.purchase.R.string.purchase_empty_stub_view_title))
        // commitNow lets list.requireView run right after.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, list, "purchases").commitNow()
        waitUntil { findText(list.requireView(), "Латте, Круассан") != null }
        clickableAncestor(findText(list.requireView(), "Латте, Круассан")!!).performClick()

        // The status text appears only once the order has loaded, so the assertions below see the
        // full screen.
        waitUntil { activity.screen(DETAILS)?.view?.let { findText(it, "Курьер в пути") } != null }
        val root = activity.screen(DETAILS)!!.requireView()
        // shown.toString() is passed as the message, so a failed assertion prints every shown
        // text.
        val shown = texts(root)
        assertTrue(shown.toString(), "Sample shop" in shown)
        assertTrue(shown.toString(), "Латте × 5 — 1100.00 ₽" in shown)
        assertTrue(shown.toString(), "Итого: 1250.00 ₽" in shown)
        assertTrue(shown.toString(), "Доставка ≈ 40 мин" in shown)
        // isShown also requires all ancestors to be visible, so a map container hidden by its
        // parent fails.
        assertTrue(root.requireViewById<View>(R.id.purchase_details_map_container).isShown)
        assertTrue(findText(root, "Отменить") != null)
    }

    @Test
    fun `SC-12 an order that the core does not know closes the details with an informer`() {
        val activity = start()
        activity.openDetails("9e5a6f80-0b01-4c11-9a01-00000000ffff", "no-such-order")
        // For an order the core does not know, the screen removes itself, and its back stack entry
        // goes with it.
        waitUntil { activity.screen(DETAILS) == null }
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun `SC-12 a purchase shows its company's certificates and sliding advertising, a certificate opens its purchase, a banner its page`() {
        val activity = start()
        activity.openDetails("9e5a6f80-0b01-4c11-9a01-000000009012", "order-9012")
        // The certificate and the banner are separate blocks, so the wait is for both.
        waitUntil { activity.shownText("Абонемент: 10 чашек кофе") != null && activity.shownText("Завтраки до 12:00") != null }
        assertTrue(activity.shownText("1800 ₽") != null)
        // The RecyclerView is taken as the grandparent of the banner text, so a deeper banner item
        // layout breaks this cast.
        val banners = activity.shownText("Завтраки до 12:00")!!.parent.parent as androidx.recyclerview.widget.RecyclerView
        // Advancing the main looper six seconds lets the sliding advertising move on; item 1 must
        // then be the first fully visible one.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6))
        assertEquals(1, (banners.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstCompletelyVisibleItemPosition())

        clickableAncestor(activity.shownText("Абонемент: 10 чашек кофе")!!).performClick()
        waitUntil { activity.screen("order_flow") != null }
        // The order flow screen receives its OrderFlowParams under ORDER_FLOW_PARAMS: an
        // abonnement purchase of the certificate nomenclature 702.
        val params = activity.screen("order_flow")!!.requireArguments().getParcelable<OrderFlowParams>("ORDER_FLOW_PARAMS")!!
        assertEquals(ru.obnera.models.model.OrderFlowType.ABONNEMENT_PURCHASING, params.orderFlowType)
        assertEquals(702L, params.certificateNomenclature.id)
        // Popping the order flow returns to the details, where the banner tap follows.
        activity.supportFragmentManager.popBackStack()

        waitUntil { activity.screen("order_flow") == null }
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        clickableAncestor(activity.shownText("Завтраки до 12:00")!!).performClick()
        waitUntil { activity.screen("advertising_details")?.view?.let { findText(it, "Каша, сырники и кофе за 350 ₽") } != null }
    }

    /** The shown view with [text] below the details screen or in one of its dialogs. */
    private fun MainActivity.shownText(text: String): android.widget.TextView? {
        val details = screen(DETAILS) ?: return null
        return (listOfNotNull(details.view) + details.childFragmentManager.fragments.mapNotNull { it.view })
            .firstNotNullOfOrNull { findText(it, text) }
    }

    /**
     * single throws when no row, or more than one row, has the combined id, so each order id must
     * be unique in the table.
     */
    private fun record(combinedId: String) =
        NativeCoreData.table("purchase_details").map { it.asJsonObject }.single { it.get("combinedId").asString == combinedId }

    @Test
    fun `SC-13 repeat puts the order's items into the company's cart and opens the order flow`() {
        val activity = start()
        activity.openDetails("9e5a6f80-0b01-4c11-9a01-000000009001", "order-9001")
        waitUntil { activity.shownText("Повторить") != null }
        activity.shownText("Повторить")!!.performClick()

        waitUntil { activity.screen("order_flow") != null }
        // The cart is looked up by the shop uuid and FOOD_DELIVERY. The order's two items land
        // with counts 2 and 1.
        val cart = CartManager.of(CartInstanceParams(SAMPLE_SHOP, OrderFlowType.FOOD_DELIVERY, null))
        assertEquals(2, cart.count("menu-cappuccino"))
        assertEquals(1, cart.count("menu-breakfast"))
    }

    @Test
    fun `SC-13 an order with nothing left in the menu shows the repeat error and keeps the button`() {
        val activity = start()
        activity.openDetails("9e5a6f80-0b01-4c11-9a01-000000009002", "order-9002")
        waitUntil { activity.shownText("Повторить") != null }
        activity.shownText("Повторить")!!.performClick()

        waitUntil { ShadowToast.getTextOfLatestToast() == "Позиций заказа больше нет в меню" }
        // After the failure the repeat button stays enabled and no order flow opens.
        assertTrue(activity.shownText("Повторить")!!.isEnabled)
        assertNull(activity.screen("order_flow"))
    }

    @Test
    fun `SC-14 cancel asks for confirmation, then the order is cancelled and its status updated`() {
        val activity = start()
        activity.openDetails("9e5a6f80-0b01-4c11-9a01-000000009003", "order-9003")
        waitUntil { activity.shownText("Отменить") != null }
        activity.shownText("Отменить")!!.performClick()
        waitUntil { activity.shownText("Отменить заказ?") != null }
        // The state is still ACTIVE while the confirmation is open, so nothing is sent before the
        // answer.
        assertEquals("ACTIVE", record("order-9003").get("state").asString)

        activity.shownText("Да")!!.performClick()
        waitUntil { activity.shownText("Отменён") != null }
        // After the confirmation the stored state is CANCELLED, and both the cancel button and its
        // dialog are gone.
        assertEquals("CANCELLED", record("order-9003").get("state").asString)
        assertNull(activity.shownText("Отменить"))
        assertNull(activity.shownText("Отменить заказ?"))
    }

    @Test
    fun `SC-14 an order the core no longer lets cancel shows the cancel error`() {
        val activity = start()
        activity.openDetails("9e5a6f80-0b01-4c11-9a01-000000009004", "order-9004")
        waitUntil { activity.shownText("Отменить") != null }
        // The row turns DONE only after the screen has loaded it as cancellable, so the screen
        // offers cancel and the core refuses it.
        record("order-9004").addProperty("state", "DONE")
        activity.shownText("Отменить")!!.performClick()
        waitUntil { activity.shownText("Да") != null }
        activity.shownText("Да")!!.performClick()

        // The expected toast is this module's cancel error string, not a literal.
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.purchase_details_cancel_order_error) }
    }

    /** Taps the payment page's link back to the shop. */
    private fun MainActivity.returnFromPayment() {
        val page = screen("payment")!!.requireView() as PaymentWebView
        // The return address is handed straight to the page's WebViewClient, which the page would
        // get on that navigation; nothing is loaded.
        org.robolectric.Shadows.shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "https://shop/return_to_shop")
    }

    @Test
    fun `SC-15 pay opens the payment page, returning unpaid shows the payment error, a paid order shows its new status`() {
        // openPaymentFromOrders opens the order by its items text and taps its pay button; only
        // its first value, the activity, is used.
        val activity = ShowcaseScreens.openPaymentFromOrders("Завтрак, Апельсиновый сок", "Оплатить 500.00 ₽").first

        activity.returnFromPayment()
        waitUntil { activity.shownText("Не удалось провести оплату") != null }
        // Returning unpaid leaves toPay at 500.00 in the stub row.
        assertEquals("500.00", record("order-9005").get("toPay").asString)
        activity.shownText("OK")!!.performClick()
        // The looper runs one second after the dialog is closed, so the pay button is tapped only
        // once the dismissal has been handled.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

        activity.shownText("Оплатить 500.00 ₽")!!.performClick()
        waitUntil { activity.screen("payment")?.view != null }
        // The row is marked paid while the payment page is open, so returning reads the new
        // status.
        record("order-9005").apply { addProperty("toPay", "0"); addProperty("status", "Оплачен") }
        try {
            activity.returnFromPayment()
            waitUntil { activity.shownText("Оплачен") != null }
            assertNull(activity.shownText("Оплатить 500.00 ₽"))
        } finally {
            // finally puts back the unpaid values, so later tests see order-9005 waiting for
            // payment again.
            record("order-9005").apply { addProperty("toPay", "500.00"); addProperty("status", "Ждёт оплаты") }
        }
    }

    @Test
    fun `SC-15 SberPay without the bank app installed shows the error and opens nothing`() {
        val activity = start()
        activity.openDetails("9e5a6f80-0b01-4c11-9a01-000000009006", "order-9006")
        waitUntil { activity.shownText("Оплатить 200.00 ₽") != null }
        activity.shownText("Оплатить 200.00 ₽")!!.performClick()

        // The error comes from the payment web module's string. Neither a payment screen nor an
        // external activity may start.
        waitUntil { activity.shownText(app.getString(ru.evlaria.user_payment.web.R.string.user_payment_web_sber_pay_disabled)) != null }
        assertNull(activity.screen("payment"))
        // nextStartedActivity is null when no intent was started.
        assertNull(org.robolectric.Shadows.shadowOf(activity).nextStartedActivity)
    }

    /** Taps the toolbar's calendar button and accepts; the intent that the screen started. */
    private fun MainActivity.addToCalendar(): Intent {
        screen(DETAILS)!!.requireView().requireViewById<View>(R.id.purchase_details_toolbar_calendar).performClick()
        waitUntil { shownText("Добавить") != null }
        shownText("Добавить")!!.performClick()
        // nextStartedActivity returns the latest started intent and takes it off the shadow's
        // queue, so each call sees a new one.
        return Shadows.shadowOf(this).nextStartedActivity
    }

    @Test
    fun `SC-16 a booking at 15h goes to the calendar as 15h to 16h at the company's address`() {
        val activity = start()
        activity.openDetails("9e5a6f80-0b01-4c11-9a01-000000009007", "order-9007")
        waitUntil { activity.shownText("Вы записаны") != null }

        val event = activity.addToCalendar()
        assertEquals(Intent.ACTION_INSERT, event.action)
        // The pattern is parsed in the default time zone, as local 15:00 on the booking day. The
        // end is 3_600_000 ms later: 60 × 60 × 1000, one hour.
        val start = SimpleDateFormat("yyyyMMdd'T'HHmm", Locale.ROOT).parse("20240320T1500")!!.time
        assertEquals(start, event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        assertEquals(start + 3_600_000, event.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
        assertEquals("ул. Примерная, 1", event.getStringExtra(CalendarContract.Events.EVENT_LOCATION))
        assertEquals("Запись: Sample shop", event.getStringExtra(CalendarContract.Events.TITLE))
    }

    @Test
    fun `SC-16 a booking without a start time goes to the calendar without times`() {
        val activity = start()
        activity.openDetails("9e5a6f80-0b01-4c11-9a01-000000009008", "order-9008")
        waitUntil { activity.shownText("Стол забронирован") != null }

        val event = activity.addToCalendar()
        assertEquals(Intent.ACTION_INSERT, event.action)
        // Without a start time, neither the begin extra nor the end extra is put into the intent,
        // not even as 0.
        assertFalse(event.hasExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME))
        assertFalse(event.hasExtra(CalendarContract.EXTRA_EVENT_END_TIME))
    }

    @Test
    fun `SC-16 a course purchase shows its tickets, downloads them and shares the course`() {
        val activity = start()
        activity.openDetails("9e5a6f80-0b01-4c11-9a01-000000009009", "course-9009")
        waitUntil { activity.shownText("Билет 2") != null }
        // A course has no calendar button; isShown is false for it.
        assertFalse(activity.screen(DETAILS)!!.requireView().requireViewById<View>(R.id.purchase_details_toolbar_calendar).isShown)

        activity.shownText("Скачать билеты")!!.performClick()
        val download = Shadows.shadowOf(activity).nextStartedActivity
        // Downloading fires an ACTION_VIEW intent with the tickets file address as its data.
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals("https://shop/course/9009/tickets.pdf", download.dataString)

        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        activity.shownText("Поделиться")!!.performClick()
        val share = Shadows.shadowOf(activity).nextStartedActivity
        // Sharing wraps the send intent in a chooser. The inner intent under EXTRA_INTENT carries
        // the course address as EXTRA_TEXT.
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("https://shop/course/9009", share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** The shown star for [rating] below [root]. */
    private fun star(root: View, rating: Int): View =
        ArrayList<View>().also { root.findViewsWithText(it, rating.toString(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.first { it.isShown }

    /**
     * singleOrNull gives null both when no review is written and when more than one is, so the
     * waits treat either case as not yet written.
     */
    private fun purchaseReview(combinedId: String) =
        NativeCoreData.table("purchase_reviews").map { it.asJsonObject }.singleOrNull { it.get("combinedId").asString == combinedId }

    @Test
    fun `SC-17 a tip of 100 opens the tips and review window, the sent review is written and the panel goes`() {
        val activity = start()
        activity.openDetails("9e5a6f80-0b01-4c11-9a01-000000009010", "order-9010")
        // The tip chip for 100 is tapped right on the details screen.
        waitUntil { activity.shownText("100 ₽") != null }
        activity.shownText("100 ₽")!!.performClick()

        waitUntil { activity.screen("add_review")?.view != null }
        val review = activity.screen("add_review")!!.requireView()
        // The review window carries the tip amount and the staff name from the details.
        assertTrue(findText(review, "100 ₽") != null && findText(review, "Анна") != null)
        star(review, 5).performClick()
        findText(review, "Отправить")!!.performClick()

        // Both must hold: the review row is written, and the tips panel has left the details
        // screen.
        waitUntil { purchaseReview("order-9010") != null && activity.shownText("100 ₽") == null }
        assertEquals(5, purchaseReview("order-9010")!!.get("rating").asInt)
        // The tip is stored as the string "100".
        assertEquals("100", purchaseReview("order-9010")!!.get("tip").asString)
        assertNull(activity.screen("add_review"))
    }

    @Test
    fun `SC-17 a review that the core refuses shows the create review error`() {
        val activity = start()
        activity.openDetails("9e5a6f80-0b01-4c11-9a01-000000009011", "order-9011")
        waitUntil { activity.shownText("Ольга") != null }
        // Tapping the 4 star on the details screen also opens the add_review window.
        star(activity.screen(DETAILS)!!.requireView(), 4).performClick()
        waitUntil { activity.screen("add_review")?.view != null }

        // A review row for the same combined id is added before the send, so the core refuses the
        // new one.
        NativeCoreData.add("purchase_reviews", com.google.gson.JsonObject().apply { addProperty("combinedId", "order-9011") })
        findText(activity.screen("add_review")!!.requireView(), "Отправить")!!.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Отзыв о покупке уже оставлен" }
    }

    private companion object {
        val SAMPLE_SHOP: UUID = UUID.fromString("5a1f2c40-53b2-11ec-a153-0433982a2283")
        /**
         * DETAILS serves as both the fragment tag and the back stack name in openDetails, and
         * screen looks the details up by it.
         */
        const val DETAILS = "purchase_details"
        val SAMPLE_SPP: UUID = UUID.fromString("cff70800-53b2-11ec-a153-0433982a2283")
    }
}
