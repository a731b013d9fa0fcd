/*
 * Robolectric tests for the login methods screen. Each test first adds an account to the stub
 * core's auth_accounts table, then signs in and opens the settings host from the Profile tab. From
 * there it works the contact rows, the method menu, the confirmation popup and the code
 * confirmation flow. The helpers find fragments by tag or by their position in child fragment
 * managers, so they depend on LoginSettingsFragment, SbisMenu and one CodeHostFragment sitting
 * where they look. confirm() reads the code that the stub core stored in confirmation_codes and
 * types it into the PIN dialog. signOut runs after every test.
 */
package ru.gardetra.sbis.auth_settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.evlaria.clients.brand.sampleshop.waitUntil
import ru.gardetra.sbis.auth_request_code.code.presentation.RequestCodeFragment
import ru.gardetra.sbis.auth_request_code.host.presentation.CodeHostFragment
import ru.gardetra.sbis.auth_settings.host.SettingsHostFragment
import ru.gardetra.sbis.consent.consent.ConsentFragment
import ru.gardetra.sbis.login.CoreSession
import ru.gardetra.sbis.login.openProfileItem
import ru.gardetra.sbis.modalwindows.dialogalert.PopupConfirmation
import ru.gardetra.sbis.pin_code.PinCodeFeatureImpl
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.string
import ru.gardetra.sbis.auth_request_code.databinding.R as FieldsR

/** LG-14: the login methods screen, opened from the Profile tab's user screen. */
@RunWith(RobolectricTestRunner::class)
class LoginSettingsTest {

    /**
     * Each test signs in as its own account, so the session is logged out and activities are
     * closed before the next test opens a fresh screen.
     */
    @After
    fun signOut() {
        CoreSession.logout()
        closeActivities()
    }

    /**
     * Runs every task queued on the main looper, so fragment transactions and view updates posted
     * by a click are applied before the next lookup or assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Sign in as a new account [login] with the record's [fields] (its contacts), open the Profile tab and its login methods. */
    private fun openLoginSettings(login: String, fields: String): SettingsHostFragment {
        // The record is assembled as raw JSON text. [fields] must therefore be one or more
        // complete "key": value pairs with no trailing comma, for example "phone": "<digits>",
        // which lands between "password" and "user_id".
        NativeCoreData.table("auth_accounts").add(JsonParser.parseString(
            """{"login": "$login", "password": "pw", $fields, "user_id": 81, "name": "Лев", "surname": "Орлов"}"""
        ))
        // The password passed here has to match the "pw" written into the record just above.
        val host = openProfileItem(login, "pw", ru.gardetra.sbis.auth_obnera.R.id.auth_obnera_user_login_settings)
        idle()
        // The settings host is taken as the last child of the profile host, so it must be the most
        // recently added fragment; otherwise the cast throws.
        return host.childFragmentManager.fragments.last() as SettingsHostFragment
    }

    /**
     * The !! makes a missing fragment stop the test at this point instead of surfacing later as an
     * unrelated view error.
     */
    private val SettingsHostFragment.loginSettings get() = childFragmentManager.findFragmentByTag("LoginSettingsFragment")!!

    /**
     * getChildAt counts only the rows that are attached, so an index matches an adapter position
     * only while every row is laid out. In these tests, row 0 is the phone contact and row 1 is
     * the email contact.
     */
    private fun SettingsHostFragment.row(index: Int): ViewGroup =
        loginSettings.requireView().requireViewById<RecyclerView>(R.id.auth_contact_list).getChildAt(index) as ViewGroup

    private fun ViewGroup.text(id: Int) = requireViewById<TextView>(id).text.toString()

    private fun ViewGroup.switch() = requireViewById<CompoundButton>(R.id.auth_settings_contact_switch)

    /** The menu rows: title -> marked. */
    private fun SettingsHostFragment.menu(): Map<String, ViewGroup> {
        // Each menu row is expected to hold the current mark as child 0 and the title as child 1;
        // the tests check the mark's visibility through child 0.
        val menu = loginSettings.childFragmentManager.findFragmentByTag("SbisMenu") as DialogFragment
        val rows = menu.requireView() as ViewGroup
        // associateBy keeps the rows in menu order, so keys.toList() gives the order the menu
        // shows. If two titles were the same, only the last row would remain.
        return (0 until rows.childCount).map { rows.getChildAt(it) as ViewGroup }.associateBy { (it.getChildAt(1) as TextView).text.toString() }
    }

    private val SettingsHostFragment.codeScreen get() = codeHost!!.childFragmentManager.fragments.last() as RequestCodeFragment

    /**
     * singleOrNull gives null both when no code host is open and when more than one is open.
     */
    private val SettingsHostFragment.codeHost get() = childFragmentManager.fragments.filterIsInstance<CodeHostFragment>().singleOrNull()

    /** On the contact confirmation: enter [contact], get the code and enter the code that the core sent to it. */
    private fun SettingsHostFragment.confirm(contact: String) {
        // The contact field must be editable, because confirming a contact the account lacks
        // starts by typing it in.
        val field = codeScreen.requireView().requireViewById<EditText>(ru.gardetra.sbis.auth_request_code.R.id.auth_request_code_unchangable)
        assertTrue(field.isEnabled)
        field.setText(contact)
        codeScreen.requireView().requireViewById<View>(FieldsR.id.auth_request_code_button).performClick()
        // This is a lambda so that each call looks the dialog up again. The PIN dialog fragment
        // appears only after the request button's work completes, and until then the lookup gives
        // null.
        val pin = { (codeScreen.childFragmentManager.findFragmentByTag(PinCodeFeatureImpl.TAG) as DialogFragment?)?.dialog as AlertDialog? }
        waitUntil { pin()?.isShowing == true }
        // The code is the last row stored for this contact, so a repeated request uses the newest
        // code; last throws if the core stored none.
        val code = NativeCoreData.table("confirmation_codes").map { it.asJsonObject }.last { it.string("contact") == contact }.string("code")
        // No button is pressed after the code is typed; the tests go straight to waiting for the
        // result toast.
        pin()!!.findViewById<EditText>(ru.gardetra.sbis.pin_code.R.id.pin_code_edit_text)!!.setText(code)
    }

    @Test
    fun `LG-14 tapping a login method marks the current one, picking email confirms the email and switches to it`() {
        // The account has only a phone, so the phone row shows the formatted number and is
        // switched on, while the email row reads "not set".
        val settings = openLoginSettings("lg14-user", """"phone": "79005554433"""")
        val phone = settings.row(0)
        assertEquals("Телефон", phone.text(R.id.auth_settings_contact_title))
        assertEquals("+7 900 555-44-33", phone.text(R.id.auth_settings_contact_value))
        assertTrue(phone.switch().isChecked)
        assertEquals("Не указан", settings.row(1).text(R.id.auth_settings_contact_value))

        // Tapping the phone row opens the menu of three login methods. The mark in child 0 is
        // visible only on the current method.
        phone.performClick()
        idle()
        val menu = settings.menu()
        assertEquals(listOf("По телефону", "По email", "По телефону или email"), menu.keys.toList())
        assertEquals(View.VISIBLE, menu.getValue("По телефону").getChildAt(0).visibility)
        assertEquals(View.INVISIBLE, menu.getValue("По email").getChildAt(0).visibility)
        menu.getValue("По email").performClick()
        idle()
        // After the email is confirmed, the account's login_type becomes EMAIL, the email row is
        // switched on and the phone row is switched off.
        settings.confirm("lev@example.org")

        waitUntil { ShadowToast.getTextOfLatestToast() == "Способ входа изменён" }
        assertEquals("EMAIL", CoreSession.accountRecord!!.string("login_type"))
        // The list refreshes after the toast, so the row text is polled instead of read once.
        waitUntil { settings.row(1).text(R.id.auth_settings_contact_value) == "lev@example.org" }
        assertTrue(settings.row(1).switch().isChecked)
        assertTrue(!settings.row(0).switch().isChecked)
    }

    @Test
    fun `LG-14 switching off the only login method asks for the other contact, Yes opens its confirmation`() {
        val settings = openLoginSettings("lg14-only", """"phone": "79005554434"""")
        // Switching off the only enabled method is not applied. The switch stays checked, and a
        // popup asks the user to confirm the other contact.
        settings.row(0).switch().performClick()
        idle()
        val popup = settings.loginSettings.childFragmentManager.fragments.filterIsInstance<PopupConfirmation>().single()
        val dialog = popup.dialog as AlertDialog
        assertEquals(
            "Войти можно только по телефону. Чтобы отключить вход по телефону, подтвердите email",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        )
        assertTrue(settings.row(0).switch().isChecked)
        // The positive button opens the code screen with an empty field, because the account has
        // no email. login_type stays null since nothing was saved.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val hint = settings.codeScreen.requireView().requireViewById<EditText>(ru.gardetra.sbis.auth_request_code.R.id.auth_request_code_unchangable)
        assertEquals("", hint.text.toString())
        assertEquals(null, CoreSession.accountRecord!!.string("login_type"))
    }

    @Test
    fun `LG-14 an email-only account switching its login to the phone confirms the phone and saves the phone login`() {
        val settings = openLoginSettings("lg14-mail", """"email": "mila@example.org"""")
        assertEquals("Не указан", settings.row(0).text(R.id.auth_settings_contact_value))
        settings.row(1).performClick()
        idle()
        assertEquals(View.VISIBLE, settings.menu().getValue("По email").getChildAt(0).visibility)
        settings.menu().getValue("По телефону").performClick()
        idle()
        // The phone is entered in display form, and the row later shows exactly this text.
        settings.confirm("+7 900 555-44-36")

        waitUntil { ShadowToast.getTextOfLatestToast() == "Способ входа изменён" }
        assertEquals("PHONE", CoreSession.accountRecord!!.string("login_type"))
        waitUntil { settings.row(0).switch().isChecked }
        assertEquals("+7 900 555-44-36", settings.row(0).text(R.id.auth_settings_contact_value))
        assertTrue(!settings.row(1).switch().isChecked)
    }

    @Test
    fun `LG-9 confirming a contact of an account that has not accepted the terms shows the agreement, the contact comes back after Agree`() {
        // consent_required makes the confirmation pass through the agreement screen before the new
        // login method is saved.
        val settings = openLoginSettings("lg9-settings", """"phone": "79005554435", "consent_required": true""")
        settings.row(0).performClick()
        idle()
        settings.menu().getValue("По email").performClick()
        idle()
        settings.confirm("lev9@example.org")

        // While the agreement is on top of the code host, the login type has not changed yet.
        waitUntil { settings.codeHost?.childFragmentManager?.fragments?.lastOrNull() is ConsentFragment }
        idle()
        assertTrue(settings.codeHost != null)
        assertEquals("PHONE", CoreSession.accountRecord!!.string("login_type"))
        val consent = settings.codeHost!!.childFragmentManager.fragments.last()
        // Pressing Agree finishes the change. The code host is removed, login_type becomes EMAIL
        // and consent_required is cleared in the record.
        consent.requireView().requireViewById<View>(ru.gardetra.sbis.consent.R.id.consent_agree_button).performClick()

        waitUntil { ShadowToast.getTextOfLatestToast() == "Способ входа изменён" }
        assertEquals(null, settings.codeHost)
        assertEquals("EMAIL", CoreSession.accountRecord!!.string("login_type"))
        assertTrue(!CoreSession.accountRecord!!.get("consent_required").asBoolean)
    }
}
