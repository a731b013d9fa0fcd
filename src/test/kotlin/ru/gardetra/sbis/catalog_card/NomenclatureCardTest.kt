package ru.gardetra.sbis.catalog_card

import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.evlaria.clients.brand.sampleshop.MainActivity
import ru.evlaria.clients.brand.sampleshop.SampleShopApplication
import ru.gardetra.sbis.catalog_card.contract.feature.CatalogCardFeature
import ru.gardetra.sbis.catalog_common.ExternalNavigationEvents
import ru.gardetra.sbis.stubs.NativeCoreData
import java.util.UUID

/** CC-1..15: the goods card, opened through the catalog card feature of the running app. */
@RunWith(RobolectricTestRunner::class)
class NomenclatureCardTest {

    private val app: SampleShopApplication get() = ApplicationProvider.getApplicationContext()

    private val feature get() = app.pluginManager.getFeature(CatalogCardFeature::class.java)!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Wait, running the main looper, until [done] holds. */
    private fun until(done: () -> Boolean) {
        repeat(300) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    private fun open(fragment: Fragment): Fragment {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit()
        until { fragment.text(R.id.catalog_card_toolbar_name).isNotEmpty() || fragment.shown(R.id.catalog_card_empty_view) }
        return fragment
    }

    private fun openCard(uuid: UUID) = open(feature.getNomenclatureFragment(uuid, false, false, false))

    private fun Fragment.view(id: Int): View = requireView().findViewById(id)!!

    private fun Fragment.text(id: Int): String = (view(id) as TextView).text.toString()

    private fun Fragment.shown(id: Int): Boolean = view(id).isShown

    private fun Fragment.click(id: Int) {
        view(id).performClick()
        idle()
    }

    private fun Fragment.type(id: Int, text: String) {
        (view(id) as EditText).setText(text)
        idle()
    }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun Dialog.press(button: Int) {
        val view = if (this is AlertDialog) getButton(button) else (this as android.app.AlertDialog).getButton(button)
        view.performClick()
        idle()
    }

    private fun AlertDialog.choose(item: String) {
        val list = listView
        val index = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == item }
        list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
        idle()
    }

    private fun record(uuid: UUID): JsonObject =
        NativeCoreData.table("catalog_nomenclature").map { it.asJsonObject }.first { it.get("id").asString == uuid.toString() }

    @Test
    fun `CC-1 an existing goods item opens with its name, price, barcode and balance`() {
        val card = openCard(COFFEE)
        assertEquals("Coffee 200g", card.text(R.id.catalog_card_name))
        assertEquals("Coffee 200g", card.text(R.id.catalog_card_toolbar_name))
        assertEquals("250.50", card.text(R.id.catalog_card_price))
        assertEquals("4601234567890", card.text(R.id.catalog_card_code))
        until { card.text(R.id.catalog_card_balance) == "5" }
        assertTrue(card.shown(R.id.catalog_card_balance))
    }

    @Test
    fun `CC-1 an unknown item shows the not found stub`() {
        val card = openCard(UUID.randomUUID())
        assertTrue(card.shown(R.id.catalog_card_empty_view))
        assertFalse(card.shown(R.id.catalog_card_data_list))
    }

    @Test
    fun `CC-2 a new item in a folder is created on save and announced`() {
        val events = mutableListOf<Any>()
        app.pluginManager.getFeature(ExternalNavigationEvents::class.java)!!.observable.subscribe { events += it }
        val card = open(feature.getCreateNomenclatureFragment(DRINKS, CatalogCardFeature.PrefilledFields("Tea", 2)))
        assertEquals("Tea", card.text(R.id.catalog_card_name))
        card.type(R.id.catalog_card_price, "100")
        card.click(R.id.catalog_card_btn_toolbar_save)
        until { events.any { it is CatalogCardFeature.OnCreatedNomenclature } }
        val created = (events.first { it is CatalogCardFeature.OnCreatedNomenclature } as CatalogCardFeature.OnCreatedNomenclature).nomenclature
        val saved = record(created.uuid)
        assertEquals("Tea", saved.get("name").asString)
        assertEquals(DRINKS.toString(), saved.get("parent").asString)
        assertEquals(100.0, saved.get("price").asDouble, 0.0)
        assertEquals(2, saved.get("vatRate").asInt)
    }

    @Test
    fun `CC-3 the price is edited and saved, the card leaves edit mode`() {
        val card = openCard(GREEN_TEA)
        card.click(R.id.catalog_card_btn_toolbar_action)
        (dialog() as AlertDialog).choose(app.getString(R.string.catalog_card_menu_change))
        assertTrue(card.view(R.id.catalog_card_price).isEnabled)
        card.type(R.id.catalog_card_price, "120")
        card.click(R.id.catalog_card_btn_toolbar_save)
        until { record(GREEN_TEA).get("price").asDouble == 120.0 }
        until { !card.view(R.id.catalog_card_price).isEnabled }
        assertEquals("120.00", card.text(R.id.catalog_card_price))
    }

    @Test
    fun `CC-3 a blank name is not saved`() {
        val card = open(feature.getNomenclatureFragment(GREEN_TEA, false, true, false))
        card.type(R.id.catalog_card_name, " ")
        card.click(R.id.catalog_card_btn_toolbar_save)
        assertEquals(app.getString(R.string.catalog_card_error_msg_empty_field), (card.view(R.id.catalog_card_name) as EditText).error)
        assertTrue(card.view(R.id.catalog_card_name).isEnabled)
        assertEquals("Green tea", record(GREEN_TEA).get("name").asString)
    }

    @Test
    fun `CC-4 an item is deleted after confirmation and the card closes`() {
        val card = openCard(OLD_MUG)
        card.click(R.id.catalog_card_btn_toolbar_action)
        (dialog() as AlertDialog).choose(app.getString(R.string.catalog_card_menu_remove))
        dialog().press(DialogInterface.BUTTON_POSITIVE)
        until { record(OLD_MUG).get("deleted").asBoolean }
        until { !card.isAdded }
    }

    private companion object {
        val COFFEE: UUID = UUID.fromString("c0ffee00-0000-4000-8000-000000000001")
        val DRINKS: UUID = UUID.fromString("c0ffee00-0000-4000-8000-000000000003")
        val GREEN_TEA: UUID = UUID.fromString("c0ffee00-0000-4000-8000-000000000004")
        val OLD_MUG: UUID = UUID.fromString("c0ffee00-0000-4000-8000-000000000005")
    }
}
