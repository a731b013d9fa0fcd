/*
 * Robolectric tests that start the app's MainActivity, mount a picker fragment inside a PickerHost
 * child container, and drive it by reading and tapping RecyclerView rows. open registers a
 * fragment-result listener on the host's child FragmentManager under KEY, so each Bundle the
 * picker publishes is added to a list the test owns; the tests decode these bundles with each
 * picker's extractResult. awaitRows keeps measuring and laying out the first RecyclerView it finds
 * and flattens each row's TextViews into one string, polling through idleUntil until a caller
 * predicate holds. After every tap or search change, the test waits for the new row shape rather
 * than idling once.
 */
package ru.gardetra.sbis.catalog_screens

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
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
import ru.evlaria.clients.brand.sampleshop.idleUntil
import ru.gardetra.sbis.base_components.fragment.FragmentBackPress
import ru.gardetra.sbis.catalog_screens.presentation.category.list.CategoryFragmentResult
import ru.gardetra.sbis.catalog_screens.presentation.category.list.host.CategoryHostFragment
import ru.gardetra.sbis.catalog_common.data.nomtype.NomenclatureTypeResult
import ru.gardetra.sbis.catalog_decl.catalog.AccountingType
import ru.gardetra.sbis.catalog_screens.presentation.classifiers.host.ClassifierHostFragment
import ru.gardetra.sbis.catalog_screens.presentation.classifiers.host.ClassifierHostFragmentContract
import ru.gardetra.sbis.catalog_screens.presentation.type.host.TypeHostFragment
import ru.gardetra.sbis.design.toolbar.Toolbar
import ru.gardetra.sbis.design.view.input.searchinput.SearchInput

/** CS-1..CS-5: the category, item type and unit pickers over the stand-in core's trees. */
@RunWith(RobolectricTestRunner::class)
class CatalogPickersTest {

    /**
     * Tear-down hook: every test builds its own MainActivity, and closeActivities runs after each
     * test, whether it passed or failed.
     */
    @After
    fun close() = closeActivities()

    /**
     * Drains the main looper's queued tasks, so posted transactions, listener callbacks and click
     * effects run before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Экран [screen] в запущенном приложении; результаты по ключу "picker" попадают в [results]. */
    private fun open(screen: Fragment, results: MutableList<Bundle>): Fragment {
        // The activity goes through its setup lifecycle, and the looper is drained before anything
        // is added on top of it.
        val activity = buildActivity(MainActivity::class.java).setup().get() as FragmentActivity
        idle()
        val host = PickerHost()
        // commitNow attaches the host synchronously, so its childFragmentManager and its CONTAINER
        // view exist before the listener and the screen are added.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // The listener is registered before the screen is added, with the host as lifecycle owner,
        // so no result set under KEY on this manager is missed; each delivered bundle is appended
        // in arrival order.
        host.childFragmentManager.setFragmentResultListener(KEY, host) { _, bundle -> results += bundle }
        host.childFragmentManager.beginTransaction().add(PickerHost.CONTAINER, screen).commitNow()
        // Blocks until the list shows at least one row, so every caller starts from a populated
        // screen.
        awaitRows(screen)
        return screen
    }

    /** Тексты строк списка экрана, когда список их показал. */
    private fun awaitRows(screen: Fragment, expected: (List<String>) -> Boolean = { it.isNotEmpty() }): List<String> {
        var rows = emptyList<String>()
        idleUntil {
            // This is the first RecyclerView in a depth-first walk of the screen's view. It can be
            // absent on early polls, so each step tolerates null and rows stay empty until the
            // list appears.
            val list = screen.requireView().find<RecyclerView>()
            // The list is measured and laid out by hand at a fixed 1080x1920 so that the adapter
            // binds child rows; only bound children are read below.
            list?.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list?.layout(0, 0, 1080, 1920)
            // Each row becomes its non-blank TextView texts joined by single spaces, e.g. a row
            // with "▸" and "Food" gives "▸ Food".
            rows = list?.let { (0 until it.childCount).map { i -> it.getChildAt(i).texts().joinToString(" ") } }.orEmpty()
            // The lambda's last value is the stop condition for idleUntil; the rows from the final
            // poll are returned.
            expected(rows)
        }
        return rows
    }

    /**
     * Reified shortcut, so callers write find<RecyclerView>() instead of passing the class.
     */
    private inline fun <reified V : View> View.find(): V? = find(V::class.java)

    /**
     * Pre-order depth-first search: the view itself matches first, otherwise children are searched
     * left to right and the first hit is returned; the result is null when nothing matches.
     */
    private fun <V : View> View.find(type: Class<V>): V? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    /**
     * Collects the texts of all TextViews under this view in depth-first order and drops blank
     * ones, so empty labels add no gaps to the joined row string.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Clicks the first bound row whose text pieces include one that starts with text, then drains
     * the looper. first throws NoSuchElementException if no row matches, and the !! throws when
     * the screen has no list.
     */
    private fun Fragment.tapRow(text: String) {
        val list = requireView().find<RecyclerView>()!!
        val row = (0 until list.childCount).map(list::getChildAt).first { it.texts().any { t -> t.startsWith(text) } }
        row.performClick()
        idle()
    }

    @Test
    fun `CS-1 tapping a category returns ChangeCategory to the caller, back in a folder goes up a level`() {
        val results = mutableListOf<Bundle>()
        val screen = open(CategoryHostFragment.newInstance(KEY), results)
        // Folder rows carry a "▸" marker, which is cut off before the names are compared; rows
        // without the marker pass through substringAfter unchanged.
        assertEquals(listOf("Food", "Drinks", "Juices"), awaitRows(screen).map { it.substringAfter("▸ ").trim() })
        // Matches the first row that has a piece starting with "▸", which is the first folder, and
        // then waits for its two children.
        screen.tapRow("▸")
        assertEquals(listOf("Bakery", "Juicers"), awaitRows(screen) { it.size == 2 })
        // A true return means the screen handled back itself by going up one level instead of
        // closing.
        assertTrue((screen as FragmentBackPress).onBackPressed())
        assertEquals(3, awaitRows(screen) { it.size == 3 }.size)
        // Tapping a leaf publishes the choice; of all received bundles, exactly one must decode to
        // ChangeCategory.
        screen.tapRow("Drinks")
        val result = results.map(CategoryHostFragment::extractResult).filterIsInstance<CategoryFragmentResult.ChangeCategory>().single()
        assertEquals("Drinks", result.category.name)
        assertEquals(1L, result.category.id)
    }

    @Test
    fun `CS-2 typing in the category search filters the tree, a blank query resets it`() {
        val screen = open(CategoryHostFragment.newInstance(KEY), mutableListOf())
        val search = screen.requireView().find<SearchInput>()!!
        // The test expects the query to reach both levels: "juic" finds Juicers nested in a folder
        // and the top-level Juices.
        search.searchText = "juic"
        assertEquals(listOf("Juicers", "Juices"), awaitRows(screen) { it.size == 2 })
        // A whitespace-only query counts as blank and restores the three top-level rows.
        search.searchText = "  "
        assertEquals(3, awaitRows(screen) { it.size == 3 }.size)
    }

    @Test
    fun `CS-3 tapping an item type returns ChangeTypeNomenclature, closing returns the cancel`() {
        val results = mutableListOf<Bundle>()
        val screen = open(TypeHostFragment.newInstance(KEY), results)
        // Each type row joins the name with its accounting label after the stripped marker; the
        // Services row shows no label in this list.
        assertEquals(listOf("Services", "Goods Количественно-суммовой учёт", "Kits Комплект"), awaitRows(screen).map { it.substringAfter("▸ ") })
        screen.tapRow("Goods")
        // Waits on the results list rather than on the rows, because tapping a type publishes a
        // result and the rows need not change.
        awaitRows(screen) { results.isNotEmpty() }
        val chosen = TypeHostFragment.extractResult(results.single()) as NomenclatureTypeResult.ChangeTypeNomenclature
        assertEquals("Goods", chosen.nomenclatureTypeModel.name)
        assertEquals(AccountingType.COUNT_AND_SUM, chosen.nomenclatureTypeModel.accounting)
        // Closing through the toolbar's left icon publishes a cancel after the earlier choice, so
        // the last bundle is checked.
        screen.requireView().find<Toolbar>()!!.leftIcon.performClick()
        idle()
        assertEquals(NomenclatureTypeResult.CancelChangeNomenclatureType, TypeHostFragment.extractResult(results.last()))
    }

    @Test
    fun `CS-4 typing in the type search shows the matching types, a blank query resets the list`() {
        val screen = open(TypeHostFragment.newInstance(KEY), mutableListOf())
        val search = screen.requireView().find<SearchInput>()!!
        search.searchText = "serv"
        // The wait also requires that no Goods row is left, so it cannot pass on the initial list,
        // which already has three rows. substringBefore(" Без") trims the text that follows each
        // name.
        assertEquals(listOf("Services", "Delivery service", "Repair service"), awaitRows(screen) { it.size == 3 && it.none { row -> row.startsWith("Goods") } }.map { it.substringAfter("▸ ").substringBefore(" Без") })
        search.searchText = " "
        // Mirror-image wait for a Goods row to come back; each row is cut to its first word, so
        // the labels drop out.
        assertEquals(listOf("Services", "Goods", "Kits"), awaitRows(screen) { it.size == 3 && it.any { row -> row.startsWith("Goods") } }.map { it.substringAfter("▸ ").substringBefore(" ") })
    }

    @Test
    fun `CS-5 a unit picked in the classifier comes back as ChangeClassifier, back in a folder goes up`() {
        val results = mutableListOf<Bundle>()
        val screen = open(ClassifierHostFragment.newInstance(KEY), results)
        // Opens the first folder; unlike the category test, the initial rows are not asserted
        // here.
        screen.tapRow("▸")
        assertEquals(listOf("Gram, g", "Kilogram, kg"), awaitRows(screen) { it.size == 2 })
        screen.tapRow("Kilogram")
        // A unit tap publishes its result at once, so the single bundle is read without waiting.
        val chosen = ClassifierHostFragment.extractResult(results.single()) as ClassifierHostFragmentContract.ClassifierFragmentResult.ChangeClassifier
        assertEquals("kg", chosen.classifier.shortUnitName)
        assertEquals("166", chosen.classifier.code)
        // After the choice, back is still handled inside the folder and returns to the three
        // top-level rows.
        assertTrue((screen as FragmentBackPress).onBackPressed())
        assertEquals(3, awaitRows(screen) { it.size == 3 }.size)
    }

    private companion object {
        /**
         * Result key shared by each picker's newInstance and the listener registered in open.
         */
        const val KEY = "picker"
    }
}

/** Экран-хост выбора: контейнер, в котором открывается экран выбора. */
class PickerHost : Fragment() {

    /**
     * The view is a bare FrameLayout with id CONTAINER, so open can add the picker into it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = CONTAINER }

    companion object {
        /**
         * Generated once, when the companion is first loaded, so every PickerHost view gets the
         * same id; View.generateViewId does not hand out values that clash with resource ids.
         */
        val CONTAINER = View.generateViewId()
    }
}
