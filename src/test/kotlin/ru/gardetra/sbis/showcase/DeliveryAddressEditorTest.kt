/*
 * Robolectric tests for SC-24. They hold an OrderFlowTest instance in flow and reuse its cart
 * helper and its cleanup. A guest account signs in, a delivery cart with one latte goes past the
 * cart screen, and because the guest has no saved address, the address editor opens. typeOnMap
 * types an address into the text field inside the map view and submits it with the keyboard's done
 * action. toAddressRow builds on typeOnMap to complete a valid address and reach the final step's
 * address row. The tests then cover an accepted address, reopening the editor, an unknown street,
 * a street outside the delivery zone and the settings prompt after the location permission was
 * asked.
 */
package ru.gardetra.sbis.showcase

import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.evlaria.clients.brand.sampleshop.idleUntil
import ru.evlaria.clients.brand.sampleshop.waitUntil
import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService
import ru.gardetra.sbis.showcase.deliveryaddresseditor.R
import ru.gardetra.showcase.ShowcaseScreens.findText

/** SC-24: a signed-in user without saved addresses orders delivery; the order flow opens the address editor. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class DeliveryAddressEditorTest {

    /**
     * This instance is used only as a helper; its close signs out, clears both carts and removes
     * the purchases the tests made.
     */
    private val flow = OrderFlowTest()

    @After
    fun close() = flow.close()

    /** The guest's delivery cart with a latte goes on: no saved address, so the editor opens. */
    private fun toEditor(): FragmentActivity {
        // The guest must be signed in before the cart is built, so the order flow sees an account
        // with no saved addresses.
        AuthService.instance().authByLogin("guest", "Guest0!")
        // With shop set to true, toCart uses the delivery company's menu rather than the salon's.
        val activity = flow.toCart("Латте", shop = true)
        activity.findViewById<View>(ru.gardetra.sbis.cart.R.id.cart_next_button)!!.performClick()
        // The editor counts as open once its proceed button is shown; the safe call covers the
        // time before the editor is attached.
        waitUntil { activity.findViewById<View>(R.id.delivery_address_editor_proceed_button)?.isShown == true }
        return activity
    }

    /** [address] typed into the stand-in map's field in place of a marker dropped on a street. */
    private fun typeOnMap(activity: FragmentActivity, address: String) {
        val map = activity.findViewById<ViewGroup>(R.id.delivery_address_editor_map)!!
        // The field is reached by position, as the first child of the map's first child, so a
        // change to the map's layout breaks this cast.
        val field = (map.getChildAt(0) as ViewGroup).getChildAt(0) as EditText
        field.setText(address)
        // The done action submits the text as if it came from the keyboard, which starts the
        // address lookup.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The condition is constant false, so this call is a pause bounded by 500 that lets the
        // lookup result reach the fields.
        idleUntil(500) { false }
    }

    private fun FragmentActivity.street() = findViewById<TextInputLayout>(R.id.delivery_address_editor_street)!!

    /** "Мира, 7", flat 12 typed in the editor and "Далее": the last step's address row. */
    private fun toAddressRow(activity: FragmentActivity): View {
        typeOnMap(activity, "Мира, 7")
        // The typed street comes back with a street prefix, which shows that the lookup filled the
        // street field.
        assertEquals("ул. Мира, 7", activity.street().editText!!.text.toString())
        activity.findViewById<EditText>(R.id.delivery_address_editor_room_edit_text)!!.setText("12")
        // The pause lets the flat number settle before Next is pressed.
        idleUntil(700) { false }
        activity.findViewById<View>(R.id.delivery_address_editor_proceed_button)!!.performClick()
        val root = activity.window.decorView
        // The row text joins the street, flat 12 and the delivery price of 150 ₽; the waitUntil
        // only waits, so the view is looked up again on the next line.
        waitUntil { findText(root, "Доставка: ул. Мира, 7, кв. 12, 150 ₽") != null }
        return findText(root, "Доставка: ул. Мира, 7, кв. 12, 150 ₽")!!
    }

    @Test
    fun `SC-24 a street and flat 12 typed in the editor become the delivery address of the order`() {
        val activity = toEditor()
        toAddressRow(activity)
        // After Next, the editor's proceed button has left the view tree, so the editor is closed.
        assertNull(activity.findViewById<View>(R.id.delivery_address_editor_proceed_button))
    }

    @Test
    fun `SC-24 a tap on the last step's address row with no saved address opens the editor again`() {
        val activity = toEditor()
        // The click goes to the address row itself, and the wait below expects the editor to open
        // again.
        toAddressRow(activity).performClick()
        waitUntil { activity.findViewById<View>(R.id.delivery_address_editor_proceed_button)?.isShown == true }
    }

    @Test
    fun `SC-24 an unknown street marks the street field and Next stays in the editor`() {
        val activity = toEditor()
        typeOnMap(activity, "Несуществующая, 1")
        // A single-space error marks the field without showing any message text.
        assertEquals(" ", activity.street().error)
        activity.findViewById<View>(R.id.delivery_address_editor_proceed_button)!!.performClick()
        idleUntil(500) { false }
        assertTrue(activity.findViewById<View>(R.id.delivery_address_editor_proceed_button)!!.isShown)
    }

    @Test
    fun `SC-24 a known street outside the delivery zone keeps the editor open with the no-delivery message`() {
        val activity = toEditor()
        typeOnMap(activity, "Садовая, 3")
        // takeIf turns an empty error into null, so both a missing error and an empty one count as
        // a known street.
        assertEquals(null, activity.street().error?.toString()?.takeIf { it.isNotEmpty() })
        activity.findViewById<View>(R.id.delivery_address_editor_proceed_button)!!.performClick()
        // The wait ends only once the latest toast is the message saying delivery to this address
        // is impossible; the editor must still be shown afterwards.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Доставка по этому адресу невозможна" }
        assertTrue(activity.findViewById<View>(R.id.delivery_address_editor_proceed_button)!!.isShown)
    }

    @Test
    fun `SC-24 pickup again after the location permission was asked offers the app settings and opens them`() {
        val activity = toEditor()
        val root = activity.window.decorView
        // Pickup, courier and pickup again: the permission is asked at the first pickup, so the
        // second pickup brings up the settings dialog.
        listOf("Самовывоз", "Курьером", "Самовывоз").forEach { findText(root, it)!!.performClick() }
        idleUntil(500) { false }
        // The dialog lives in the child fragment manager of the last top-level fragment, under the
        // tag location_settings.
        val dialog = activity.supportFragmentManager.fragments.last().childFragmentManager
            .findFragmentByTag("location_settings") as DialogFragment
        (dialog.requireDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
