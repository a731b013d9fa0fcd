/*
 * Robolectric tests that start the app's main activity, take the catalog feature from the app's
 * plugin manager and drive its screens through their views. The covered screens are the host list
 * with its card pane on the right, folder navigation and Back, the add menu, barcode scanning, the
 * sort window and its saving, the sale catalog's search and cart, and choose-from-catalog. The
 * card data source and the cart and navigation services are also checked. The helpers launch an
 * activity, put the host inside a BottomBar fragment, and find, tap and wait for views by their
 * text. Every action is followed by idle() or waitUntil before anything is asserted. After each
 * test, activities are closed and the session is logged out, so a login made by one test does not
 * carry into the next.
 */
package ru.gardetra.sbis.catalog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evlaria.clients.brand.sampleshop.MainActivity
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.evlaria.clients.brand.sampleshop.buildActivity
import ru.evlaria.clients.brand.sampleshop.SampleShopApplication
import ru.evlaria.clients.brand.sampleshop.waitUntil
import ru.gardetra.sbis.base_components.fragment.FragmentBackPress
import ru.gardetra.sbis.catalog.presentation.module.filter.CatalogFilterModel
import ru.gardetra.sbis.catalog.presentation.module.filter.CatalogUserSettingsDataServiceImpl
import ru.gardetra.sbis.catalog_card.findText
import ru.gardetra.sbis.catalog_card.idle
import ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSource
import ru.gardetra.sbis.catalog_common.ExternalNavigationEvents
import ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature
import ru.gardetra.sbis.catalog_decl.catalog.CatalogItemData
import ru.gardetra.sbis.catalog_decl.catalog.CatalogSortType
import ru.gardetra.sbis.catalog_decl.catalog.NavigationEvent
import ru.gardetra.sbis.catalog_decl.catalog.RouterNavigationEvent
import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService
import ru.gardetra.sbis.login.CoreSession
import ru.gardetra.sbis.main_screen_decl.env.BottomBarProviderExt
import ru.gardetra.sbis.base_components.R as BaseR

/** CB-9..CB-18: the storekeeper catalog and its services, taken from the running app's catalog feature. */
@RunWith(RobolectricTestRunner::class)
class CatalogHostTest {

    /**
     * A getter, so each access reads the application Robolectric is currently running.
     */
    private val app: SampleShopApplication get() = ApplicationProvider.getApplicationContext()

    /**
     * Looked up anew on each access; the !! fails the test at once if the app has no catalog
     * feature registered.
     */
    private val feature get() = app.pluginManager.getFeature(CatalogFeature::class.java)!!

    /**
     * Set by launch(), so it refers to the activity of the latest show() or openHost() call; the
     * scan test hands it to shadowOf to answer activity results.
     */
    private lateinit var activity: MainActivity

    /**
     * Runs after every test, including those that never signed in.
     */
    @After
    fun signOut() {
        // Activities are finished first, then the session opened by authByLogin in the signing-in
        // tests is ended.
        closeActivities()
        CoreSession.logout()
    }

    /** The screen of the storekeeper app that holds the catalog: its bottom bar has the add button. */
    class BottomBar : Fragment(), BottomBarProviderExt {
        /**
         * The bottom strip; the catalog's addView and removeView calls put their own buttons here,
         * which is where the scan test finds the scan button.
         */
        lateinit var bar: LinearLayout
        /**
         * The add button; only swapFabButton changes its visibility, which the add-folder test
         * watches.
         */
        lateinit var fab: Button

        /**
         * Returns a vertical layout: first the container for the catalog host, then the bar, so
         * the bar sits below the host.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            LinearLayout(inflater.context).apply {
                orientation = LinearLayout.VERTICAL
                // -1 is MATCH_PARENT for the width; a height of 0 with weight 1 gives the
                // container all the height the bar does not take.
                addView(FrameLayout(context).apply { id = CONTAINER }, LinearLayout.LayoutParams(-1, 0, 1f))
                bar = LinearLayout(context)
                fab = Button(context).apply { text = "+" }
                bar.addView(fab)
                addView(bar)
            }

        override fun swapFabButton(show: Boolean) {
            // The add-folder test expects this to be called with false while the new folder form
            // is open.
            fab.isVisible = show
        }

        /**
         * A null listener clears the fab's click handling.
         */
        override fun setNavigationFabClickListener(listener: View.OnClickListener?) = fab.setOnClickListener(listener)

        /**
         * The index goes straight to the bar, so it counts the fab as child 0.
         */
        override fun addView(view: View, index: Int) = bar.addView(view, index)

        override fun removeView(viewId: Int) {
            // An id not present in the bar is ignored instead of throwing.
            bar.findViewById<View>(viewId)?.let(bar::removeView)
        }
    }

    /**
     * Starts MainActivity with the package's launcher intent, as a tap on its icon would, drives
     * it to resumed with setup(), and then runs pending main-looper work.
     */
    private fun launch() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        activity = buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
    }

    /**
     * Every call launches a new activity, so a second openHost in one test gets a fresh screen and
     * a fresh host.
     */
    private fun show(fragment: Fragment): Fragment {
        launch()
        // commitNow adds the fragment synchronously, so its view exists when this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** Open the catalog host in the storekeeper screen; the list shows the root folder. */
    private fun openHost(editMode: Boolean = false, newDesign: Boolean = false): Pair<BottomBar, Fragment> {
        // show() returns the fragment it was given, so the cast recovers the BottomBar.
        val bottomBar = show(BottomBar()) as BottomBar
        // The two leading false flags are passed as they stand; editMode and newDesign are
        // forwarded inside the host and its list config.
        val host = feature.createCatalogHostFragment(false, false, editMode, CatalogFeature.CatalogListViewConfig(newDesign = newDesign))
        // Added through BottomBar's child fragment manager into CONTAINER, so BottomBar is the
        // host's parent fragment.
        bottomBar.childFragmentManager.beginTransaction().add(CONTAINER, host).commitNow()
        // The host counts as ready when its list shows the root folder row "Dairy /".
        waitUntil { host.body().shows("Dairy /") }
        return bottomBar to host
    }

    /**
     * The list fragment inside the host's catalog_body container; the !! fails if the host has not
     * put it there.
     */
    private fun Fragment.body(): Fragment = childFragmentManager.findFragmentById(R.id.catalog_body)!!

    /**
     * The pane that shows a card or form next to the list; the tests judge it open by its isShown.
     */
    private fun Fragment.right(): View = requireView().findViewById(R.id.catalog_fragment_container_right)!!

    /**
     * True only if the fragment has a view, the exact text is found in it, and isShown holds,
     * which also requires every ancestor to be visible.
     */
    private fun Fragment.shows(text: String): Boolean = view?.findText(text)?.isShown == true

    /** The names of the list's rows, top to bottom. */
    private fun Fragment.rows(): List<String> {
        // Reads only the recycler's current child views, so rows scrolled out of view are not
        // listed; each child must be a TextView, or the cast throws.
        val list = requireView().findViewById<ViewGroup>(R.id.catalog_items_recycler)!!
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    private fun Fragment.tap(text: String) {
        // Climbs from the matching text to the nearest ancestor that has a click listener. If none
        // has one, the cast of the window's non-View parent throws.
        var row = requireView().findText(text)!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        idle()
    }

    /**
     * Enters the Dairy folder from the root and waits until an item inside it, Kefir, is shown.
     */
    private fun openDairy(host: Fragment) {
        host.body().tap("Dairy /")
        waitUntil { host.body().shows("Kefir") }
    }

    @Test
    fun `CB-9 the catalog host lists the catalog, an item opens its card on the right, Back closes the filter, the card, then the folder`() {
        // At the root, the list shows Coffee 200g and the right pane is hidden.
        val (_, host) = openHost()
        assertTrue(host.body().shows("Coffee 200g"))
        assertFalse(host.right().isShown)
        openDairy(host)
        host.body().tap("Kefir")
        waitUntil { host.right().findText("Kefir")?.isShown == true }
        // The filter window is opened on top of the open card, so there are three layers for Back
        // to close.
        openFilter(host)

        // onBackPressed returning true means the host consumed Back; the first press removes the
        // FILTER_TAG window and leaves the card pane open.
        assertTrue((host as FragmentBackPress).onBackPressed())
        waitUntil { host.childFragmentManager.findFragmentByTag("FILTER_TAG") == null }
        assertTrue(host.right().isShown)
        // The second press closes the card pane, and the list is still inside Dairy, as Yogurt
        // shows.
        assertTrue(host.onBackPressed())
        waitUntil { !host.right().isShown }
        assertTrue(host.body().shows("Yogurt"))
        // The third press pops the folder and returns to the root. The fourth returns false
        // because the host has nothing left to close.
        assertTrue(host.onBackPressed())
        waitUntil { host.body().shows("Coffee 200g") }
        assertFalse(host.onBackPressed())
    }

    @Test
    fun `CB-10 a folder opens on the back stack, titled by its name`() {
        val (_, host) = openHost()
        openDairy(host)
        // Entering one folder adds exactly one entry to the host's child back stack.
        assertEquals(1, host.childFragmentManager.backStackEntryCount)
        assertTrue(host.body().shows("Dairy"))
        assertFalse(host.body().shows("Coffee 200g"))
    }

    @Test
    fun `CB-11 Add offers a folder, which opens the new folder form on the right, the add button hides meanwhile`() {
        // Edit mode is the mode in which the add button offers "Папка".
        val (bottomBar, host) = openHost(editMode = true)
        openDairy(host)
        // The fab is not shown straight after opening, so the test waits for it before clicking.
        waitUntil { bottomBar.fab.isShown }
        bottomBar.fab.performClick()
        idle()
        // The add options appear as a DialogFragment among the host's child fragments; the first
        // one found is used.
        val options = host.childFragmentManager.fragments.first { it is DialogFragment }
        waitUntil { options.shows("Папка") }
        options.tap("Папка")
        // The form in the right pane shows Dairy, the folder that was open when Add was pressed.
        waitUntil { host.right().isShown && host.right().findText("Dairy")?.isShown == true }
        assertTrue(host.right().findViewById<EditText>(ru.gardetra.sbis.catalog_screens.R.id.folder_name)!!.isShown)
        // The fab goes out of view while the form is open.
        waitUntil { !bottomBar.fab.isShown }
    }

    @Test
    fun `CB-12 a scanned barcode finds its item, a cancelled scan changes nothing`() {
        // With newDesign on, the host adds the scan button to BottomBar's bar.
        val (bottomBar, host) = openHost(newDesign = true)
        val scan = bottomBar.bar.findViewById<View>(R.id.catalog_scan_fab_button)!!
        waitUntil { scan.isShown }

        scan.performClick()
        idle()
        val shadow = shadowOf(activity)
        // Hands the intent started for result back as cancelled with no data; the list must still
        // show the root.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertTrue(host.body().shows("Coffee 200g"))

        scan.performClick()
        idle()
        // An OK result carries the barcode in the BARCODE_KEY extra, and the list narrows to that
        // item alone.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("BARCODE_KEY", "4607001234567"))
        waitUntil { host.body().rows() == listOf("Butter") }
    }

    /** Open the filter window of the list. */
    private fun openFilter(host: Fragment): Fragment {
        // The filter button sits in the list fragment; the window it opens is looked up by the
        // FILTER_TAG tag in the host.
        host.body().requireView().findViewById<View>(R.id.catalog_items_filter)!!.performClick()
        idle()
        val window = host.childFragmentManager.findFragmentByTag("FILTER_TAG")!!
        // The window counts as ready once the "По алфавиту" sort row is shown.
        waitUntil { window.shows("По алфавиту") }
        return window
    }

    /** Tap the sort [title] until its direction mark is [mark]. */
    private fun Fragment.sortBy(title: String, mark: String) {
        // Each pass taps the row only when [mark] is missing from it, so a row that already shows
        // the mark is left as it is. The assert fails if two passes did not bring it.
        repeat(2) {
            // The sort row is the parent group of the title text; the direction mark is another
            // text inside that group.
            val row = requireView().findText(title)!!.parent as ViewGroup
            if (row.findText(mark) == null) row.performClick()
            idle()
        }
        assertTrue((requireView().findText(title)!!.parent as ViewGroup).findText(mark)!!.isShown)
    }

    /**
     * The accept button in the window's header applies the chosen sort to the list.
     */
    private fun Fragment.apply() {
        requireView().findViewById<View>(BaseR.id.base_components_header_button_accept)!!.performClick()
        idle()
    }

    @Test
    fun `CB-13 sorting A-Z orders the list by name, the close icon resets the window, no warehouse section without its module`() {
        val (_, host) = openHost()
        openDairy(host)
        var window = openFilter(host)
        // Neither the "Склад" section nor the "Организация" section appears in the window.
        assertNull(window.requireView().findText("Склад"))
        assertNull(window.requireView().findText("Организация"))
        window.sortBy("По алфавиту", "↑")
        window.apply()
        // Ascending by name, the five Dairy items read Butter, Kefir, Pancakes, Ryazhenka, Yogurt.
        waitUntil { host.body().rows() == listOf("Butter", "Kefir", "Pancakes", "Ryazhenka", "Yogurt") }

        window = openFilter(host)
        window.sortBy("По алфавиту", "↓")
        // The close icon resets the window: afterwards "В порядке пользователя" shows ↑ in place
        // of the descending alphabet just chosen.
        window.requireView().findViewById<View>(BaseR.id.base_components_close_button)!!.performClick()
        idle()
        assertTrue((window.requireView().findText("В порядке пользователя")!!.parent as ViewGroup).findText("↑")!!.isShown)
        window.apply()
        // The user's order of the same five items differs from both alphabetical orders, which
        // proves the reset reached the list.
        waitUntil { host.body().rows() == listOf("Kefir", "Butter", "Yogurt", "Pancakes", "Ryazhenka") }
    }

    @Test
    fun `CB-14 the user's filter is saved and the reopened catalog keeps its order`() {
        // This test signs in because the following test shows that without an account the filter
        // is not saved.
        AuthService.instance().authByLogin("demo", "Passw0rd!")
        val (_, host) = openHost()
        openDairy(host)
        val window = openFilter(host)
        window.sortBy("По алфавиту", "↓")
        window.apply()
        // Descending by name puts Yogurt first.
        waitUntil { host.body().rows().first() == "Yogurt" }

        // A new activity and host are opened, so the descending order seen here comes from the
        // saved filter.
        val (_, reopened) = openHost()
        openDairy(reopened)
        waitUntil { reopened.body().rows() == listOf("Yogurt", "Ryazhenka", "Pancakes", "Kefir", "Butter") }
        // Clears the saved settings so later tests start from the default order; this line is
        // reached only if the assertion above passed.
        app.pluginManager.getFeature(ru.gardetra.sbis.catalog.presentation.module.filter.CatalogUserSettingsDataService::class.java)!!
            .clearUserSettings()
    }

    @Test
    fun `CB-14 without an account the filter is the default one and is not saved`() {
        // Built directly over CoreSession with no login in this test.
        val settings = CatalogUserSettingsDataServiceImpl(app, CoreSession)
        settings.saveCatalogListFilterModel(CatalogFilterModel(sort = CatalogSortType.ALPHABET), CatalogFeature.FilterType.CATALOG)
        // The save above has no effect: reading back gives a default CatalogFilterModel, not the
        // ALPHABET one.
        assertEquals(CatalogFilterModel(), settings.getCatalogListFilterModel(CatalogFeature.FilterType.CATALOG))
    }

    private fun Fragment.search(query: String) {
        // Searches the panel depth-first for the first EditText, because the field sits at some
        // depth inside it; the !! fails if there is none.
        requireView().findViewById<ViewGroup>(R.id.catalog_filter_search_panel)!!.let { panel ->
            fun field(view: View): EditText? = view as? EditText
                ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { field(group.getChildAt(it)) } }
            field(panel)!!.setText(query)
        }
        idle()
    }

    /**
     * The row is taken to be the direct parent of the name's text view; the plus button and count
     * are looked up inside it.
     */
    private fun saleRow(screen: Fragment, name: String): ViewGroup = screen.requireView().findText(name)!!.parent as ViewGroup

    @Test
    fun `CB-15 the reservation catalog searches from three letters, + counts an item into the cart`() {
        // Signs in before the sale screen opens.
        AuthService.instance().authByLogin("demo", "Passw0rd!")
        // A null folder in the data params opens the sale catalog at its root.
        val screen = show(
            feature.createCatalogSaleFragment(
                CatalogFeature.CatalogListDataParams(null, false, null), null, CatalogFeature.CatalogListViewConfig()
            )
        )
        waitUntil { screen.shows("Boots") }
        screen.search("mi")
        // Waits in real time before idling, so that delayed search work has had its chance to run;
        // Boots still being shown proves that the two-letter query "mi" filtered nothing.
        Thread.sleep(300)
        idle()
        assertTrue(screen.shows("Boots"))
        screen.search("milk")
        // With four letters the list is filtered: Boots is gone and Milk is shown.
        waitUntil { !screen.shows("Boots") && screen.shows("Milk") }
        // One tap on plus shows a count of "1" in that row.
        saleRow(screen, "Milk").findViewById<View>(R.id.catalog_item_list_item_plus_button)!!.performClick()
        waitUntil { saleRow(screen, "Milk").findViewById<TextView>(R.id.catalog_item_list_item_count)!!.text.toString() == "1" }
        // Clearing the query brings the unfiltered list back.
        screen.search("")
        waitUntil { screen.shows("Boots") }
    }

    @Test
    fun `CB-16 choose from catalog opens the catalog found by the initial query`() {
        // The initial query "Ryaz" is passed as it stands; the screen shows only what it found.
        val screen = show(feature.createChooseFromCatalogHostFragment("Ryaz", null, false))
        waitUntil { screen.shows("Ryazhenka") }
        assertFalse(screen.shows("Boots"))
    }

    @Test
    fun `CB-17 the card data source gives the item with its modifiers, and its composition when the numeric id is known`() {
        // The card data source is also published through the plugin manager for callers outside
        // the card.
        val source = app.pluginManager.getFeature(NomenclatureCardDataSource::class.java)!!
        val pancakes = UUID.fromString("da1e0000-0000-4000-8000-000000000005")
        assertEquals("Pancakes", source.fetchNomenclatureRx(pancakes, null, false).blockingGet().name)
        // With the numeric id 205, the refresh returns two modifiers and one composition of two
        // elements; with null, the composition is empty.
        val full = runBlocking { source.extendedRefreshRx(pancakes, 205) }
        assertEquals(listOf("Jam", "Sour cream"), full.modifiers.map { it.name })
        assertEquals(listOf("Flour", "Milk"), full.contentsNomenclature.single().elements.map { it.nomenclatureName })
        assertTrue(runBlocking { source.extendedRefreshRx(pancakes, null) }.contentsNomenclature.isEmpty())
    }

    @Test
    fun `CB-18 callers get the catalog cart service, the item taps of the catalog and its router`() {
        val kefir = CatalogItemData(UUID.fromString("da1e0000-0000-4000-8000-000000000002"), null, "Kefir")
        // The cart service needs a context; the application is passed.
        val cart = feature.getCatalogCartDataService(app)
        // Setting a count of 2 makes the loaded cart hold exactly one Kefir entry with count 2.
        cart.setItem(kefir, 2)
        assertEquals(2, cart.loadNomenclatureOfCart().blockingGet().single { it.item.uuid == kefir.uuid }.count)
        // The count is put back to 0 after the check.
        cart.setItem(kefir, 0)

        // Every event seen by the subscription is collected, so the check below can look for one
        // of them after the tap.
        val taps = mutableListOf<NavigationEvent>()
        (feature.getExternalNavigationEventsProvider(app) as ExternalNavigationEvents).observable.subscribe { taps += it }
        val screen = show(
            feature.createCatalogSaleFragment(
                CatalogFeature.CatalogListDataParams(CatalogItemData(DAIRY, null, "Dairy", true), false, null),
                null, CatalogFeature.CatalogListViewConfig()
            )
        )
        waitUntil { screen.shows("Kefir") }
        // Tapping the Kefir row in the sale catalog emits ClickNomenclature carrying Kefir's uuid.
        saleRow(screen, "Kefir").performClick()
        waitUntil { taps.any { it is CatalogFeature.ClickNomenclature && it.catalogNomenclature.uuid == kefir.uuid } }

        val (_, host) = openHost()
        // A ClickFolder sent through the router from outside makes the open host enter Dairy.
        app.pluginManager.getFeature(RouterNavigationEvent::class.java)!!
            .sendNavigationEvent(CatalogFeature.ClickFolder(CatalogItemData(DAIRY, null, "Dairy", true), null))
        waitUntil { host.body().shows("Kefir") }
    }

    companion object {
        /**
         * Generated once per test class and used as the id of BottomBar's host container.
         */
        private val CONTAINER = View.generateViewId()
        /**
         * The Dairy folder; the sale test opens it and the router test sends it.
         */
        private val DAIRY: UUID = UUID.fromString("da1e0000-0000-4000-8000-000000000001")
    }
}
