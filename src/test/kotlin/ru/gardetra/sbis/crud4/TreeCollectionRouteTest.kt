/*
 * Checks the category picker of a goods card against tree-collection behaviour. The test seeds a
 * goods record in the native core data, opens its card over the launcher activity and opens the
 * picker from the card's category field. Then it walks folders and Back by reading and tapping the
 * picker's laid-out rows. The chosen category must end up written back into the seeded record,
 * which the test polls until the saved value appears.
 */
package ru.gardetra.sbis.crud4

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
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
import ru.gardetra.sbis.catalog_card.R
import ru.gardetra.sbis.catalog_card.click
import ru.gardetra.sbis.catalog_card.contract.feature.CatalogCardFeature
import ru.gardetra.sbis.catalog_card.idle
import ru.gardetra.sbis.catalog_screens.presentation.category.host.CategoryRetailHostFragment
import ru.gardetra.sbis.stubs.NativeCoreData
import java.util.UUID

/** UI-11: the crud4 tree collection contract along its route, the goods card's category picker. */
@RunWith(RobolectricTestRunner::class)
class TreeCollectionRouteTest {

    /**
     * Closes the activities each test opens, so the next test starts with none.
     */
    @After
    fun close() = closeActivities()

    private val app: SampleShopApplication get() = ApplicationProvider.getApplicationContext()

    /** The texts of the picker's rows once it shows them. */
    private fun CategoryRetailHostFragment.rows(): List<String> {
        val list = list()
        // A RecyclerView creates row views only after it is laid out, so it is given a fixed exact
        // size to fill.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Each row's blank-free texts are joined and cut after the folder marker. For example, a
        // row holding "▸" and "Food" gives "▸ Food", which becomes "Food". A row without the
        // marker keeps its whole joined text.
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" ").substringAfter("▸ ").trim() }
    }

    private fun CategoryRetailHostFragment.list(): RecyclerView =
        firstList(requireView().requireViewById<View>(ru.gardetra.sbis.catalog_screens.R.id.body))!!

    private fun firstList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstList(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Blank TextViews are dropped, so empty labels do not add spaces to the joined row text.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun CategoryRetailHostFragment.tap(row: String) {
        val list = list()
        (0 until list.childCount).map(list::getChildAt).first { texts(it).any { t -> t.startsWith(row) || t.endsWith(row) } }.performClick()
        idle()
    }

    @Test
    fun `UI-11 the goods card's category picker opens a folder with its children, Back goes to the root, a chosen leaf is saved`() {
        val goods = UUID.fromString("c0ffee00-0000-4000-8000-0000000001a1")
        // Seeds a goods record with a null parent, so the card opens a goods item that the test
        // controls.
        NativeCoreData.table("catalog_nomenclature").add(JsonParser.parseString("""{"id": "$goods", "originalId": 1101, "parent": null, "name": "UI-11 juice", "price": 90}"""))
        val activity = buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        idle()
        val card = app.pluginManager.getFeature(CatalogCardFeature::class.java)!!.getNomenclatureFragment(goods, false, true, false)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, card).commit()
        // The card is ready once its toolbar shows the goods name.
        waitUntil { card.view?.findViewById<TextView>(R.id.catalog_card_toolbar_name)?.text?.isNotEmpty() == true }

        card.click(R.id.catalog_card_category_name)
        // The picker opens in the card's child fragment container. The cast fails if something
        // else is shown there.
        val picker = card.childFragmentManager.findFragmentById(R.id.catalog_card_fragment_container) as CategoryRetailHostFragment
        // The root level is expected to show exactly these three rows, in this order.
        waitUntil { picker.rows() == listOf("Food", "Drinks", "Juices") }
        picker.tap("Food")
        waitUntil { picker.rows() == listOf("Bakery", "Juicers") }
        // assertTrue requires the picker itself to consume Back by going up a level.
        assertTrue(picker.onBackPressed())
        // Back leads to the root again, which shows its three rows.
        waitUntil { picker.rows().size == 3 }
        picker.tap("Drinks")
        val record: () -> JsonObject = {
            NativeCoreData.table("catalog_nomenclature").map { it.asJsonObject }.first { it.get("id").asString == goods.toString() }
        }
        // takeUnless skips a JSON null, so polling does not fail before the category is saved. The
        // wait ends once the id equals 1.
        waitUntil { record().get("nomCategoryId")?.takeUnless { it.isJsonNull }?.asLong == 1L }
        assertEquals(1L, record().get("nomCategoryId").asLong)
    }
}
