/*
 * Drives the receipt-line card under Robolectric. Each test starts MainActivity, nests a
 * ReceiptHost and a CardWindow, creates the card with the factory the host got from
 * CatalogCardFeature, and then works the card's views. Checks then read two places: the results
 * the host's callback collected and the rows of the "cashbox_sale_lines" table in NativeCoreData.
 * The host must be created before open calls host.factory.create. Scales weight is static state
 * that one test sets and resets itself.
 */
package ru.gardetra.sbis.catalog_card

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evlaria.clients.brand.sampleshop.MainActivity
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.evlaria.clients.brand.sampleshop.buildActivity
import ru.evlaria.clients.brand.sampleshop.SampleShopApplication
import ru.evlaria.clients.brand.sampleshop.waitUntil
import ru.gardetra.sbis.catalog_card.contract.feature.CatalogCardFeature
import ru.gardetra.sbis.catalog_decl.catalog.sale.SaleNomenclatureCardFragmentFactory
import ru.gardetra.sbis.catalog_decl.catalog.sale.SaleNomenclatureCardFragmentResult
import ru.gardetra.sbis.catalog_decl.catalog.sale.SellingNomenclatureInitParams
import ru.gardetra.sbis.catalog_card.nom.SaleNomenclatureDataSource
import ru.gardetra.sbis.catalog_card.sale.view.SaleNomenclatureFragment
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.cashbox.StandInScales
import ru.gardetra.sbis.stubs.cashbox.StandInScanner
import java.util.UUID

/** CC-16..25: the receipt-line card, shown through the catalog card feature as a receipt screen shows it. */
@RunWith(RobolectricTestRunner::class)
class SaleNomenclatureCardTest {

    /**
     * Runs after every test so that the next open builds its MainActivity from scratch.
     */
    @After
    fun close() = closeActivities()

    /** The receipt screen: it registers for the card's results and shows the card in a container window. */
    class ReceiptHost : Fragment() {
        // Filled by the factory callback in arrival order. Tests wait until it is non-empty and
        // compare only the last element.
        val results = mutableListOf<SaleNomenclatureCardFragmentResult>()
        // Assigned in onCreate, so reading it before the host has been committed throws
        // UninitializedPropertyAccessException.
        lateinit var factory: SaleNomenclatureCardFragmentFactory

        override fun onCreate(savedInstanceState: Bundle?) {
            val app = requireContext().applicationContext as SampleShopApplication
            // The factory is fetched before super.onCreate. The !! turns a missing
            // CatalogCardFeature into a test failure. Every result the card reports is appended to
            // results through the lambda.
            factory = app.pluginManager.getFeature(CatalogCardFeature::class.java)!!.getSellingNomenclatureFactory(this) { results += it }
            super.onCreate(savedInstanceState)
        }

        // The generated id is what open reads back through host.requireView().id to place the
        // CardWindow inside the host.
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = View.generateViewId() }
    }

    /** The window of the receipt screen that holds the card. */
    class CardWindow : Fragment() {
        /**
         * CARD_CONTAINER is generated once in the companion, so every CardWindow's view has the
         * same id, and open adds the card by that id.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = CARD_CONTAINER }
    }

    /**
     * A getter, so it fetches the application context on each use instead of holding it.
     */
    private val app: SampleShopApplication get() = ApplicationProvider.getApplicationContext()

    /**
     * Replaced by each call to open. After a second open in one test, results come from the newest
     * host.
     */
    private lateinit var host: ReceiptHost

    /** Open the card of receipt line [line] for catalog item [item]. */
    private fun open(line: String, item: String): Fragment {
        // The !! fails the test if the package has no launch intent.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        host = ReceiptHost()
        // commitNow runs the host's onCreate and onCreateView before returning. Without it,
        // host.factory and host.requireView() on the following lines would not yet be usable.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val window = CardWindow()
        host.childFragmentManager.beginTransaction().add(host.requireView().id, window).commitNow()
        // UUID.fromString throws IllegalArgumentException for a malformed line or item string, so
        // bad constants fail here before the card exists.
        val params = SellingNomenclatureInitParams(OPERATION, 1, UUID.fromString(line), UUID.fromString(item), true, true)
        val card = host.factory.create(params)
        window.childFragmentManager.beginTransaction().add(CARD_CONTAINER, card).commitNow()
        // open returns only after the price field is shown, so each test's first action acts on a
        // loaded card.
        waitUntil { card.view?.findViewById<View>(R.id.catalog_card_price)?.isShown == true }
        return card
    }

    /**
     * Reads the most recent popup window of the application. The cast fails if its content is not
     * a TextView.
     */
    private fun tooltip(): String =
        (shadowOf(app).latestPopupWindow.contentView as TextView).text.toString()

    /**
     * Scans the whole table on every call, so it reflects writes made after the card applied a
     * change. first throws NoSuchElementException if no row has that uuid.
     */
    private fun line(uuid: String): JsonObject =
        NativeCoreData.table("cashbox_sale_lines").map { it.asJsonObject }.first { it.get("uuid").asString == uuid }

    @Test
    fun `CC-16 quantity and price are applied to the receipt line and the card reports it closed`() {
        val card = open(BREAD_LINE, BREAD)
        card.type(R.id.catalog_card_quantity, "2")
        card.type(R.id.catalog_card_price, "45")
        card.click(R.id.catalog_card_btn_accent)
        waitUntil { host.results.isNotEmpty() }
        // The close result carries the line's UUID, so equality also checks that the card reported
        // the right line.
        assertEquals(SaleNomenclatureCardFragmentResult.ClickToCloseSellingNom(UUID.fromString(BREAD_LINE)), host.results.last())
        // A delta of 0.0 requires the stored quantity to be exactly 2.0.
        assertEquals(2.0, line(BREAD_LINE).get("quantity").asDouble, 0.0)
        assertEquals(45.0, line(BREAD_LINE).get("price").asDouble, 0.0)
    }

    @Test
    fun `CC-16 back with a changed quantity asks to save, saving applies it`() {
        // Cast to SaleNomenclatureFragment for onBackPressed. True means the card consumed Back
        // rather than letting it close the screen.
        val card = open(BREAD_LINE, BREAD) as SaleNomenclatureFragment
        card.type(R.id.catalog_card_quantity, "3")
        assertTrue(card.onBackPressed())
        idle()
        assertEquals(app.getString(ru.gardetra.sbis.catalog_common.R.string.catalog_common_save_changes_title), dialogTitle())
        // The save is confirmed through the dialog, so the stored quantity of 3 proves that
        // confirming writes the change.
        dialog().press(DialogInterface.BUTTON_POSITIVE)
        waitUntil { host.results.isNotEmpty() }
        assertEquals(3.0, line(BREAD_LINE).get("quantity").asDouble, 0.0)
    }

    @Test
    fun `CC-22 remove takes the line off the receipt`() {
        val card = open(MILK_LINE, MILK)
        card.click(R.id.catalog_card_btn_remove)
        waitUntil { host.results.isNotEmpty() }
        // Remove reports ClickToRemoveSellingNom with the same line UUID instead of a close
        // result.
        assertEquals(SaleNomenclatureCardFragmentResult.ClickToRemoveSellingNom(UUID.fromString(MILK_LINE)), host.results.last())
    }

    @Test
    fun `CC-16 zero quantity, zero price and a sum above the limit are not applied`() {
        val card = open(BREAD_LINE_2, BREAD)
        // There are three rejected pairs: quantity 0 with price 50, quantity 1 with price 0, and
        // 999 × 9999 = 9,989,001 as the sum. Each click must leave a non-empty tooltip.
        listOf("0" to "50", "1" to "0", "999" to "9999").forEach { (quantity, price) ->
            card.type(R.id.catalog_card_quantity, quantity)
            card.type(R.id.catalog_card_price, price)
            card.click(R.id.catalog_card_btn_accent)
            assertTrue(tooltip().isNotEmpty())
        }
        // No result was reported and the row still holds quantity 1.0, so none of the three
        // attempts reached the receipt.
        assertTrue(host.results.isEmpty())
        assertEquals(1.0, line(BREAD_LINE_2).get("quantity").asDouble, 0.0)
    }

    @Test
    fun `CC-17 a serial number is checked and listed, a repeated one is refused`() {
        val card = open(PHONE_LINE, PHONE)
        // The serial input appears only once the card has loaded this item's data, so the test
        // waits for it before typing.
        waitUntil { card.view(R.id.catalog_card_serial_number_input_field).isShown }
        card.type(R.id.catalog_card_serial_number_input_field, "A123")
        card.click(R.id.catalog_card_btn_add_serial_number)
        waitUntil { card.requireView().findText("A123") != null }
        // The same serial is entered a second time. The expected outcome is a dialog titled with
        // the already-added message, not a second list entry.
        card.type(R.id.catalog_card_serial_number_input_field, "A123")
        card.click(R.id.catalog_card_btn_add_serial_number)
        assertEquals(app.getString(R.string.catalog_card_nom_serial_number_already_added), dialogTitle())
        card.click(R.id.catalog_card_btn_accent)
        waitUntil { host.results.isNotEmpty() }
        // The row's serialNumbers array must hold "A123" first, after the card is accepted.
        assertEquals("A123", line(PHONE_LINE).getAsJsonArray("serialNumbers")[0].asString)
    }

    @Test
    fun `CC-18 a scanned marking code is accepted, a second code asks to remove the first`() {
        val card = open(BOOTS_LINE, BOOTS)
        StandInScanner.scan(CODE)
        // CODE has 33 characters and the field is expected to show CODE.take(31), so the last two
        // characters are not shown.
        waitUntil { card.text(R.id.catalog_card_marking_code) == CODE.take(31) }
        StandInScanner.scan("0104601234567890215OTHERCODE0001")
        waitUntil { dialogTitle() == app.getString(R.string.catalog_card_error_msg_first_remove_marking_code) }
        // After the second scan the field still shows the first code, so the second code was not
        // accepted.
        assertEquals(CODE.take(31), card.text(R.id.catalog_card_marking_code))
    }

    @Test
    fun `CC-19 a chosen manual discount recalculates the price`() {
        val card = open(CANDY_LINE, CANDY)
        card.click(R.id.catalog_card_btn_select_discount)
        dialog().choose("10%")
        // Waits for the recalculated price text "36.00" after 10% is picked in the dialog.
        waitUntil { card.text(R.id.catalog_card_price) == "36.00" }
        assertTrue(card.text(R.id.catalog_card_label_discount).contains("10"))
    }

    @Test
    fun `CC-20 the box pack and a batch are chosen for the line`() {
        val card = open(CANDY_PACK_LINE, CANDY)
        card.click(R.id.catalog_card_label_count)
        dialog().choose("коробка")
        // After "коробка" is chosen, the price text becomes "380".
        waitUntil { card.text(R.id.catalog_card_price) == "380" }
        card.click(R.id.catalog_card_batch)
        // nestedShows returns null until a view with "B-7" is present, so the test waits for the
        // batch list before clicking it.
        waitUntil { card.nestedShows("B-7") != null }
        card.nestedShows("B-7")!!.performClick()
        // Waits for the chosen batch's label "Sweet Co" before accepting the card.
        waitUntil { card.text(R.id.catalog_card_batch_label) == "Sweet Co" }
        card.click(R.id.catalog_card_btn_accent)
        waitUntil { host.results.isNotEmpty() }
        assertEquals("B-7", line(CANDY_PACK_LINE).get("batch").asString)
        assertEquals("коробка", line(CANDY_PACK_LINE).get("pack").asString)
    }

    @Test
    fun `CC-21 marked alcohol below its minimal price asks first, accepting saves it at the minimal price`() {
        val card = open(WINE_LINE, WINE)
        card.type(R.id.catalog_card_price, "600")
        card.click(R.id.catalog_card_btn_accent)
        // No result right after accepting at 600: the question dialog holds back the save.
        assertTrue(host.results.isEmpty())
        dialog().press(DialogInterface.BUTTON_POSITIVE)
        waitUntil { host.results.isNotEmpty() }
        // The stored price is 650, not the 600 that was typed, after the dialog's positive button.
        assertEquals(650.0, line(WINE_LINE).get("price").asDouble, 0.0)
    }

    @Test
    fun `CC-23 the compositions of the line are edited and listed again`() {
        val card = open(PIZZA_LINE, PIZZA)
        waitUntil { card.requireView().findText("Сыр") != null }
        card.click(R.id.catalog_card_btn_edit_modifiers)
        val edit = dialog() as AlertDialog
        // Clicks position 1 (the second entry) of the dialog's list with a row view built by its
        // own adapter. The edit takes effect only after the positive button on the next line.
        edit.listView.performItemClick(edit.listView.adapter.getView(1, null, edit.listView), 1, 1)
        edit.press(DialogInterface.BUTTON_POSITIVE)
        waitUntil { card.requireView().findText("Грибы") != null }
        // The stored compositions keep the order "Сыр" then "Грибы".
        assertEquals(listOf("Сыр", "Грибы"), line(PIZZA_LINE).getAsJsonArray("compositions").map { it.asString })
    }

    @Test
    fun `CC-24 the weight on the scales becomes the quantity in grams, other units are ignored`() {
        // With ScalesWeight(0.5, 166) the card is expected to show 500 as quantity. With 796 as
        // the second argument it keeps 1.
        StandInScales.weight = SaleNomenclatureDataSource.ScalesWeight(0.5, 166)
        // StandInScales.weight is shared static state. The finally block resets it to null so
        // later tests do not read this weight, even when an assertion fails.
        try {
            val card = open(CHEESE_LINE, CHEESE)
            waitUntil { card.text(R.id.catalog_card_quantity) == "500" }
            StandInScales.weight = SaleNomenclatureDataSource.ScalesWeight(0.5, 796)
            val other = open(CHEESE_LINE, CHEESE)
            // No waitUntil here, because the expected "1" is the unchanged value; there is no new
            // text to wait for.
            idle()
            assertEquals("1", other.text(R.id.catalog_card_quantity))
        } finally {
            StandInScales.weight = null
        }
    }

    @Test
    fun `CC-25 the cook's comment is saved with the line`() {
        val card = open(PIZZA_COMMENT_LINE, PIZZA)
        card.type(R.id.catalog_card_cook_comment_edit, "no onions")
        card.click(R.id.catalog_card_btn_accent)
        waitUntil { host.results.isNotEmpty() }
        assertEquals("no onions", line(PIZZA_COMMENT_LINE).get("cookComment").asString)
    }

    private companion object {
        /**
         * Generated once when the companion is initialised and shared by all CardWindow instances
         * in the run.
         */
        val CARD_CONTAINER = View.generateViewId()
        /**
         * These UUID strings must match rows and items present in NativeCoreData. Otherwise open
         * or line fails on lookup.
         */
        val OPERATION: UUID = UUID.fromString("0be00000-0000-4000-8000-000000000001")
        const val BREAD = "c0ffee00-0000-4000-8000-000000000011"
        const val MILK = "c0ffee00-0000-4000-8000-000000000016"
        const val BREAD_LINE = "5a1e0000-0000-4000-8000-000000000016"
        const val MILK_LINE = "5a1e0000-0000-4000-8000-000000000022"
        const val BREAD_LINE_2 = "5a1e0000-0000-4000-8000-000000000026"
        const val PHONE = "c0ffee00-0000-4000-8000-000000000012"
        const val PHONE_LINE = "5a1e0000-0000-4000-8000-000000000017"
        const val BOOTS = "c0ffee00-0000-4000-8000-000000000013"
        const val BOOTS_LINE = "5a1e0000-0000-4000-8000-000000000018"
        const val CODE = "0104601234567890215ABCDEFGHIJKLMN"
        const val CANDY = "c0ffee00-0000-4000-8000-000000000014"
        const val CANDY_LINE = "5a1e0000-0000-4000-8000-000000000019"
        const val CANDY_PACK_LINE = "5a1e0000-0000-4000-8000-000000000020"
        const val WINE = "c0ffee00-0000-4000-8000-000000000015"
        const val WINE_LINE = "5a1e0000-0000-4000-8000-000000000021"
        const val PIZZA = "c0ffee00-0000-4000-8000-000000000017"
        const val PIZZA_LINE = "5a1e0000-0000-4000-8000-000000000023"
        const val PIZZA_COMMENT_LINE = "5a1e0000-0000-4000-8000-000000000025"
        const val CHEESE = "c0ffee00-0000-4000-8000-000000000018"
        const val CHEESE_LINE = "5a1e0000-0000-4000-8000-000000000024"
    }
}
