/*
 * Drives the chips menu screen under Robolectric and asserts on the views it finds by walking the
 * view tree. The screen is reached either through the main screen's Menu tab or by putting the
 * fragment that the plugin provider builds into the main screen's container. Helpers build
 * parameters for the shop and salon companies, collect every view recursively and pick shown
 * TextViews by exact text. Each tap is followed by idle() so list updates land before the next
 * assertion. The last test adds a menu row and fills a salon cart, and undoes both in finally;
 * closeActivities runs after every test.
 */
package ru.obnera.chips_menu

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import ru.evlaria.clients.brand.sampleshop.MainScreen
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.evlaria.clients.brand.sampleshop.buildActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.google.gson.JsonParser
import ru.evlaria.clients.common.generated.CartInstanceParams
import ru.evlaria.clients.common.generated.OrderFlowType as CoreOrderFlowType
import ru.gardetra.saby.clients.cart.generated.CartManager
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.evlaria.clients.brand.sampleshop.MainActivity
import ru.evlaria.clients.brand.sampleshop.SampleShopApplication
import ru.evlaria.clients.brand.sampleshop.waitUntil
import ru.gardetra.sbis.base_components.fragment.FragmentBackPress
import ru.gardetra.sbis.catalog_item_details.presentation.view.CatalogItemDetailsFragment
import ru.gardetra.sbis.order_message.OrderMessageFragment
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.ChipsMenuFolderId
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListItemFolder
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListPriceType
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuFragmentProvider
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuParams
import ru.obnera.models.model.CatalogType
import ru.obnera.models.model.OrderFlowType

/** CL-01..05, SC-29: the chips menu, as the plugin system publishes it, over the stand-in core's menu. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ChipsMenuTest {

    /**
     * A getter rather than a stored field, so each access returns the application Robolectric set
     * up for the running test.
     */
    private val app: SampleShopApplication get() = ApplicationProvider.getApplicationContext()

    /**
     * JUnit runs this after every test, failed ones included, so activities of one test are closed
     * before the next starts.
     */
    @After
    fun close() = closeActivities()

    /** Главный поток и фоновые расчёты списков (diff списка идёт в своём потоке) успокоились. */
    private fun idle() = repeat(5) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }

    /** Меню компании из данных ядра, открытое фабрикой плагина поверх главного экрана. */
    private fun open(params: ChipsMenuParams): Pair<FragmentActivity, Fragment> {
        // The app's own launcher intent, so MainActivity starts as from the launcher; the !! fails
        // the test if the package has no launch entry.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        // The fragment comes from the plugin feature provider, the same path the app uses, not
        // from a constructor call in the test.
        val fragment = app.pluginManager.getFeature(ChipsMenuFragmentProvider::class.java)!!.getChipsMenuFragment(params)
        val container = app.pluginManager.getFeature(ContainerFrameIdProvider::class.java)!!.containerFrameId
        val host = activity.findViewById<View>(container)!!
        // The container view lives inside a top-level fragment, so the transaction goes through
        // the child manager of the fragment whose view holds exactly that container view (===
        // compares identity, not equality).
        val manager = activity.supportFragmentManager.fragments.first { it.view?.findViewById<View>(container) === host }.childFragmentManager
        // commitNow applies the replace synchronously, so requireView() works as soon as this
        // returns.
        manager.beginTransaction().replace(container, fragment).commitNow()
        idle()
        return activity to fragment
    }

    /**
     * Depth-first, each fragment before its children, so a fragment nested inside tab hosts is
     * found as well.
     */
    private fun allFragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    /**
     * Shop parameters: food delivery unless another flow is given, restaurant-menu catalogue,
     * catalogue prices, no pre-order; a non-null folder opens the menu inside that folder, as in
     * the second half of CL-04.
     */
    private fun shop(folder: MenuListItemFolder? = null, flow: OrderFlowType = OrderFlowType.FOOD_DELIVERY) = ChipsMenuParams(
        companyUuid = UUID.fromString(SHOP), clientId = 42, salePointId = 7, createOrderAvailable = true,
        orderFlowType = flow, catalogType = CatalogType.RESTAURANT_MENU, priceType = MenuListPriceType.CATALOG,
        initFolder = folder, preOrderAvailable = false
    )

    /**
     * Salon parameters for beauty-service booking; a non-null folderId is wrapped in
     * ChipsMenuFolderId and opens that folder, while null leaves the menu at its root.
     */
    private fun salon(folderId: String? = null) = ChipsMenuParams(
        companyUuid = UUID.fromString(SALON), clientId = 51, salePointId = 9, createOrderAvailable = true,
        orderFlowType = OrderFlowType.BEAUTY_SERVICE_BOOKING, catalogType = CatalogType.BEAUTY_SERVICES,
        priceType = MenuListPriceType.CATALOG, folderId = folderId?.let(::ChipsMenuFolderId), preOrderAvailable = false
    )

    /**
     * Pre-order walk: the root first, then each child subtree in index order; hidden views are
     * included, and callers filter them with isShown.
     */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /**
     * Exact text match on TextViews that are shown; isShown also needs every ancestor visible, so
     * text inside a gone panel is skipped.
     */
    private fun shown(root: View, text: String) = views(root).filterIsInstance<TextView>().filter { it.isShown && it.text.toString() == text }

    private fun tap(root: View, text: String) {
        // first() throws when no shown view has the text, so a missing button fails the test here
        // rather than at a later assertion.
        shown(root, text).first().performClick()
        idle()
    }

    /**
     * Matched by the crud3 list id, not by type, so any other RecyclerView on the screen is
     * ignored.
     */
    private fun menuList(root: View) = views(root).filterIsInstance<RecyclerView>().first { it.id == ru.gardetra.sbis.crud3.R.id.crud3_list_id }

    /** Карточка позиции [name] в списке меню. */
    private fun row(root: View, name: String) =
        views(menuList(root)).last { view -> view is ViewGroup && shown(view, name).isNotEmpty() && shown(view, "+").isNotEmpty() }

    /**
     * Texts of the first-level folder chips, in view order; every TextView under a view with that
     * id counts, so a chip built from several TextViews would add each of its texts.
     */
    private fun chips(root: View) = views(root).filter { it.id == R.id.chips_menu_first_level_folder_list_id }
        .flatMap { views(it) }.filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * A RecyclerView lays out only rows in its viewport, so this list reflects what is scrolled
     * into view; CL-01 relies on that to see that a chip tap scrolled the list.
     */
    private fun listTexts(root: View) = views(menuList(root)).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun `CL-01 the Menu tab shows folder chips and sections, a chip scrolls the list to its section, an empty folder shows the stub`() {
        // Starts from the Menu tab of the real main screen, so this fragment is the one the app
        // placed itself, unlike the tests that use open().
        val activity = MainScreen.launch().get()
        MainScreen.tapTab(activity, "Меню")
        idle()
        // single() requires exactly one visible ChipsMenuFragment; it is matched by simple class
        // name because the class itself is not referenced here.
        val root = allFragments(activity.supportFragmentManager).single { it.javaClass.simpleName == "ChipsMenuFragment" && it.isVisible }.requireView()
        assertEquals(listOf("Напитки", "Выпечка"), chips(root))
        // The adapter counts all ROOT_ITEMS entries whether or not they are shown, so this holds
        // on the small screen too.
        assertEquals(ROOT_ITEMS, menuList(root).adapter!!.itemCount)
        // On the w320dp-h470dp screen of this test the Выпечка section starts below the viewport,
        // so its header is absent until the chip is tapped.
        assertTrue(listTexts(root).containsAll(listOf("Завтрак", "390")))
        assertFalse("Выпечка" in listTexts(root))
        // After the chip tap the list has scrolled: the Выпечка header and Круассан are in view
        // and Завтрак has left it.
        tap(root, "Выпечка")
        assertTrue(listTexts(root).containsAll(listOf("Выпечка", "Круассан")))
        assertFalse("Завтрак" in listTexts(root))

        // The salon's spa folder has no positions, so the fragment shows its stub view with the
        // empty-folder text instead of rows.
        val (_, empty) = open(salon(folderId = "salon-spa"))
        val stub = views(empty.requireView()).first { it.id == R.id.chips_menu_stub_view }
        assertTrue(stub.isShown)
        assertTrue(views(stub).filterIsInstance<TextView>().any { it.text.contains("пока нет позиций") })
    }
    @Test
    fun `CL-02 search filters the list, an empty query restores it, Back closes the search first`() {
        // No folder is passed, so the search starts over the root list of ROOT_ITEMS entries.
        val (_, fragment) = open(shop())
        val root = fragment.requireView()
        // ⌕ is the search button's text; tapping it shows the search field, taken as the first
        // shown EditText.
        tap(root, "⌕")
        val field = views(root).filterIsInstance<EditText>().first { it.isShown }
        field.setText("круассан")
        idle()
        // The lowercase query still finds Круассан, so the filter ignores case; keeping only texts
        // that start with a letter drops prices and the + button, leaving just position names.
        assertEquals(listOf("Круассан"), listTexts(root).filter { it.isNotEmpty() && it[0].isLetter() })

        // An empty query brings back the whole root list.
        field.setText("")
        idle()
        assertEquals(ROOT_ITEMS, menuList(root).adapter!!.itemCount)
        field.setText("латте")
        idle()
        // A query matching one position leaves exactly one adapter item, so no section header is
        // kept alongside the match.
        assertEquals(1, menuList(root).adapter!!.itemCount)
        // onBackPressed returns true while the search is open, meaning the fragment consumed Back
        // by closing the search field and restoring the full list.
        assertTrue((fragment as FragmentBackPress).onBackPressed())
        idle()
        assertFalse(field.isShown)
        assertEquals(ROOT_ITEMS, menuList(root).adapter!!.itemCount)
    }

    /** The item page that the menu opened over the main screen, once it shows [text]. */
    private fun itemPage(activity: FragmentActivity, text: String): Fragment {
        // The item page is added to the activity's own manager, over the main screen, not to the
        // menu's child manager; waitUntil polls until such a page shows the text.
        waitUntil { activity.supportFragmentManager.fragments.any { it is CatalogItemDetailsFragment && it.view?.let { page -> shown(page, text).isNotEmpty() } == true } }
        // last() takes the most recently added page when several are stacked.
        return activity.supportFragmentManager.fragments.last { it is CatalogItemDetailsFragment }
    }

    @Test
    fun `CL-03 plus puts an item into the cart and the cart button shows count and total, a kit opens its item page`() {
        // Shop-delivery flow here; the cart button text then ends with "Корзина · count · total".
        val (activity, fragment) = open(shop(flow = OrderFlowType.SHOP_DELIVERY))
        val root = fragment.requireView()
        // row() takes the last match in pre-order, the innermost card that holds both the name and
        // a +, so this + belongs to Латте.
        shown(row(root, "Латте"), "+").first().performClick()
        idle()
        val cart = views(root).filterIsInstance<TextView>().first { it.isShown && it.text.contains("Корзина") }
        // One Латте at 220 gives count 1 and total 220; the assertion message prints the actual
        // text if the suffix differs.
        assertTrue(cart.text.toString(), cart.text.endsWith("Корзина · 1 · 220 ₽"))
        // After adding, the row shows the count 1 next to its +.
        assertTrue(shown(row(root, "Латте"), "1").isNotEmpty())

        // Завтрак is a kit: its + opens the item page instead of adding to the cart.
        shown(row(root, "Завтрак"), "+").first().performClick()
        itemPage(activity, "Завтрак")
        // The cart still holds only the Латте, so the kit's + added nothing.
        assertTrue(cart.text.endsWith("Корзина · 1 · 220 ₽"))
    }

    @Test
    fun `CL-03 on the Menu tab a tapped position with options opens its page with the add-ons, Back returns to the menu`() {
        val activity = MainScreen.launch().get()
        MainScreen.tapTab(activity, "Меню")
        idle()
        val root = allFragments(activity.supportFragmentManager).single { it.javaClass.simpleName == "ChipsMenuFragment" && it.isVisible }.requireView()
        // Walks up from the name text, starting with the text itself, to the first view with a
        // click listener, the row's click target, and clicks it.
        generateSequence<View>(shown(row(root, "Капучино"), "Капучино").first()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // The page is recognised by its description text; the add-ons load later, so a second wait
        // looks for one of them.
        val page = itemPage(activity, "Эспрессо с молочной пеной")
        waitUntil { shown(page.requireView(), "Карамельный сироп").isNotEmpty() }
        // Back goes through the activity's dispatcher; the test waits until no item page remains
        // and then checks the menu row is still there.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { activity.supportFragmentManager.fragments.none { it is CatalogItemDetailsFragment } }
        assertTrue(shown(row(root, "Капучино"), "+").isNotEmpty())
    }

    @Test
    fun `CL-04 the more button opens all folders, a picked folder scrolls the list, a folder screen goes back to its parent`() {
        val (_, fragment) = open(shop())
        val root = fragment.requireView()
        // ☰ is the more button; it puts the all-folders panel into the fragment's child container.
        tap(root, "☰")
        val panel = fragment.childFragmentManager.findFragmentById(R.id.chips_menu_fragment_container)!!
        // The panel lists the same two first-level folders as the chips row.
        assertEquals(listOf("Напитки", "Выпечка"), views(panel.requireView()).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() })
        tap(panel.requireView(), "Выпечка")
        // Picking a folder removes the panel from the container and scrolls the list to that
        // section.
        assertTrue(fragment.childFragmentManager.findFragmentById(R.id.chips_menu_fragment_container) == null)
        assertTrue(listTexts(root).containsAll(listOf("Выпечка", "Круассан")))

        // Opening with initFolder puts a folder screen for Напитки into the same child container,
        // showing that folder's positions.
        val (_, parent) = open(shop(folder = MenuListItemFolder("menu-drinks", "Напитки", "")))
        val folder = parent.childFragmentManager.findFragmentById(R.id.chips_menu_fragment_container)!!
        assertTrue(listTexts(folder.requireView()).containsAll(listOf("Латте", "Капучино")))
        // Back returns true while the folder screen is open, and afterwards the container is empty
        // again, leaving the parent menu.
        assertTrue((parent as FragmentBackPress).onBackPressed())
        idle()
        assertTrue(parent.childFragmentManager.findFragmentById(R.id.chips_menu_fragment_container) == null)
    }

    @Test
    fun `CL-05 SC-29 salon services of two masters go to checkout only after the order message lists the services per master`() {
        // Each service is booked with a different master; the cart button opens the cart, and its
        // next button starts checkout.
        val (activity, fragment) = open(salon())
        val root = fragment.requireView()
        listOf("Стрижка", "Маникюр").forEach { name ->
            shown(row(root, name), "+").first().performClick()
            idle()
        }
        // The cart button is the first shown TextView whose text contains Корзина.
        views(root).filterIsInstance<TextView>().first { it.isShown && it.text.contains("Корзина") }.performClick()
        idle()
        val next = activity.findViewById<View>(ru.gardetra.sbis.cart.R.id.cart_next_button)!!
        next.performClick()
        // Checkout first shows an order message fragment; it must list each master with the
        // service booked with them.
        waitUntil { activity.supportFragmentManager.fragments.any { it is OrderMessageFragment && it.view?.isShown == true } }
        val message = activity.supportFragmentManager.fragments.single { it is OrderMessageFragment }.requireView()
        listOf("Анна Смирнова", "Стрижка", "Ольга Петрова", "Маникюр").forEach { assertTrue(it, shown(message, it).isNotEmpty()) }
        // Confirming the message removes it, and the cart's next button is shown again.
        message.findViewById<View>(ru.gardetra.sbis.order_message.R.id.order_message_button)!!.performClick()
        waitUntil { activity.supportFragmentManager.fragments.none { it is OrderMessageFragment } }
        assertTrue(next.isShown)
    }

    @Test
    fun `CL-05 a salon service that no master provides does not go on to checkout, the failed check is shown`() {
        // The salon cart for the booking flow; it is cleared before the test and again in finally,
        // so no other test sees the massage in it.
        val cart = CartManager.of(CartInstanceParams(UUID.fromString(SALON), CoreOrderFlowType.BEAUTY_SERVICE_BOOKING, null))
        // A Массаж row in the spa folder is added to the salon menu data for this test only;
        // finally removes the same element even when an assertion fails.
        val massage = JsonParser.parseString(
            """{"id": "salon-massage", "companyUuid": "$SALON", "parentId": "salon-spa", "name": "Массаж", "imageUri": "", "price": 2000, "nomenclatureId": 504}"""
        )
        NativeCoreData.add("salon_menu", massage)
        cart.clear()
        try {
            val (activity, fragment) = open(salon())
            val root = fragment.requireView()
            shown(row(root, "Массаж"), "+").first().performClick()
            idle()
            views(root).filterIsInstance<TextView>().first { it.isShown && it.text.contains("Корзина") }.performClick()
            idle()
            activity.findViewById<View>(ru.gardetra.sbis.cart.R.id.cart_next_button)!!.performClick()
            // Checkout runs a queue check for the service, which fails and shows this toast; the
            // test waits for that exact string from resources.
            waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(ru.gardetra.sbis.queue_domain.R.string.queue_domain_checking_queues_error) }
            // No fragment tagged order_flow was added, so checkout did not go on.
            assertTrue(activity.supportFragmentManager.findFragmentByTag("order_flow") == null)
        } finally {
            NativeCoreData.remove("salon_menu", massage)
            cart.clear()
        }
    }
}


/** Элементов в корне меню: 2 позиции, 2 заголовка разделов и 4 позиции в них. */
private const val ROOT_ITEMS = 8
/**
 * Company UUIDs parsed by shop() and salon(); SALON also keys the cart and the added menu row in
 * the last test.
 */
private const val SHOP = "5a1f2c40-53b2-11ec-a153-0433982a2283"
private const val SALON = "6b2e3f50-53b2-11ec-a153-0433982a2283"
