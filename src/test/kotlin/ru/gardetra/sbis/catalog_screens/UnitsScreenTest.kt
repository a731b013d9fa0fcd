/*
 * Robolectric tests for the units and packs screen, built through the NomenclatureCardDataSource
 * plugin and added to a new MainActivity. Packs and units are edited in dialog fragments that the
 * screen opens in its child FragmentManager: window returns the newest one's decor view, field
 * finds an EditFieldView in it, and accept clicks the dialog's header accept button. rows lays out
 * units_list and reads each row's name text. choose opens the unit classifier from the name
 * field's right icon and taps its rows in order. The tests detect refused input by the name field
 * turning red and the list staying unchanged.
 */
package ru.gardetra.sbis.catalog_screens

import android.app.AlertDialog
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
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
import ru.gardetra.sbis.catalog_card.findText
import ru.gardetra.sbis.catalog_card.idle
import ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSource
import ru.gardetra.sbis.catalog_common.contract.UnitsNomenclatureInitParams
import ru.gardetra.sbis.catalog_common.events.OnChangedPacksList
import ru.gardetra.sbis.catalog_decl.catalog.Packs
import ru.gardetra.sbis.catalog_screens.presentation.widget.input.EditFieldView
import ru.gardetra.sbis.design.R as DesignR

/** CS-7, CS-8: the units and packs screen of the goods card, with its pack and unit windows. */
@RunWith(RobolectricTestRunner::class)
class UnitsScreenTest {

    /**
     * Closes activities after each test, since open builds a new one every time.
     */
    @After
    fun close() = closeActivities()

    private val app: SampleShopApplication get() = ApplicationProvider.getApplicationContext()

    /**
     * Base unit for the CS-7 screen; packs added there are shown in its short name, шт.
     */
    private val piece = Packs.Pack("штука", "шт", "796", null, null)

    private fun open(packs: List<Packs>): Fragment {
        val activity = buildActivity(MainActivity::class.java).setup().get() as FragmentActivity
        idle()
        // The screen comes from the plugin's fragment factory, with the given packs as its
        // starting list and the editable and accountable flags set.
        val screen = app.pluginManager.getFeature(NomenclatureCardDataSource::class.java)!!.nomenclatureCardDependentFragments()
            .createUnitsFragment(UnitsNomenclatureInitParams(packs, 5.0, isEditable = true, isAccountable = true))
        // commit is asynchronous; the idle after it attaches the screen.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commit()
        idle()
        return screen
    }

    /** Окно контейнера, открытое экраном, и его содержимое. */
    private fun Fragment.window(): View = (childFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog!!.window!!.decorView)

    /**
     * measure(0, 0) is UNSPECIFIED on both axes, and the fixed layout binds rows so that
     * childCount reflects the adapter.
     */
    private fun Fragment.rows(): List<String> = requireView().findViewById<RecyclerView>(R.id.units_list)!!.let { list ->
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { (list.getChildAt(it).findViewById<TextView>(R.id.name)!!).text.toString() }
    }

    /**
     * !! makes a missing field fail the test at once.
     */
    private fun View.field(id: Int) = findViewById<EditFieldView>(id)!!

    private fun View.accept() {
        // The accept button's id comes from the design module's R, imported as DesignR; idle lets
        // the save or the validation run.
        findViewById<View>(DesignR.id.design_header_accept_button)!!.performClick()
        idle()
    }

    @Test
    fun `CS-7 a pack added in its window is listed and announced, removing asks to confirm`() {
        val announced = mutableListOf<List<Packs>>()
        // Subscribed before the screen opens, so every OnChangedPacksList event is captured; the
        // subscription is disposed at the end.
        val disposable = app.pluginManager.getFeature(ru.gardetra.sbis.catalog_common.ExternalNavigationEvents::class.java)!!
            .observable.subscribe { if (it is OnChangedPacksList) announced += it.packsList }
        val screen = open(listOf(Packs(piece, null)))
        screen.requireView().findViewById<View>(R.id.btn_add_pack)!!.performClick()
        idle()
        val window = screen.window()
        // Accepting an empty window is refused, and the name input turns red.
        window.accept()
        assertEquals(Color.RED, window.field(R.id.name_edit).inputField.currentTextColor)
        window.field(R.id.name_edit).setText("box")
        window.field(R.id.balance_edit).setText("12")
        // A valid name and count close the window and add the row "box = 12 шт", expressed in the
        // base unit.
        window.accept()
        assertEquals(listOf("box = 12 шт"), screen.rows())
        // The last announced list ends with the new pack.
        assertEquals("box", announced.last().last().pack!!.name)
        (screen.requireView().findViewById<RecyclerView>(R.id.units_list)!!.getChildAt(0).findViewById<View>(R.id.right_icon_1)!!).performClick()
        idle()
        val confirm = screen.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog as AlertDialog
        (confirm.window!!.decorView.findText(app.getString(ru.gardetra.sbis.catalog_common.R.string.catalog_screens_units_remove_confirm))!!).performClick()
        idle()
        assertEquals(emptyList<String>(), screen.rows())
        disposable.dispose()
    }

    @Test
    fun `CS-7 without a base unit a pack cannot be added, an error dialog says so`() {
        // With no packs there is no base unit, so the add button opens an error dialog instead of
        // a pack window.
        val screen = open(emptyList())
        screen.requireView().findViewById<View>(R.id.btn_add_pack)!!.performClick()
        idle()
        val error = screen.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog as AlertDialog
        assertTrue(error.window!!.decorView.findText(app.getString(R.string.catalog_screens_units_failure_save_message)) != null)
    }

    @Test
    fun `CS-8 an extra unit is chosen in the classifier and saved with its count, no unit or a second weight unit is refused`() {
        // Kilogram is the base unit here, so the later attempt to add a second weight unit can be
        // refused.
        val screen = open(listOf(Packs(Packs.Pack("Kilogram", "kg", "166", null, null), null)))
        screen.requireView().findViewById<View>(R.id.btn_add_units)!!.performClick()
        idle()
        val window = screen.window()
        window.accept()
        assertEquals(Color.RED, window.field(R.id.name_edit).inputField.currentTextColor)
        // Choosing the Box row fills the name field with Box.
        choose(screen, window, "Box, box")
        assertEquals("Box", window.field(R.id.name_edit).inputField.text.toString())
        window.field(R.id.balance_edit).setText("3")
        window.accept()
        // The saved row is expressed in the base unit: "Box = 3 kg".
        assertEquals(listOf("Box = 3 kg"), screen.rows())

        screen.requireView().findViewById<View>(R.id.btn_add_units)!!.performClick()
        idle()
        val second = screen.window()
        // Gram is reached by opening the Mass units folder and tapping its row; as a second weight
        // unit it is refused on accept, and the list keeps only Box.
        choose(screen, second, "Mass units", "Gram, g")
        second.field(R.id.balance_edit).setText("1000")
        second.accept()
        assertEquals(Color.RED, second.field(R.id.name_edit).inputField.currentTextColor)
        assertEquals(listOf("Box = 3 kg"), screen.rows())
    }

    /** Выбрать в классификаторе окна [window] строки [rows] по очереди. */
    private fun choose(screen: Fragment, window: View, vararg rows: String) {
        // The name field's right icon opens the classifier window.
        window.field(R.id.name_edit).rightIcon1.performClick()
        idle()
        // The classifier is a DialogFragment inside the only child fragment of the newest window,
        // hence the two nested child managers; single() requires exactly one child there.
        val units = screen.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
            .childFragmentManager.fragments.single().childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        rows.forEach { text ->
            waitUntil { units.view?.findText(text) != null }
            var row: View = units.requireView().findText(text)!!
            while (!row.hasOnClickListeners()) row = row.parent as View
            row.performClick()
            idle()
        }
    }
}
