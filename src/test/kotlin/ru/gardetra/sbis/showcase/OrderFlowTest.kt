/*
 * Robolectric tests for salon bookings and food delivery orders, run through the real screens on a
 * tall screen. The helpers build on each other. salonMenu launches MainActivity with an emptied
 * cart and puts the chips menu into the container frame. toCart adds one item and opens the cart.
 * toDateTimeStep goes on to the master and time steps, and toDeliveryCheckout goes on to the final
 * delivery step. The tests then read results from NativeCoreData tables, from CartManager and from
 * the intent the activity started. close runs after each test, here and through
 * DeliveryAddressEditorTest, and resets the shared session, agreements, both carts and the
 * purchases the tests made.
 */
package ru.gardetra.sbis.showcase

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import ru.evlaria.clients.brand.sampleshop.idleUntil
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.evlaria.clients.brand.sampleshop.buildActivity
import ru.evlaria.clients.brand.sampleshop.waitUntil
import ru.gardetra.brands.company_details.presentation.view.CompanyDetailsHostFragment
import ru.gardetra.showcase.ShowcaseScreens
import ru.obnera.models.model.CompanyDetailsAboutResult
import ru.obnera.models.model.company_config.CompanyWidgetSettings
import java.util.UUID
import com.google.gson.JsonParser
import ru.obnera.declaration.feature.purchasedetails.ui.PurchaseDetailsFragmentProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService
import ru.gardetra.sbis.login.CoreSession
import ru.obnera.declaration.feature.orderflow.ui.OrderFlowHostFragmentProvider
import ru.obnera.models.model.OrderFlowParams
import ru.evlaria.clients.brand.sampleshop.MainActivity
import ru.evlaria.user_payment.model.PaymentOption
import ru.evlaria.user_payment.model.PaymentType
import ru.gardetra.sbis.showcase.loyalty_payment.presentation.presenter.PaymentOptionOrderComparator
import ru.evlaria.clients.common.generated.CartInstanceParams
import ru.evlaria.clients.common.generated.OrderFlowType as CoreOrderFlowType
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuFragmentProvider
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuParams
import ru.obnera.models.model.CatalogType
import ru.obnera.models.model.OrderFlowType
import ru.obnera.models.model.purchase.PurchaseDetailsParamBy
import ru.gardetra.saby.clients.cart.generated.CartManager
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListPriceType
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.catalog_item_details.presentation.view.CatalogItemDetailsFragment
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider
import ru.gardetra.showcase.ShowcaseScreens.app
import ru.gardetra.showcase.ShowcaseScreens.findText

/** SC-07, SC-18, SC-22, SC-23, SC-26: a salon booking and a delivery order from the menu's cart through the order flow. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class OrderFlowTest {

    /** Screens of a finished test stop listening to the core; its carts and bookings go. */
    @After
    fun close() {
        closeActivities()
        // Logging out keeps a sign-in from toDeliveryCheckout or DeliveryAddressEditorTest from
        // reaching the next test.
        CoreSession.logout()
        // toList makes a separate list first, so rows are removed from the table while iterating
        // over a copy rather than over the table itself.
        NativeCoreData.table("user_agreements").let { table -> table.toList().forEach(table::remove) }
        // Both carts are cleared under the same company and flow keys that salonMenu uses.
        CartManager.of(CartInstanceParams(UUID.fromString(SALON), CoreOrderFlowType.BEAUTY_SERVICE_BOOKING, null)).clear()
        CartManager.of(CartInstanceParams(UUID.fromString(SHOP), CoreOrderFlowType.FOOD_DELIVERY, null)).clear()
        val purchases = NativeCoreData.table("purchases")
        // Only the salon's bookings and the purchases with a delivery address are removed; all
        // other purchase rows stay for the other tests.
        purchases.filter { it.asJsonObject.get("companyUuid")?.asString == SALON || it.asJsonObject.has("address") }.forEach { purchases.remove(it) }
    }

    /**
     * Depth-first flattening with the parent before its children: a group with two leaf children
     * gives the list [group, child0, child1].
     */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The salon (or the shop's delivery) menu over the main screen, with an empty cart. */
    private fun salonMenu(shop: Boolean = false): Pair<FragmentActivity, View> {
        val company = UUID.fromString(if (shop) SHOP else SALON)
        val flow = if (shop) OrderFlowType.FOOD_DELIVERY else OrderFlowType.BEAUTY_SERVICE_BOOKING
        // The model's flow type is mapped to the core enum by name; valueOf throws if the core
        // enum has no constant with that name.
        CartManager.of(CartInstanceParams(company, CoreOrderFlowType.valueOf(flow.name), null)).clear()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup moves the activity through create, start and resume before the menu is inserted.
        val activity = buildActivity(MainActivity::class.java, intent).setup().get()
        idleUntil(5_000) { false }
        val params = ChipsMenuParams(
            companyUuid = company, clientId = if (shop) 42 else 51, salePointId = if (shop) 7 else 9, createOrderAvailable = true,
            orderFlowType = flow, catalogType = if (shop) CatalogType.RESTAURANT_MENU else CatalogType.BEAUTY_SERVICES,
            priceType = MenuListPriceType.CATALOG, preOrderAvailable = false
        )
        val menu = app.pluginManager.getFeature(ChipsMenuFragmentProvider::class.java)!!.getChipsMenuFragment(params)
        val container = app.pluginManager.getFeature(ContainerFrameIdProvider::class.java)!!.containerFrameId
        val host = activity.findViewById<View>(container)!!
        // The menu goes into the child fragment manager of the fragment whose view holds the
        // container frame, since that fragment owns the frame; first throws if no fragment holds
        // it.
        activity.supportFragmentManager.fragments.first { it.view?.findViewById<View>(container) === host }
            .childFragmentManager.beginTransaction().replace(container, menu).commitNow()
        idleUntil(5_000) { false }
        return activity to menu.requireView()
    }

    /** [item] of the menu put into the cart, and the cart panel open. */
    internal fun toCart(item: String, shop: Boolean = false): FragmentActivity {
        val (activity, menu) = salonMenu(shop)
        // views lists parents before children, so last picks the innermost group that holds both
        // the item name and a plus button, which is the item's row rather than the whole list.
        val row = views(menu).last { it is ViewGroup && findText(it, item) != null && findText(it, "+") != null }
        findText(row, "+")!!.performClick()
        idleUntil(5_000) { false }
        // The cart button is the first shown text view whose text contains the word for cart.
        views(menu).filterIsInstance<TextView>().first { it.isShown && it.text.contains("Корзина") }.performClick()
        waitUntil { activity.findViewById<View>(ru.gardetra.sbis.cart.R.id.cart_next_button)?.isShown == true }
        return activity
    }

    /** Books [service] with the first master: the order flow is open on the date and time step. */
    private fun toDateTimeStep(service: String): FragmentActivity {
        val activity = toCart(service)
        activity.findViewById<View>(ru.gardetra.sbis.cart.R.id.cart_next_button)!!.performClick()
        val root = activity.window.decorView
        waitUntil { findText(root, "Выбор специалиста") != null && findText(root, "Анна Смирнова") != null }
        // The walk goes up from the master's name to the nearest view with a click listener, which
        // is the clickable row of the first master.
        findText(root, "Анна Смирнова")!!.let { name -> generateSequence<View>(name) { it.parent as? View }.first { it.hasOnClickListeners() } }.performClick()
        waitUntil { findText(root, "Дата и время") != null && findText(root, "10:00") != null }
        return activity
    }

    /** Signed in, [item] of the shop's delivery menu in the cart, on to the last step with the saved address. */
    private fun toDeliveryCheckout(item: String): FragmentActivity {
        // The demo account has a saved address, so the flow goes straight to the final step with
        // that address.
        AuthService.instance().authByLogin("demo", "Passw0rd!")
        val activity = toCart(item, shop = true)
        activity.findViewById<View>(ru.gardetra.sbis.cart.R.id.cart_next_button)!!.performClick()
        waitUntil { findText(activity.window.decorView, "Доставка: ул. Ленина, 10, кв. 5, 150 ₽") != null }
        return activity
    }

    @Test
    fun `SC-22 salon services go through the master list and time picker to the booking, which becomes a purchase`() {
        val activity = toDateTimeStep("Стрижка")
        val root = activity.window.decorView
        findText(root, "14:30")!!.performClick()
        waitUntil { findText(root, "Оформление заказа") != null }
        assertNotNull(findText(root, "Анна Смирнова"))
        assertNotNull(findText(root, "Стрижка × 1"))
        assertNotNull(findText(root, "Итого: 1500 ₽"))
        findText(root, "Записаться")!!.performClick()
        // The order flow fragment leaves the manager once the booking is done.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("order_flow") == null }
        // The new booking is taken as the last row of the purchases table.
        val purchase = NativeCoreData.table("purchases").map { it.asJsonObject }.last()
        assertEquals("Стрижка", purchase.getAsJsonArray("items").single().asString)
        assertEquals(11, purchase.get("queueId").asInt)
        // The stored date ends with the chosen time written without a colon, so 14:30 becomes
        // T1430.
        assertTrue(purchase.get("date").asString.endsWith("T1430"))
        // The finish screen is the activity started after the flow closes, and its extra must
        // carry the new purchase's sale id.
        val finish = shadowOf(activity).nextStartedActivity
        val saleId = purchase.get("saleId").asLong
        @Suppress("DEPRECATION")
        assertEquals(PurchaseDetailsParamBy.BySaleId(saleId), finish.getParcelableExtra<PurchaseDetailsParamBy>("ORDER_FLOW_FINISH_SCREEN_SALE_ID"))
        val booked = NativeCoreData.table("booking_slots").map { it.asJsonObject }
        // The booked slot, day offset 2 at 14:30, must be gone from booking_slots; day offset 2 is
        // also the day SC-07 expects to be selected first.
        assertTrue(booked.none { it.get("dayOffset").asInt == 2 && it.get("time").asString == "14:30" })
    }

    @Test
    fun `SC-22 the comment typed in the last step's list goes with the booking`() {
        val activity = toDateTimeStep("Стрижка")
        val root = activity.window.decorView
        (views(root).first { it.id == ru.gardetra.showcase.bookingdatetimepicker.R.id.booking_date_time_picker_days } as ViewGroup).getChildAt(5).performClick()
        waitUntil { findText(root, "15:00") != null }
        findText(root, "15:00")!!.performClick()
        waitUntil { findText(root, "Итого: 1500 ₽") != null }
        // single fails unless exactly one edit text is shown, which here is the comment field.
        views(root).filterIsInstance<EditText>().single { it.isShown }.setText("Позвоните за час")
        findText(root, "Записаться")!!.performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("order_flow") == null }
        assertEquals("Позвоните за час", NativeCoreData.table("purchases").last().asJsonObject.get("comment").asString)
    }

    @Test
    fun `SC-22 a booking's purchase takes a sale id that no order's details hold and opens its own details`() {
        // next is one above the highest existing sale id; for sale ids 3 and 8 it is 9. max throws
        // if no purchase has a sale id.
        val next = NativeCoreData.records("purchases").mapNotNull { it.get("saleId")?.asLong }.max() + 1
        // The extra details record takes that sale id and carries a different status and position,
        // so if the booking reused the id, its details page would show that status.
        val other = JsonParser.parseString("""{"saleId": $next, "status": "Курьер в пути", "positions": [{"name": "Латте", "count": 5, "price": "220"}]}""")
        // This slot is added back in finally, because booking 18:00 removes it from booking_slots
        // and SC-07 still expects to see 18:00.
        val slot = JsonParser.parseString("""{"queueId": 11, "dayOffset": 2, "time": "18:00"}""")
        NativeCoreData.add("purchase_details", other)
        try {
            val activity = toDateTimeStep("Стрижка")
            val root = activity.window.decorView
            findText(root, "18:00")!!.performClick()
            waitUntil { findText(root, "Записаться") != null }
            findText(root, "Записаться")!!.performClick()
            waitUntil { activity.supportFragmentManager.findFragmentByTag("order_flow") == null }
            @Suppress("DEPRECATION")
            val sale = shadowOf(activity).nextStartedActivity.getParcelableExtra<PurchaseDetailsParamBy>("ORDER_FLOW_FINISH_SCREEN_SALE_ID")!!
            val details = app.pluginManager.getFeature(PurchaseDetailsFragmentProvider::class.java)!!.getPurchaseDetailsFragment(sale)
            val container = app.pluginManager.getFeature(ContainerFrameIdProvider::class.java)!!.containerFrameId
            activity.supportFragmentManager.beginTransaction().add(container, details, "details").addToBackStack("details").commit()
            // The details page counts as loaded once a text starting with the booked service
            // appears.
            waitUntil { details.view?.let { page -> ShowcaseScreens.texts(page).any { it.startsWith("Стрижка") } } == true }
            // The planted record's status must not appear, so the booking got a sale id of its
            // own.
            assertNull(findText(details.requireView(), "Курьер в пути"))
        } finally {
            // The cleanup runs even when the test fails, so the planted record and the used slot
            // never leak into other tests.
            NativeCoreData.remove("purchase_details", other)
            NativeCoreData.add("booking_slots", slot)
        }
    }

    @Test
    fun `SC-22 the company page's order button opens the order flow on the catalog step`() {
        val controller = ShowcaseScreens.launch()
        val activity = controller.get()
        waitUntil { findText(activity.window.decorView, "О компании") != null }
        val page = activity.supportFragmentManager.fragments.filterIsInstance<CompanyDetailsHostFragment>().first()
        // Setting this result on the host's child fragment manager acts as if the about widget
        // reported order buttons for food delivery.
        page.childFragmentManager.setFragmentResult(
            ABOUT_RESULT_KEY,
            bundleOf(ABOUT_RESULT_KEY to CompanyDetailsAboutResult(bigButtonType = CompanyWidgetSettings.ORDER_BUTTONS, orderFlowType = OrderFlowType.FOOD_DELIVERY))
        )
        waitUntil { activity.supportFragmentManager.findFragmentByTag("order_flow")?.isResumed == true }
        val flow = activity.supportFragmentManager.findFragmentByTag("order_flow")!!
        // The catalog step is the child fragment tagged CATALOG_ITEM_LIST inside the order flow.
        waitUntil { flow.childFragmentManager.findFragmentByTag("CATALOG_ITEM_LIST")?.isAdded == true }
        assertNotNull(findText(flow.requireView(), "Каталог"))
    }

    @Test
    fun `SC-07 the first free day is chosen, a day without time is not selectable, back returns to the masters`() {
        val activity = toDateTimeStep("Окрашивание")
        val root = activity.window.decorView
        val days = views(root).first { it.id == ru.gardetra.showcase.bookingdatetimepicker.R.id.booking_date_time_picker_days } as ViewGroup
        val cells = (0 until days.childCount).map { days.getChildAt(it) }
        // The first two days have no free time, so their cells are disabled.
        assertFalse(cells[0].isEnabled)
        assertFalse(cells[1].isEnabled)
        // The third cell, the first day with free time, starts out selected.
        assertTrue(cells[2].isSelected)
        // A click on a disabled day must not move the selection or change the shown times.
        cells[1].performClick()
        idleUntil(5_000) { false }
        assertTrue(cells[2].isSelected)
        assertNotNull(findText(root, "18:00"))
        cells[3].performClick()
        // Day four replaces the times: 18:00 disappears and 11:00 appears.
        waitUntil { findText(root, "18:00") == null && findText(root, "11:00") != null }
        // Back from the time step returns to the master list.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { findText(root, "Выбор специалиста") != null && findText(root, "Ольга Петрова") != null }
        findText(root, "Ольга Петрова")!!.let { name -> generateSequence<View>(name) { it.parent as? View }.first { it.hasOnClickListeners() } }.performClick()
        waitUntil { findText(root, "Нет свободного времени") != null }
        // The second master has no free time on the chosen day, so only the empty-time message
        // shows.
        assertNull(findText(root, "11:00"))
    }

    @Test
    fun `SC-07 days scrolled to the end load the next ones and the chosen day stays`() {
        val activity = toDateTimeStep("Окрашивание")
        val root = activity.window.decorView
        // The cast to RecyclerView gives access to the adapter count and to scrolling.
        val days = views(root).first { it.id == ru.gardetra.showcase.bookingdatetimepicker.R.id.booking_date_time_picker_days } as RecyclerView
        days.getChildAt(3).performClick()
        waitUntil { findText(root, "11:00") != null }
        val loaded = days.adapter!!.itemCount
        days.scrollToPosition(loaded - 1)
        // The large horizontal scroll pushes past the last cell so that the next days are loaded.
        days.scrollBy(10_000, 0)
        waitUntil { days.adapter!!.itemCount > loaded }
        idleUntil(2_000) { false }
        // After loading, the day chosen before the scroll is still selected, so its 11:00 is shown
        // and 18:00 is not.
        assertNotNull(findText(root, "11:00"))
        assertNull(findText(root, "18:00"))
    }

    @Test
    fun `SC-19 payment options follow the loyalty order, a type missing from it comes first`() {
        val options = listOf(PaymentType.ON_RECEIPT_CASH, PaymentType.ON_RECEIPT_CARD, PaymentType.SBER_PAY).map { PaymentOption(it) }
        // The comparator puts a type missing from the order list first and the listed ones in list
        // order: with card and then cash listed, the unlisted third type comes first, then card,
        // then cash.
        val sorted = options.sortedWith(PaymentOptionOrderComparator(listOf("ON_RECEIPT_CARD", "ON_RECEIPT_CASH")))
        assertEquals(listOf(PaymentType.SBER_PAY, PaymentType.ON_RECEIPT_CARD, PaymentType.ON_RECEIPT_CASH), sorted.map { it.type })
    }

    @Test
    fun `SC-26 a delivery cart counts the cutlery, minus only above zero`() {
        val activity = toCart("Латте", shop = true)
        // The cutlery row is the parent of its title view, and it is looked up anew on each call
        // because the cart may redraw it.
        fun row() = activity.findViewById<View>(ru.gardetra.sbis.cart.R.id.cart_number_of_cutlery_title)!!.parent as View
        assertNotNull(findText(row(), "Приборы"))
        assertNotNull(findText(row(), "0"))
        // At zero, no minus button is offered.
        assertNull(findText(row(), "−"))
        findText(row(), "+")!!.performClick()
        waitUntil { findText(row(), "1") != null }
        findText(row(), "+")!!.performClick()
        // The minus button shows once the count is above zero.
        waitUntil { findText(row(), "2") != null && findText(row(), "−") != null }
        findText(row(), "−")!!.performClick()
        waitUntil { findText(row(), "1") != null }
    }

    @Test
    fun `SC-26 a cart row's plus counts one more in the cart, a tap on the row opens the item's page`() {
        val activity = toCart("Латте", shop = true)
        // The same cart key as in close, so the count read here is the count cleanup later clears.
        val cart = CartManager.of(CartInstanceParams(UUID.fromString(SHOP), CoreOrderFlowType.FOOD_DELIVERY, null))
        // The row is the clickable ancestor of the item's name in the cart list; it is found again
        // on each call because counting may rebind the views.
        fun row() = findText(activity.findViewById(ru.gardetra.sbis.cart.R.id.cart_list)!!, "Латте")!!.let { name ->
            generateSequence<View>(name) { it.parent as? View }.first { it.hasOnClickListeners() }
        }
        assertNotNull(findText(row(), "1"))
        findText(row(), "+")!!.performClick()
        // The plus must raise both the stored count and the shown count to 2.
        waitUntil { cart.count("menu-latte") == 2 && findText(row(), "2") != null }
        row().performClick()
        // The tap on the row must open the item's details fragment showing the item's description.
        waitUntil {
            activity.supportFragmentManager.fragments.any {
                it is CatalogItemDetailsFragment && it.view?.let { page -> findText(page, "Эспрессо с горячим молоком") } != null
            }
        }
    }

    @Test
    fun `SC-23 a courier order to the saved address shows the delivery price and time`() {
        val root = toDeliveryCheckout("Латте").window.decorView
        // The delivery time line must name a chosen time and end with the nearest slot, 45 minutes
        // away.
        assertTrue(ShowcaseScreens.texts(root).any { it.startsWith("Ко времени ") && it.endsWith("(ближайшее через 45 мин)") })
        // The total of 370 includes the 150 ₽ delivery price shown in the address row.
        assertNotNull(findText(root, "Итого: 370 ₽"))
    }

    @Test
    fun `SC-18 the agreement is required, cash on receipt is chosen and the delivery order becomes a purchase paid so`() {
        val activity = toDeliveryCheckout("Латте")
        val root = activity.window.decorView
        // Online card payment is selected by default.
        waitUntil { findText(root, "Оплата: Картой онлайн") != null }
        findText(root, "Оформить заказ")!!.performClick()
        // Without accepting the agreement, ordering only shows a toast and the order flow stays
        // open.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Примите условия пользовательского соглашения" }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("order_flow"))
        findText(root, "Оплата: Картой онлайн")!!.performClick()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        // The second entry of the payment dialog, at index 1, is cash on receipt.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        waitUntil { findText(root, "Оплата: Наличными при получении") != null }
        findText(root, "Принимаю условия пользовательского соглашения")!!.performClick()
        findText(root, "Оформить заказ")!!.performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("order_flow") == null }
        val purchase = NativeCoreData.table("purchases").map { it.asJsonObject }.last()
        assertEquals("ул. Ленина, 10, кв. 5", purchase.get("address").asString)
        assertEquals("ON_RECEIPT_CASH", purchase.get("paymentType").asString)
        // The stored sum must equal 370 exactly, with a delta of zero.
        assertEquals(370.0, purchase.get("sum").asDouble, 0.0)
    }

    @Test
    fun `SC-23 a courier order below the minimum sum asks to add the rest and does not reach the payment step`() {
        AuthService.instance().authByLogin("demo", "Passw0rd!")
        val activity = toCart("Круассан", shop = true)
        activity.findViewById<View>(ru.gardetra.sbis.cart.R.id.cart_next_button)!!.performClick()
        // The toast gives a 200 ₽ minimum and asks for 50 ₽ more, so the cart holds 150 ₽.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Минимальная сумма заказа с доставкой 200 ₽: добавьте ещё на 50 ₽" }
        // The checkout button never appears, so the flow did not reach the payment step.
        assertNull(findText(activity.window.decorView, "Оформить заказ"))
    }

    @Test
    fun `SC-23 a company without delivery types closes the delivery order flow with the cart error`() {
        // The menu only provides a running activity; the order flow is added on top of it.
        val activity = salonMenu(shop = true).first
        val flow = app.pluginManager.getFeature(OrderFlowHostFragmentProvider::class.java)!!
            .getOrderFlowHostFragment(OrderFlowParams(UUID.fromString(CAFE), OrderFlowType.FOOD_DELIVERY))!!
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, flow, "order_flow").addToBackStack("order_flow").commit()
        // The flow closes itself and removes its fragment, which ends the wait.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("order_flow") == null }
        assertEquals("Не удалось оформить заказ: Заказ с доставкой сейчас недоступен", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Company UUIDs shared by the helpers, the tests and close, plus the result key the company
     * page listens for.
     */
    private companion object {
        const val CAFE = "5a1f2c41-53b2-11ec-a153-0433982a2283"
        const val ABOUT_RESULT_KEY = "COMPANY_DETAILS_ABOUT_RESULT_KEY"
        const val SHOP = "5a1f2c40-53b2-11ec-a153-0433982a2283"
        const val SALON = "6b2e3f50-53b2-11ec-a153-0433982a2283"
    }
}
