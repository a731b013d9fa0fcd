/*
 * Robolectric tests that reach catalog screens and services through the application's plugin
 * manager instead of constructing them. feature looks up a plugin Feature by class. Screens come
 * from the NomenclatureCardDataSource feature's fragment factory; show puts a screen on a new
 * MainActivity with a back-stack entry, and row and tap find list rows by their text. createItem
 * creates and names an item through the catalog data service, so tests work with a real uuid. Some
 * tests first add rows to NativeCoreData tables that the screen or service then reads. waitUntil
 * covers asynchronous loads, and idle covers posted work.
 */
package ru.gardetra.sbis.catalog_screens

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import java.util.UUID
import kotlinx.coroutines.runBlocking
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
import ru.gardetra.sbis.catalog_card.dialogTitle
import ru.gardetra.sbis.catalog_card.dialog
import ru.gardetra.sbis.catalog_card.findText
import ru.gardetra.sbis.catalog_card.idle
import ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSource
import ru.gardetra.sbis.catalog_card.press
import ru.gardetra.sbis.catalog_common.data.CodesModel
import ru.gardetra.sbis.catalog_common.data.NomenclatureCode
import ru.gardetra.sbis.catalog_common.domain.InternalCatalogScopeChecker
import ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature
import ru.gardetra.sbis.catalog_decl.catalog.CatalogItemData
import ru.gardetra.sbis.catalog_decl.catalog.CatalogScopeChecker
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionGroup
import ru.gardetra.sbis.common_catalog_items_decl.models.InitCartParams
import ru.gardetra.sbis.compilation_domain.CompilationProvider
import ru.gardetra.sbis.catalog_screens.presentation.widget.search.BalanceSearchPanel
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.stubs.NativeCoreData

/** CS-9..CS-14: the catalog choice screens and the catalog data services, reached through the app's plugins. */
@RunWith(RobolectricTestRunner::class)
class CatalogServicesTest {

    /**
     * Closes activities after each test, since every show call builds a new MainActivity.
     */
    @After
    fun close() = closeActivities()

    /**
     * Read on each access from ApplicationProvider and cast to SampleShopApplication to reach its
     * pluginManager.
     */
    private val app: SampleShopApplication get() = ApplicationProvider.getApplicationContext()

    /**
     * !! turns a missing plugin into an immediate NullPointerException inside the test.
     */
    private fun <T : Feature> feature(type: Class<T>): T = app.pluginManager.getFeature(type)!!

    /**
     * A getter, not a stored value, so each use asks the feature for its fragment factory again.
     */
    private val screens get() = feature(NomenclatureCardDataSource::class.java).nomenclatureCardDependentFragments()

    private fun show(screen: Fragment): Fragment {
        val activity = buildActivity(MainActivity::class.java).setup().get() as FragmentActivity
        idle()
        // commit is asynchronous, so the idle after it is what attaches the fragment and creates
        // its view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).addToBackStack(null).commit()
        idle()
        return screen
    }

    /**
     * Tries the catalog_screens_recycler_view id first and falls back to recycler_view. measure(0,
     * 0) passes UNSPECIFIED specs, and the layout at 1080x1920 binds rows before findText searches
     * them; callers treat a null result as no such row.
     */
    private fun Fragment.row(text: String) = (requireView().findViewById<RecyclerView>(R.id.catalog_screens_recycler_view)
        ?: requireView().findViewById<RecyclerView>(R.id.recycler_view))!!
        .also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) }.findText(text)

    /** Нажать строку списка с текстом [text]. */
    private fun Fragment.tap(text: String) {
        // findText can return an inner text view, so the loop climbs parents until one has a click
        // listener; the cast throws if it reaches a parent that is not a View.
        var row: View = row(text)!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        idle()
    }

    /**
     * runBlocking returns the block's last value, the new uuid. The positional update call sets
     * the name and 10.0, and blockingGet waits for its Rx result before returning.
     */
    private fun createItem(name: String): UUID = runBlocking {
        val service = feature(CatalogScreenSingletonComponent::class.java).catalogDataService()
        val uuid = service.createNomenclature(null).uuid!!
        service.updateNomenclatureRx(uuid, null, name, null, 10.0, null, null, null, null, null, null, null, null, null, null, null).blockingGet()
        uuid
    }

    @Test
    fun `CS-6 the balance screen shows the total and the warehouses, a search of three letters or more filters them`() {
        val uuid = createItem("Balance test coffee")
        // Three balance rows for the new item, one per warehouse id, summing 5 + 3 + 2 = 10, which
        // the total label is expected to show.
        mapOf(1 to 5, 2 to 3, 3 to 2).forEach { (warehouse, balance) ->
            NativeCoreData.table("catalog_balances").add(JsonObject().apply {
                addProperty("nomenclature", uuid.toString()); addProperty("warehouse", warehouse); addProperty("balance", balance)
            })
        }
        val nomenclature = feature(CatalogScreenSingletonComponent::class.java).catalogDataService().fetchNomenclatureRx(uuid, null, false).blockingGet()
        val screen = show(screens.createBalanceFragment(nomenclature))
        // A lambda, so each check reads the balance screen's current child fragment; single()
        // throws if there are none or several.
        val whr = { screen.childFragmentManager.fragments.single() }
        waitUntil { whr().row("Shop floor: 3 ") != null }
        waitUntil { whr().requireView().findViewById<android.widget.TextView>(R.id.sum)!!.text.toString() == "Всего: 10 " }
        val search = screen.requireView().findViewById<BalanceSearchPanel>(R.id.filter_search_panel)!!
        // Two letters are below the three-letter threshold named in the test, so Shop floor stays
        // listed after a plain idle.
        search.setSearchText("ma")
        idle()
        assertTrue(whr().row("Shop floor: 3 ") != null)
        // "main" is expected to keep the two warehouses whose names start with Main and to drop
        // Shop floor.
        search.setSearchText("main")
        waitUntil { whr().row("Shop floor: 3 ") == null }
        assertTrue(whr().row("Main warehouse: 5 ") != null && whr().row("Main store room: 2 ") != null)
        // A blank query brings every warehouse back.
        search.setSearchText(" ")
        waitUntil { whr().row("Shop floor: 3 ") != null }
    }

    @Test
    fun `CS-9 the tapped marking group is chosen, the current group chooses nothing`() {
        val chosen = mutableListOf<MarkedProductionGroup?>()
        // Labels are read from string resources, so the test matches whatever text the resources
        // resolve to.
        val beer = app.getString(ru.gardetra.sbis.catalog_common.R.string.catalog_common_marked_production_group_beer)
        val milk = app.getString(ru.gardetra.sbis.catalog_common.R.string.catalog_common_marked_production_group_milk)
        // MILK is passed as the current group, and the callback records each group the screen
        // reports.
        val screen = show(screens.createMarkedProductionGroupFragment(MarkedProductionGroup.MILK) { chosen += it })
        waitUntil { screen.row(beer) != null }
        // Tapping the group that is already current must report nothing.
        screen.tap(milk)
        assertEquals(emptyList<MarkedProductionGroup?>(), chosen)
        screen.tap(beer)
        assertEquals(listOf(MarkedProductionGroup.BEER), chosen)
    }

    @Test
    fun `CS-10 a barcode that another item has asks to confirm, OK adds it, a repeat in the list is refused`() {
        // The model already holds 2000000000999, so adding it again hits the in-list duplicate
        // check.
        val model = CodesModel(null, null, listOf(NomenclatureCode("2000000000999", null)))
        val screen = show(screens.createCodesFragment(model, true, "Tea"))
        val field = screen.requireView().findViewById<EditText>(R.id.code_edit_field)!!
        field.setText("2000000000999")
        screen.requireView().findViewById<Button>(R.id.add_button)!!.performClick()
        // This error is set synchronously on the field, so no waiting is needed here.
        assertEquals(app.getString(R.string.catalog_screens_retail_exist_error), field.error)
        field.setText("4601234567890")
        screen.requireView().findViewById<Button>(R.id.add_button)!!.performClick()
        // A code that is not in the list goes on to the check against other items, which by the
        // test's name finds it; the confirmation dialog shows up as a child fragment.
        waitUntil { screen.childFragmentManager.fragments.isNotEmpty() }
        assertEquals(app.getString(R.string.catalog_screens_retail_exist_attention_title), dialogTitle())
        // Pressing the positive button adds the code to the list.
        dialog().press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(screen.row("4601234567890") != null)
    }

    @Test
    fun `CS-11 the catalog data service reads a created item and removes it`() {
        val service = feature(CatalogScreenSingletonComponent::class.java).catalogDataService()
        val uuid = createItem("Service test tea")
        assertEquals("Service test tea", service.fetchNomenclatureRx(uuid, null, false).blockingGet().name)
        // Removal reports result true, yet read still returns the record, now flagged deleted.
        assertTrue(service.remove(uuid).blockingGet().result)
        assertTrue(service.read(uuid)!!.deleted)
    }

    @Test
    fun `CS-12 the catalog cart keeps the count of an item, a count of 0 removes it`() {
        val cart = feature(CatalogFeature::class.java).getCatalogCartDataService(app)
        val uuid = createItem("Cart test cocoa")
        val item = CatalogItemData(uuid, null, "Cart test cocoa")
        cart.setItem(item, 3)
        // getCart maps uuid to count, and loadNomenclatureOfCart returns entries that pair the
        // item with its count; both must show 3.
        assertEquals(3, cart.getCart().blockingGet()[uuid])
        assertEquals(3, cart.loadNomenclatureOfCart().blockingGet().single { it.item.uuid == uuid }.count)
        // A count of 0 drops the entry, so the map lookup gives null.
        cart.setItem(item, 0)
        assertNull(cart.getCart().blockingGet()[uuid])
    }

    @Test
    fun `CS-13 the scope checker follows the session's category feature and the balance right`() {
        val checker = feature(CatalogScopeChecker::class.java) as InternalCatalogScopeChecker
        // Without a flag row, the category feature is off.
        assertFalse(checker.checkNomenclatureCategoryFeature())
        val flag = JsonObject().apply { addProperty("name", "category_with_types"); addProperty("on", true) }
        // A row named category_with_types with on = true turns the feature on. The finally block
        // removes the row, so the table is back as it was even when an assertion throws.
        NativeCoreData.table("feature_service_features").add(flag)
        try {
            assertTrue(checker.checkNomenclatureCategoryFeature())
            assertTrue(checker.canViewBalancesByCatalog())
        } finally {
            NativeCoreData.table("feature_service_features").remove(flag)
        }
    }

    @Test
    fun `CS-14 the compilation provider loads the sale point's recommended strip`() {
        val provider = feature(CompilationProvider::class.java)
        // provider.filter is changed in place; clientId 42 with salePointId 7 is the pair for
        // which the test expects a strip of two items.
        val filter = provider.filter.apply { clientId = 42; salePointId = 7 }
        // A minimal InitCartParams that writes nothing to its Parcel.
        val cart = object : InitCartParams {
            override fun describeContents() = 0
            override fun writeToParcel(dest: android.os.Parcel, flags: Int) = Unit
        }
        // blockingLast waits for the final emission of the refreshing stream.
        val result = provider.wrapper.getCompilationWithRefreshed(filter, cart).blockingLast()
        assertEquals("Рекомендуем", result.heading)
        assertEquals(2, result.result.size)
        // With clientId changed to 1, the same call is expected to return an empty list.
        assertTrue(provider.wrapper.getCompilationWithRefreshed(provider.filter.apply { clientId = 1 }, cart).blockingLast().result.isEmpty())
    }
}
