/*
 * Tests the clients' catalog list under Robolectric. open builds a fresh MainActivity, gets the
 * list fragment for a CatalogListParams from the plugin manager, commits it into the content area
 * and waits for a known dish. The extension helpers look only inside the deepest open folder,
 * found by top(), so checks match what the user sees after navigating. offline clears the shadow
 * ConnectivityManager's active network to drive the error paths, checked through ShadowToast text.
 * The item details screen is a separate CatalogItemDetailsFragment on the activity's fragment
 * manager.
 */
package ru.gardetra.sbis.catalog_list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ru.evlaria.clients.brand.sampleshop.MainActivity
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.evlaria.clients.brand.sampleshop.buildActivity
import ru.evlaria.clients.brand.sampleshop.SampleShopApplication
import android.net.ConnectivityManager
import org.robolectric.Shadows.shadowOf
import ru.evlaria.clients.brand.sampleshop.waitUntil
import ru.gardetra.sbis.catalog_item_details.presentation.view.CatalogItemDetailsFragment
import ru.gardetra.sbis.catalog_item_details.R as CatalogItemDetailsR
import ru.gardetra.sbis.catalog_card.nom.view.images.NomImagesSlider
import ru.gardetra.sbis.base_components.fragment.FragmentBackPress
import ru.gardetra.sbis.catalog_card.findText
import ru.gardetra.sbis.catalog_card.idle
import ru.gardetra.sbis.catalog_list.contract.internal.CatalogListViewContract
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogListParams
import ru.gardetra.sbis.common_catalog_items_decl.models.price_filter.PriceItemData
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CatalogListFragmentProvider
import ru.gardetra.sbis.design.view.input.searchinput.SearchInput
import ru.obnera.models.model.CatalogType
import ru.obnera.models.model.OrderFlowType
import ru.obnera.models.model.common_catalog_items.SabyClientsInitCartParams
import java.util.UUID

/** CB-1..CB-5, CB-7: the clients' menu list, opened through the plugin manager's CatalogListFragmentProvider. */
@RunWith(RobolectricTestRunner::class)
class CatalogListTest {

    /**
     * A getter, so it fetches the application context on each use.
     */
    private val app: SampleShopApplication get() = ApplicationProvider.getApplicationContext()

    /**
     * Set by every call to open. details() and the waits on fragments read whichever activity was
     * built last.
     */
    private lateinit var activity: MainActivity

    @After
    fun close() = closeActivities()

    /**
     * queueId goes only into SabyClientsInitCartParams; the queueId field of CatalogListParams is
     * always null here. hasFilter is true exactly when filter is non-empty.
     */
    private fun params(flow: OrderFlowType = OrderFlowType.FOOD_DELIVERY, queueId: Int? = null, filter: List<PriceItemData> = emptyList()) =
        CatalogListParams(
            companyUuid = CAFE, orderFlowType = flow.ordinal, catalogType = CatalogType.DELIVERY_MENU.ordinal,
            isPaging = true, queueId = null, priceIdList = emptyList(), productIds = emptyList(), clientId = 42,
            salePointId = 7, createOrderAvailable = true, initFolder = null,
            initCartParams = SabyClientsInitCartParams(CAFE, flow, queueId = queueId), preorderFrom = null,
            requestUpdateCatalog = false, filterPriceList = filter, hasFilter = filter.isNotEmpty()
        )

    /**
     * ready names a text that marks the list as loaded. Passing null skips the wait, for cases
     * where nothing is expected to load.
     */
    private fun open(params: CatalogListParams = params(), ready: String? = "Завтрак"): Fragment {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        activity = buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        val fragment = app.pluginManager.getFeature(CatalogListFragmentProvider::class.java)!!.getCatalogListFragment(params)
        // commitNow attaches the fragment at once, so requireView() in the wait below does not
        // throw.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ready?.let { waitUntil { fragment.requireView().findText(it) != null } }
        return fragment
    }

    /** The list screen on top: the nested folder if one is open. */
    private fun Fragment.top(): Fragment = childFragmentManager.findFragmentById(R.id.catalog_list_nested_container_id)?.top() ?: this

    /**
     * False both when the text is absent and when its view exists but is not shown.
     */
    private fun Fragment.shows(text: String) = top().requireView().findText(text)?.isShown == true

    /**
     * The row is taken as the parent of the name's text view. The !! fails if the name is missing,
     * and the cast fails if that parent is not a ViewGroup.
     */
    private fun Fragment.row(name: String): ViewGroup = top().requireView().findText(name)!!.parent as ViewGroup

    private fun ViewGroup.tap(id: Int) {
        findViewById<View>(id)!!.performClick()
        idle()
    }

    /**
     * Sets the text directly on the SearchInput of the top screen, then idles so the search can
     * take effect before assertions.
     */
    private fun Fragment.search(text: String) {
        top().requireView().findViewById<SearchInput>(R.id.catalog_list_search_filter_panel)!!.searchText = text
        idle()
    }

    @Test
    fun `CB-1 a cafe menu opens with its folders and dishes with prices`() {
        val list = open()
        waitUntil { list.shows("Напитки") && list.shows("Выпечка") }
        // The price is read from the row that holds "Завтрак", so it belongs to that dish and not
        // to another row.
        assertEquals("390.00", (list.row("Завтрак").findViewById<TextView>(R.id.catalog_list_item_price))!!.text.toString())
        assertTrue(list.shows("Подарочный сертификат"))
        assertTrue(list.shows("Рекомендуем"))
        // "Апельсиновый сок" must not be shown in the top-level list.
        assertFalse(list.shows("Апельсиновый сок"))
    }

    @Test
    fun `CB-2 a search shows the matching dishes, Back clears it`() {
        val list = open()
        list.search("лат")
        // While the search is active, the "Рекомендуем" block is expected to be hidden along with
        // the folders.
        waitUntil { list.shows("Латте") && !list.shows("Рекомендуем") }
        assertFalse(list.shows("Напитки"))
        // Back must be consumed by the list, and it restores folders and the "Рекомендуем" block
        // and empties the search text.
        assertTrue((list as FragmentBackPress).onBackPressed())
        waitUntil { list.shows("Напитки") && list.shows("Рекомендуем") }
        assertEquals("", list.requireView().findViewById<SearchInput>(R.id.catalog_list_search_filter_panel)!!.searchText)
    }

    @Test
    fun `CB-3 a folder opens as a list titled by it`() {
        val list = open()
        // The click goes to the text view's parent, the row, not to the text itself.
        list.requireView().findText("Напитки")!!.let { (it.parent as View).performClick() }
        waitUntil { list.shows("Латте") }
        assertTrue(list.shows("Капучино"))
        // A different top fragment proves the folder opened as a nested list and not inside the
        // same view.
        assertTrue(list.top() !== list)
    }

    @Test
    fun `CB-4 + adds a dish to the cart and shows its count, - takes it out`() {
        val list = open(params(queueId = 4))
        list.requireView().findText("Напитки")!!.let { (it.parent as View).performClick() }
        waitUntil { list.shows("Латте") }
        list.row("Латте").tap(R.id.catalog_list_item_add)
        // The count view must be both shown and read "1" after one tap on the add button.
        waitUntil { list.row("Латте").findViewById<TextView>(R.id.catalog_list_item_count)!!.let { it.isShown && it.text == "1" } }
        list.row("Латте").tap(R.id.catalog_list_item_remove)
        // After the remove tap the count view is expected to be hidden, not to show 0.
        waitUntil { !list.row("Латте").findViewById<View>(R.id.catalog_list_item_count)!!.isShown }
    }

    /** The item details screen shown over the main screen. */
    private fun details(): Fragment = activity.supportFragmentManager.fragments.last { it is CatalogItemDetailsFragment }

    private fun openDrinks(queueId: Int? = null): Fragment = open(params(queueId = queueId)).also { list ->
        list.requireView().findText("Напитки")!!.let { (it.parent as View).performClick() }
        waitUntil { list.shows("Латте") }
    }

    /**
     * Returns the list, not the page; callers get the page through details(). In the wait, &&
     * binds tighter than ||, so either a details page with "Добавки" or one showing the dish name
     * ends it.
     */
    private fun openDetails(name: String, queueId: Int? = null): Fragment {
        val list = openDrinks(queueId)
        list.row(name).performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is CatalogItemDetailsFragment && it.requireView().findText("Добавки") != null || it is CatalogItemDetailsFragment && it.requireView().findText(name)?.isShown == true } }
        return list
    }

    /**
     * Depth-first search of the view tree that returns the first NomImagesSlider found, or null.
     */
    private fun View.slider(): NomImagesSlider? =
        this as? NomImagesSlider ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).slider() } }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString()

    @Test
    fun `CB-5 a dish opens its details page, a gift certificate page has no ordering`() {
        openDetails("Латте")
        // A regular dish's page is expected to show the cart button.
        assertTrue(details().requireView().findViewById<View>(CatalogItemDetailsR.id.catalog_item_details_cart_button)!!.isShown)

        // The second open builds a new activity and reassigns activity, so details() below
        // searches the new one.
        val list = open()
        list.row("Подарочный сертификат").performClick()
        // The certificate's page is recognised by its price text "1000" before its cart button is
        // checked.
        waitUntil { activity.supportFragmentManager.fragments.any { it is CatalogItemDetailsFragment && it.text(CatalogItemDetailsR.id.catalog_item_details_subtitle_price) == "1000" } }
        assertFalse(details().requireView().findViewById<View>(CatalogItemDetailsR.id.catalog_item_details_cart_button)!!.isShown)
    }

    @Test
    fun `CB-6 the item page shows photo, price, description and related items, Add to cart closes it and counts the dish`() {
        val list = openDetails("Латте", queueId = 6)
        val page = details()
        assertEquals("220", page.text(CatalogItemDetailsR.id.catalog_item_details_subtitle_price))
        // The price is split across two views: "220" for the whole part and ".00 ₽" for the
        // fraction.
        assertEquals(".00 ₽", page.text(CatalogItemDetailsR.id.catalog_item_details_subtitle_price_fraction))
        assertTrue(page.requireView().findText("Эспрессо с горячим молоком")!!.isShown)
        waitUntil { page.requireView().findText("Круассан")?.isShown == true }
        assertTrue(page.requireView().findText("С этим заказывают")!!.isShown)
        assertTrue(page.requireView().slider()!!.isShown)
        page.requireView().findViewById<View>(CatalogItemDetailsR.id.catalog_item_details_cart_button)!!.performClick()
        // The page counts as closed once it is being removed or is no longer added.
        waitUntil { page.isRemoving || !page.isAdded }
        waitUntil { list.row("Латте").findViewById<TextView>(R.id.catalog_list_item_count)!!.text == "1" }
    }

    @Test
    fun `CB-6 a page that can't load tells so`() {
        val list = openDrinks()
        // The network goes away only after the folder has loaded, so the failure comes from
        // loading the item page.
        offline()
        list.row("Латте").performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Не удалось загрузить позицию" }
    }

    /** Take the device offline; the network it had. */
    private fun offline() = app.getSystemService(ConnectivityManager::class.java)!!.let {
        @Suppress("DEPRECATION") val network = it.activeNetworkInfo
        shadowOf(it).setActiveNetworkInfo(null)
        network
    }

    @Test
    fun `CB-1 offline the menu tells of the network error`() {
        offline()
        open(ready = null)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Нет подключения к интернету" }
    }

    @Test
    fun `CB-3 a repeated folder tap opens one folder`() {
        val list = open()
        val folder = list.requireView().findText("Напитки")!!.parent as View
        folder.performClick()
        folder.performClick()
        waitUntil { list.shows("Латте") }
        assertEquals(1, list.childFragmentManager.backStackEntryCount)
    }

    @Test
    fun `CB-4 a dish with options opens its page, a cart that can't start tells of the network`() {
        val list = openDrinks()
        val network = offline()
        list.row("Латте").tap(R.id.catalog_list_item_add)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Нет подключения к интернету" }
        assertFalse(list.row("Латте").findViewById<View>(R.id.catalog_list_item_count)!!.isShown)

        // Restores the saved network info so the next add goes through and opens the dish's
        // details page.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(network)
        list.row("Капучино").tap(R.id.catalog_list_item_add)
        waitUntil { activity.supportFragmentManager.fragments.any { it is CatalogItemDetailsFragment } }
    }

    @Test
    fun `CB-7 the menu shows the chosen price lists, new ones reload it, the filter panel is not in the app`() {
        val breakfast = listOf(PriceItemData(2, "Завтраки"))
        // copy sets initId and title on top of the filtered BEAUTY_SERVICE_BOOKING params, and the
        // list is ready once "Апельсиновый сок" appears.
        val list = open(
            params(OrderFlowType.BEAUTY_SERVICE_BOOKING, filter = breakfast).copy(initId = "menu-drinks", title = "Напитки"),
            ready = "Апельсиновый сок"
        )
        assertFalse(list.shows("Латте"))
        assertTrue(list.shows("Завтраки"))
        (list as CatalogListViewContract.View).updateParams(
            params(OrderFlowType.BEAUTY_SERVICE_BOOKING, filter = listOf(PriceItemData(1, "Кофе"))).copy(initId = "menu-drinks", title = "Напитки")
        )
        // After updateParams with the "Кофе" price list the list reloads: "Латте" appears and
        // "Апельсиновый сок" goes away.
        waitUntil { list.shows("Латте") && list.shows("Кофе") }
        assertFalse(list.shows("Апельсиновый сок"))
        // Tapping the "☰" text must only report through a toast that the filter is not available.
        list.requireView().findText("☰")!!.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Фильтр по прайс-листам недоступен" }
    }

    @Test
    fun `CB-8 the add-ons of a dish, + counts one, the stop list and the network refuse`() {
        openDetails("Капучино")
        val page = details()
        waitUntil { page.requireView().findText("Корица") != null }
        // The page states the limit "Не больше 2" for the add-ons.
        assertTrue(page.requireView().findText("Не больше 2")!!.isShown)
        // Finds the add-on's name, goes two parents up to its row and clicks the "+" inside that
        // row.
        fun tapPlus(name: String) = (page.requireView().findText(name)!!.parent.parent as ViewGroup).findText("+")!!.performClick()
        tapPlus("Карамельный сироп")
        waitUntil { (page.requireView().findText("Карамельный сироп")!!.parent.parent as ViewGroup).findText("1")?.isShown == true }
        tapPlus("Корица")
        // The second tap on "Корица" is refused with a toast naming it as out of stock.
        tapPlus("Корица")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Больше нет в наличии: Корица" }
        offline()
        tapPlus("Карамельный сироп")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Нет подключения к интернету" }
    }

    companion object {
        /**
         * The company UUID used both as the list's companyUuid and in the cart parameters built by
         * params.
         */
        val CAFE: UUID = UUID.fromString("5a1f2c40-53b2-11ec-a153-0433982a2283")
    }
}
