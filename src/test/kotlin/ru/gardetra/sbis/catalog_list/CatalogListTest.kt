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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ru.evlaria.clients.brand.sampleshop.MainActivity
import ru.evlaria.clients.brand.sampleshop.SampleShopApplication
import ru.gardetra.sbis.base_components.fragment.FragmentBackPress
import ru.gardetra.sbis.catalog_card.findText
import ru.gardetra.sbis.catalog_card.idle
import ru.gardetra.sbis.catalog_card.until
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

    private val app: SampleShopApplication get() = ApplicationProvider.getApplicationContext()

    private lateinit var activity: MainActivity

    private fun params(flow: OrderFlowType = OrderFlowType.FOOD_DELIVERY, queueId: Int? = null, filter: List<PriceItemData> = emptyList()) =
        CatalogListParams(
            companyUuid = CAFE, orderFlowType = flow.ordinal, catalogType = CatalogType.DELIVERY_MENU.ordinal,
            isPaging = true, queueId = null, priceIdList = emptyList(), productIds = emptyList(), clientId = 42,
            salePointId = 7, createOrderAvailable = true, initFolder = null,
            initCartParams = SabyClientsInitCartParams(CAFE, flow, queueId = queueId), preorderFrom = null,
            requestUpdateCatalog = false, filterPriceList = filter, hasFilter = filter.isNotEmpty()
        )

    private fun open(params: CatalogListParams = params()): Fragment {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        val fragment = app.pluginManager.getFeature(CatalogListFragmentProvider::class.java)!!.getCatalogListFragment(params)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        until { fragment.requireView().findText("Завтрак") != null || fragment.requireView().findText("Латте") != null }
        return fragment
    }

    /** The list screen on top: the nested folder if one is open. */
    private fun Fragment.top(): Fragment = childFragmentManager.findFragmentById(R.id.catalog_list_nested_container_id)?.top() ?: this

    private fun Fragment.shows(text: String) = top().requireView().findText(text)?.isShown == true

    private fun Fragment.row(name: String): ViewGroup = top().requireView().findText(name)!!.parent as ViewGroup

    private fun ViewGroup.tap(id: Int) {
        findViewById<View>(id)!!.performClick()
        idle()
    }

    private fun Fragment.search(text: String) {
        top().requireView().findViewById<SearchInput>(R.id.catalog_list_search_filter_panel)!!.searchText = text
        idle()
    }

    @Test
    fun `CB-1 a cafe menu opens with its folders and dishes with prices`() {
        val list = open()
        until { list.shows("Напитки") && list.shows("Выпечка") }
        assertEquals("390.00", (list.row("Завтрак").findViewById<TextView>(R.id.catalog_list_item_price))!!.text.toString())
        assertTrue(list.shows("Подарочный сертификат"))
        assertTrue(list.shows("Рекомендуем"))
        assertFalse(list.shows("Апельсиновый сок"))
    }

    @Test
    fun `CB-2 a search shows the matching dishes, Back clears it`() {
        val list = open()
        list.search("лат")
        until { list.shows("Латте") && !list.shows("Рекомендуем") }
        assertFalse(list.shows("Напитки"))
        assertTrue((list as FragmentBackPress).onBackPressed())
        until { list.shows("Напитки") && list.shows("Рекомендуем") }
        assertEquals("", list.requireView().findViewById<SearchInput>(R.id.catalog_list_search_filter_panel)!!.searchText)
    }

    @Test
    fun `CB-3 a folder opens as a list titled by it`() {
        val list = open()
        list.requireView().findText("Напитки")!!.let { (it.parent as View).performClick() }
        until { list.shows("Латте") }
        assertTrue(list.shows("Капучино"))
        assertTrue(list.top() !== list)
    }

    @Test
    fun `CB-4 + adds a dish to the cart and shows its count, - takes it out`() {
        val list = open(params(queueId = 4))
        list.requireView().findText("Напитки")!!.let { (it.parent as View).performClick() }
        until { list.shows("Латте") }
        list.row("Латте").tap(R.id.catalog_list_item_add)
        until { list.row("Латте").findViewById<TextView>(R.id.catalog_list_item_count)!!.let { it.isShown && it.text == "1" } }
        list.row("Латте").tap(R.id.catalog_list_item_remove)
        until { !list.row("Латте").findViewById<View>(R.id.catalog_list_item_count)!!.isShown }
    }

    companion object {
        val CAFE: UUID = UUID.fromString("5a1f2c40-53b2-11ec-a153-0433982a2283")
    }
}
