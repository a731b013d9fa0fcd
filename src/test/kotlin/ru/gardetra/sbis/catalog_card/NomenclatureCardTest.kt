/*
 * Robolectric tests of the goods card opened through the card feature. Each test launches the main
 * activity and adds a card fragment over it. It then drives views, dialogs, fragment results and
 * navigation events. Finally it checks both the screen and the record that save wrote to the
 * catalog_nomenclature table of NativeCoreData. open() waits until the card shows a name or its
 * not-found stub, so views are read only after loading. Some tests add rows to the tables; the
 * feature-flag test removes its flag in finally.
 */
package ru.gardetra.sbis.catalog_card

import android.content.DialogInterface
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.core.os.bundleOf
import ru.evlaria.clients.brand.sampleshop.waitUntil
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.evlaria.clients.brand.sampleshop.buildActivity
import ru.gardetra.sbis.base_components.fragment.FragmentBackPress
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureCardDependentFragments
import ru.gardetra.sbis.catalog_screens.presentation.balance.view.NomBalanceFragment
import ru.gardetra.sbis.catalog_screens.presentation.units.list.view.UnitsNomenclatureFragmentRetail
import ru.gardetra.sbis.catalog_card.nom.view.NomenclatureBodyView
import ru.gardetra.sbis.catalog_card.nom.view.NomenclatureParamsListView
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm
import ru.gardetra.sbis.catalog_card.nom.viewer.CatalogCardImageViewerFacade
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureBodyViewData
import ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel
import ru.gardetra.sbis.catalog_common.data.nom_category.CategoryModel
import ru.gardetra.sbis.catalog_common.data.nom_category.CategoryResult
import ru.gardetra.sbis.catalog_common.events.ChangeTypeNomenclature
import ru.gardetra.sbis.catalog_decl.catalog.AccountingType
import ru.gardetra.sbis.catalog_decl.catalog.SubAccounting
import ru.gardetra.sbis.stubs.cashbox.StandInScanner
import ru.gardetra.sbis.viewer.decl.slider.ViewerSliderArgs
import ru.gardetra.sbis.viewer.decl.viewer.ViewerFacade
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evlaria.clients.brand.sampleshop.MainActivity
import ru.evlaria.clients.brand.sampleshop.SampleShopApplication
import ru.gardetra.sbis.catalog_card.contract.feature.CatalogCardFeature
import ru.gardetra.sbis.catalog_common.ExternalNavigationEvents
import ru.gardetra.sbis.stubs.NativeCoreData
import java.util.UUID

/** CC-1..15: the goods card, opened through the catalog card feature of the running app. */
@RunWith(RobolectricTestRunner::class)
class NomenclatureCardTest {

    /**
     * Closes the activities after every test; unlike the host tests, no session is ended here.
     */
    @After
    fun close() = closeActivities()

    /**
     * A getter, so each access reads the application Robolectric is currently running.
     */
    private val app: SampleShopApplication get() = ApplicationProvider.getApplicationContext()

    /**
     * The !! fails the test at once if the app has no card feature registered.
     */
    private val feature get() = app.pluginManager.getFeature(CatalogCardFeature::class.java)!!

    /**
     * Starts MainActivity from the launcher intent, lays the card over the main screen and returns
     * it once loaded.
     */
    private fun open(fragment: Fragment): Fragment {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = buildActivity(MainActivity::class.java, intent).setup().get()
        // the main screen's first tab page comes in once the company is read: the card goes over it
        waitUntil { activity.supportFragmentManager.fragments.size > 1 }
        // Added with a back-stack entry so that Back can pop the card. commit() is asynchronous,
        // which is why the wait follows.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit()
        // A card counts as loaded once its toolbar has a name, or once the not-found stub is shown
        // for an unknown id.
        waitUntil { fragment.text(R.id.catalog_card_toolbar_name).isNotEmpty() || fragment.shown(R.id.catalog_card_empty_view) }
        return fragment
    }

    /**
     * View mode: the tests that edit pass true as the third argument, which opens the card with
     * its fields enabled.
     */
    private fun openCard(uuid: UUID) = open(feature.getNomenclatureFragment(uuid, false, false, false))

    private fun Fragment.shown(id: Int): Boolean = view(id).isShown

    /**
     * The navigation event bus that the type-change tests post to.
     */
    private val events get() = app.pluginManager.getFeature(ExternalNavigationEvents::class.java)!!

    /**
     * The gallery's first child is the group that holds one view per photo, so its childCount is
     * the number of photos.
     */
    private fun gallery(card: Fragment) = (card.view(R.id.catalog_card_images_gallery) as ViewGroup).getChildAt(0) as ViewGroup

    /**
     * Only the name and subAccounting vary; the random uuid gives each call a new type.
     */
    private fun type(name: String, subAccounting: SubAccounting) =
        NomenclatureTypeModel(UUID.randomUUID(), null, 1, false, AccountingType.COUNT_AND_SUM, name, subAccounting = subAccounting)

    /** Tap the row that holds this view. */
    private fun View.tapRow() {
        // Climbs from the given view to the nearest ancestor with a click listener, which is the
        // tappable row.
        var row: View = this
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        idle()
    }

    /**
     * Scans the table for the row whose "id" equals the uuid's string; first() throws if no such
     * row exists.
     */
    private fun record(uuid: UUID): JsonObject =
        NativeCoreData.table("catalog_nomenclature").map { it.asJsonObject }.first { it.get("id").asString == uuid.toString() }

    @Test
    fun `CC-1 an existing goods item opens with its name, price, barcode and balance`() {
        // The price is shown with two decimals, and the balance arrives after the card opens, so
        // the test waits for it.
        val card = openCard(COFFEE)
        assertEquals("Coffee 200g", card.text(R.id.catalog_card_name))
        assertEquals("Coffee 200g", card.text(R.id.catalog_card_toolbar_name))
        assertEquals("250.50", card.text(R.id.catalog_card_price))
        assertEquals("4601234567890", card.text(R.id.catalog_card_code))
        waitUntil { card.text(R.id.catalog_card_balance) == "5" }
        assertTrue(card.shown(R.id.catalog_card_balance))
    }

    @Test
    fun `CC-1 a dish's card lists its contents`() {
        // A dish record; the card lists its contents, Flour and Milk.
        val card = openCard(UUID.fromString("da1e0000-0000-4000-8000-000000000005"))
        waitUntil { card.requireView().findText("Flour") != null }
        assertTrue(card.shown(R.id.catalog_card_nomenclature_contents))
        assertTrue(card.requireView().findText("Milk")!!.isShown)
    }

    @Test
    fun `CC-1 an unknown item shows the not found stub`() {
        // A random id matches no record, so the stub shows in place of the data list.
        val card = openCard(UUID.randomUUID())
        assertTrue(card.shown(R.id.catalog_card_empty_view))
        assertFalse(card.shown(R.id.catalog_card_data_list))
    }

    @Test
    fun `CC-2 a new item in a folder is created on save and announced`() {
        // The subscription is made before the card opens so that the creation event cannot be
        // missed.
        val events = mutableListOf<Any>()
        app.pluginManager.getFeature(ExternalNavigationEvents::class.java)!!.observable.subscribe { events += it }
        // Created in the DRINKS folder, with the prefilled name Tea and the value 2 for the VAT
        // rate.
        val card = open(feature.getCreateNomenclatureFragment(DRINKS, CatalogCardFeature.PrefilledFields("Tea", 2)))
        assertEquals("Tea", card.text(R.id.catalog_card_name))
        card.type(R.id.catalog_card_price, "100")
        card.click(R.id.catalog_card_btn_toolbar_save)
        waitUntil { events.any { it is CatalogCardFeature.OnCreatedNomenclature } }
        // The first creation event carries the new item; its uuid leads to the written record.
        val created = (events.first { it is CatalogCardFeature.OnCreatedNomenclature } as CatalogCardFeature.OnCreatedNomenclature).nomenclature
        val saved = record(created.uuid)
        assertEquals("Tea", saved.get("name").asString)
        assertEquals(DRINKS.toString(), saved.get("parent").asString)
        // The typed "100" is stored as the number 100.0, and the prefilled 2 is stored as vatRate.
        assertEquals(100.0, saved.get("price").asDouble, 0.0)
        assertEquals(2, saved.get("vatRate").asInt)
    }

    @Test
    fun `CC-3 the price is edited and saved, the card leaves edit mode`() {
        val card = openCard(GREEN_TEA)
        card.click(R.id.catalog_card_btn_toolbar_action)
        // The change entry of the action menu is what enables the price field.
        dialog().choose(app.getString(R.string.catalog_card_menu_change))
        assertTrue(card.view(R.id.catalog_card_price).isEnabled)
        card.type(R.id.catalog_card_price, "120")
        card.click(R.id.catalog_card_btn_toolbar_save)
        // Save writes 120.0 to the record, the price field becomes disabled again, and the field
        // shows "120.00".
        waitUntil { record(GREEN_TEA).get("price").asDouble == 120.0 }
        waitUntil { !card.view(R.id.catalog_card_price).isEnabled }
        assertEquals("120.00", card.text(R.id.catalog_card_price))
    }

    @Test
    fun `CC-3 a blank name is not saved`() {
        // Opened straight in edit mode, so the name field can be typed into.
        val card = open(feature.getNomenclatureFragment(GREEN_TEA, false, true, false))
        // A name of one space counts as blank. The field gets the empty-field error and stays
        // editable, and the record keeps "Green tea".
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
        // Removing from the menu opens a confirmation dialog; the positive button confirms it.
        dialog().choose(app.getString(R.string.catalog_card_menu_remove))
        dialog().press(DialogInterface.BUTTON_POSITIVE)
        // The record gains deleted = true and keeps its row; ?. covers the property being absent
        // before deletion.
        waitUntil { record(OLD_MUG).get("deleted")?.asBoolean == true }
        waitUntil { !card.isAdded }
    }

    @Test
    fun `CC-5 a gallery photo is added to the card, a long press deletes a photo`() {
        val card = openCard(TEAPOT)
        card.click(R.id.catalog_card_btn_toolbar_action)
        dialog().choose(app.getString(R.string.catalog_card_menu_add_image))
        // The add-image entry starts an activity for result; its request is answered twice below.
        val activity = shadowOf(card.requireActivity())
        val request = activity.nextStartedActivityForResult
        // A file URI returned from the picker becomes the item's second image, both in the record
        // and in the gallery.
        activity.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("file:///sdcard/Pictures/teapot-2.jpg")))
        waitUntil { record(TEAPOT).getAsJsonArray("imagesList").size() == 2 }
        waitUntil { gallery(card).childCount == 2 }
        activity.receiveResult(request.intent, Activity.RESULT_OK, Intent())
        // A long press on the first photo deletes it, leaving only the new one.
        gallery(card).getChildAt(0).performLongClick()
        waitUntil { record(TEAPOT).getAsJsonArray("imagesList").size() == 1 }
        // The remaining image's fullUrl holds the URI's path without its file scheme.
        assertEquals("/sdcard/Pictures/teapot-2.jpg", record(TEAPOT).getAsJsonArray("imagesList")[0].asJsonObject.get("fullUrl").asString)
    }

    @Test
    fun `CC-6 tapping the second photo opens the viewer at it, other modules get the card viewer`() {
        val card = openCard(COFFEE)
        waitUntil { gallery(card).childCount == 2 }
        // Index 1 is the second photo, and tapping it starts the viewer activity.
        gallery(card).getChildAt(1).performClick()
        val intent = shadowOf(card.requireActivity()).nextStartedActivity
        // The ViewerSliderArgs are found by type among the intent's extras, whatever their key;
        // single() fails unless there is exactly one.
        val args = intent.extras!!.keySet().map { intent.extras!!.get(it) }.filterIsInstance<ViewerSliderArgs>().single()
        // The viewer opens at position 1 of the card's 2 images.
        assertEquals(1, args.initialPosition)
        assertEquals(2, args.viewerArgsList.size)
        // Other modules looking up ViewerFacade get the card's image viewer.
        assertTrue(app.pluginManager.getFeature(ViewerFacade::class.java) is CatalogCardImageViewerFacade)
    }

    @Test
    fun `CC-7 the VAT rate is chosen in edit mode and saved, outside edit mode nothing opens`() {
        val view = openCard(COCOA)
        // In view mode, tapping the VAT field puts no screen in the card's container.
        view.click(R.id.catalog_card_vat_rate)
        assertNull(view.childFragmentManager.findFragmentById(R.id.catalog_card_fragment_container))
        val card = open(feature.getNomenclatureFragment(COCOA, false, true, false))
        card.click(R.id.catalog_card_vat_rate)
        // In edit mode, the VAT list opens in the card's container; it is ready once the "20%"
        // option is shown.
        waitUntil { card.nestedShows("20%") != null }
        card.nestedShows("20%")!!.tapRow()
        waitUntil { card.text(R.id.catalog_card_vat_rate).contains("20%") }
        card.click(R.id.catalog_card_btn_toolbar_save)
        // The 20% option is saved as vatRate 2.
        waitUntil { record(COCOA).get("vatRate").asInt == 2 }
    }

    @Test
    fun `CC-7 a VAT rate tapped after the screen is rotated still reaches the card`() {
        val mocha = UUID.randomUUID()
        // A fresh record with a random id, so rotating the screen does not touch the shared
        // records.
        NativeCoreData.add("catalog_nomenclature", JsonParser.parseString("""{"id": "$mocha", "originalId": 1103, "parent": null, "name": "Mocha", "price": 190, "vatRate": 0}"""))
        val card = open(feature.getNomenclatureFragment(mocha, false, true, false))
        card.click(R.id.catalog_card_vat_rate)
        waitUntil { card.nestedShows("20%") != null }
        // recreate() destroys and rebuilds the activity as a rotation would; the card and its
        // nested list are restored by the fragment manager.
        card.requireActivity().recreate()
        idle()
        // The rebuilt activity is the only resumed MainActivity; single() fails if there is none
        // or more than one.
        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<MainActivity>().single()
        // The restored card is the new manager's only fragment of the card's class.
        val rotated = activity.supportFragmentManager.fragments.single { it.javaClass == card.javaClass }
        waitUntil { rotated.nestedShows("20%") != null }
        rotated.nestedShows("20%")!!.tapRow()
        // A tap on the restored list still updates the restored card's VAT field.
        waitUntil { rotated.text(R.id.catalog_card_vat_rate).contains("20%") }
    }

    @Test
    fun `CC-8 a chosen category is saved at once, a cancelled choice only closes the picker`() {
        val card = open(feature.getNomenclatureFragment(JUICE, false, true, false))
        // Opens the category picker; its answer is then set by hand under the request key the card
        // listens on.
        card.view(R.id.catalog_card_category_name).performClick()
        // A cancelled choice saves nothing, so nomCategoryId stays absent.
        card.childFragmentManager.setFragmentResult(NomenclatureCardDependentFragments.NOMENCLATURE_CATEGORY_REQUEST_KEY, bundleOf("result" to CategoryResult.ChoiceCancelCategory))
        idle()
        assertTrue(record(JUICE).get("nomCategoryId") == null)
        val drinks = CategoryModel(7, "Drinks", false)
        card.childFragmentManager.setFragmentResult(NomenclatureCardDependentFragments.NOMENCLATURE_CATEGORY_REQUEST_KEY, bundleOf("result" to CategoryResult.ChoiceCategory(drinks)))
        // The chosen category is written without Save. takeUnless guards against a JSON null
        // value, and 7 is the id of the CategoryModel passed in.
        waitUntil { record(JUICE).get("nomCategoryId")?.takeUnless { it.isJsonNull }?.asLong == 7L }
    }

    @Test
    fun `CC-8 with categories on, the field keeps the chosen category's name after saving`() {
        // A feature flag row is added to the table and removed in finally, so other tests never
        // see it on.
        val flag = JsonObject().apply { addProperty("name", "category_with_types"); addProperty("on", true) }
        NativeCoreData.add("feature_service_features", flag)
        try {
            val lemonade = UUID.randomUUID()
            // A fresh record with no category yet.
            NativeCoreData.add("catalog_nomenclature", JsonParser.parseString("""{"id": "$lemonade", "originalId": 1102, "parent": null, "name": "Lemonade", "price": 80}"""))
            val card = open(feature.getNomenclatureFragment(lemonade, false, true, false))
            // With the flag on, the category field is visible on this card.
            assertTrue(card.shown(R.id.catalog_card_category_name))
            card.view(R.id.catalog_card_category_name).performClick()
            val drinks = CategoryModel(7, "Drinks", false)
            card.childFragmentManager.setFragmentResult(NomenclatureCardDependentFragments.NOMENCLATURE_CATEGORY_REQUEST_KEY, bundleOf("result" to CategoryResult.ChoiceCategory(drinks)))
            waitUntil { record(lemonade).get("nomCategoryId")?.takeUnless { it.isJsonNull }?.asLong == 7L }
            // Save is ignored while the category is still being saved; the card leaves edit mode once it is saved
            waitUntil { card.click(R.id.catalog_card_btn_toolbar_save); !card.view(R.id.catalog_card_price).isEnabled }
            // After saving, the field shows the chosen category's name, not its id.
            assertEquals("Drinks", card.text(R.id.catalog_card_category_name))
        } finally {
            NativeCoreData.remove("feature_service_features", flag)
        }
    }

    @Test
    fun `CC-9 a chosen type is shown, an alcoholic type is refused`() {
        // Types are sent as ChangeTypeNomenclature events on the navigation bus rather than chosen
        // in a screen.
        val card = open(feature.getNomenclatureFragment(JUICE, false, true, false))
        card.view(R.id.catalog_card_nom_type).performClick()
        events.sendNavigationEvent(ChangeTypeNomenclature(type("Service", SubAccounting.INVALID)))
        // A type with INVALID subAccounting is accepted, and its name appears in the field.
        waitUntil { card.text(R.id.catalog_card_nom_type).contains("Service") }
        events.sendNavigationEvent(ChangeTypeNomenclature(type("Wine", SubAccounting.ALCOHOLIC)))
        idle()
        // An ALCOHOLIC type is refused: the field keeps Service, and a dialog titled with the
        // alcohol-type error is shown.
        assertTrue(card.text(R.id.catalog_card_nom_type).contains("Service"))
        assertEquals(app.getString(R.string.catalog_card_error_msg_set_alco_nom_type), dialogTitle())
    }

    @Test
    fun `CC-10 the marking group of marked goods is chosen and saved, view mode opens nothing`() {
        val view = openCard(SNEAKERS)
        // In view mode, tapping the marking group opens nothing in the card's container.
        view.click(R.id.catalog_card_marked_production_group)
        assertNull(view.childFragmentManager.findFragmentById(R.id.catalog_card_fragment_container))
        val card = open(feature.getNomenclatureFragment(SNEAKERS, false, true, false))
        // Switching to a MARKED type makes the marking group field visible.
        events.sendNavigationEvent(ChangeTypeNomenclature(type("Shoes", SubAccounting.MARKED)))
        waitUntil { card.shown(R.id.catalog_card_marked_production_group) }
        card.click(R.id.catalog_card_marked_production_group)
        val milk = app.getString(R.string.catalog_common_marked_production_group_milk)
        waitUntil { card.nestedShows(milk) != null }
        card.nestedShows(milk)!!.tapRow()
        waitUntil { card.text(R.id.catalog_card_marked_production_group).contains(milk) }
        card.click(R.id.catalog_card_btn_toolbar_save)
        // The milk group is saved as the value "MILK".
        waitUntil { record(SNEAKERS).get("markedProductionGroup")?.takeUnless { it.isJsonNull }?.asString == "MILK" }
    }

    @Test
    fun `CC-11 a tap on the units routes to the units screen of the catalog screens`() {
        val card = openCard(COFFEE)
        waitUntil { card.shown(R.id.catalog_card_pack) }
        card.click(R.id.catalog_card_pack)
        // The units field puts the units screen from the catalog screens module into the card's
        // container.
        assertTrue(card.childFragmentManager.findFragmentById(R.id.catalog_card_fragment_container) is UnitsNomenclatureFragmentRetail)
    }

    @Test
    fun `CC-13 a tap on the balance routes to the balance screen of the catalog screens`() {
        val card = openCard(COFFEE)
        waitUntil { card.shown(R.id.catalog_card_label_cost_price) }
        card.click(R.id.catalog_card_label_cost_price)
        // The cost-price label puts the balance screen into the card's container.
        assertTrue(card.childFragmentManager.findFragmentById(R.id.catalog_card_fragment_container) is NomBalanceFragment)
    }

    @Test
    fun `CC-12 the codes of the item open with its barcode`() {
        val card = openCard(COFFEE)
        card.click(R.id.catalog_card_label_code)
        // The codes screen opens in the card's container and lists the item's barcode.
        waitUntil { card.nestedShows("4601234567890") != null }
    }

    @Test
    fun `CC-14 a scanned barcode fills the field in edit mode only`() {
        val view = openCard(SUGAR)
        // In view mode, a scan leaves the shown code as it was.
        StandInScanner.scan("4601234567891")
        idle()
        assertEquals("2000000000015", view.text(R.id.catalog_card_code))
        val card = open(feature.getNomenclatureFragment(SUGAR, false, true, false))
        // A blank scan leaves the edit field as it was; the next scan of a real barcode replaces
        // the field's value.
        StandInScanner.scan(" ")
        idle()
        assertEquals("2000000000015", card.text(R.id.catalog_card_code_edit))
        StandInScanner.scan("4601234567891")
        waitUntil { card.text(R.id.catalog_card_code_edit) == "4601234567891" }
    }

    @Test
    fun `CC-15 back with unsaved changes asks to save, the menu lists the allowed actions`() {
        val card = openCard(GREEN_TEA)
        card.click(R.id.catalog_card_btn_toolbar_action)
        val menu = dialog() as AlertDialog
        // For this item, the action menu holds three entries.
        assertEquals(3, menu.listView.adapter.count)
        menu.choose(app.getString(R.string.catalog_card_menu_change))
        card.type(R.id.catalog_card_price, "99")
        // With an unsaved price, Back is consumed and the save-changes dialog opens.
        assertTrue((card as FragmentBackPress).onBackPressed())
        idle()
        assertEquals(app.getString(ru.gardetra.sbis.catalog_common.R.string.catalog_common_save_changes_title), dialogTitle())
        // The negative button discards the changes; after that Back is no longer consumed by the
        // card.
        dialog().press(DialogInterface.BUTTON_NEGATIVE)
        assertFalse((card as FragmentBackPress).onBackPressed())
    }

    @Test
    fun `CC-26 other screens get the item body view, it shows the given description`() {
        // Built without an intent, since only the body view needs an activity to live in.
        val activity = buildActivity(MainActivity::class.java).setup().get()
        // Other screens get the body view through this contract, which creates it for the given
        // activity.
        val body = feature.getNomenclatureBodyViewContract().createInstance(activity)
        activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(body.getView())
        body.setData(NomenclatureBodyViewData("Arabica, medium roast", "Roasted in Tula"))
        idle()
        // The first text of NomenclatureBodyViewData fills catalog_card_description and makes it
        // visible.
        val description = body.getView().findViewById<TextView>(R.id.catalog_card_description)!!
        assertEquals("Arabica, medium roast", description.text.toString())
        assertEquals(View.VISIBLE, description.visibility)
        assertTrue(body.getView() is NomenclatureBodyView)
        val params = body.getView().findViewById<NomenclatureParamsListView>(R.id.catalog_card_params)!!
        // Three rows: a group header, a Text sub-item with name and value, and a Logical row set
        // to true.
        params.setData(listOf(NomAttributesVm.Group("Package"), NomAttributesVm.Text("Weight", "200", isSubItem = true), NomAttributesVm.Logical("Organic", true)))
        idle()
        // Reads every TextView child of the first three rows in order: the Text row gives two
        // texts, and the Logical true row shows its name followed by the yes string.
        assertEquals(listOf("Package", "Weight", "200", "Organic", app.getString(R.string.catalog_card_yes)),
            listOf(0, 1, 2).flatMap { row -> (params.getChildAt(row) as ViewGroup).let { (0 until it.childCount).map { i -> (it.getChildAt(i) as TextView).text.toString() } } })
    }

    private companion object {
        /**
         * Ids of the records the card tests expect in the catalog_nomenclature table; DRINKS is
         * the folder the new item is created in.
         */
        val COFFEE: UUID = UUID.fromString("c0ffee00-0000-4000-8000-000000000001")
        val DRINKS: UUID = UUID.fromString("c0ffee00-0000-4000-8000-000000000003")
        val GREEN_TEA: UUID = UUID.fromString("c0ffee00-0000-4000-8000-000000000004")
        val OLD_MUG: UUID = UUID.fromString("c0ffee00-0000-4000-8000-000000000005")
        val TEAPOT: UUID = UUID.fromString("c0ffee00-0000-4000-8000-000000000006")
        val COCOA: UUID = UUID.fromString("c0ffee00-0000-4000-8000-000000000007")
        val JUICE: UUID = UUID.fromString("c0ffee00-0000-4000-8000-000000000008")
        val SNEAKERS: UUID = UUID.fromString("c0ffee00-0000-4000-8000-000000000009")
        val SUGAR: UUID = UUID.fromString("c0ffee00-0000-4000-8000-00000000000a")
    }
}
