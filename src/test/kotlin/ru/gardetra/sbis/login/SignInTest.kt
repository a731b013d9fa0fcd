/*
 * Exercises the sign-in panel end to end. openSignIn starts MainActivity and selects the Sign in
 * tab. The tests then reach the HostFragment tagged "authorization" and the screen in its
 * container, and they type and tap by view id. The helpers idle the main looper after each action,
 * and waitUntil covers answers that arrive later, such as a screen change, a field error or a
 * toast. Outcomes are read from CoreSession and from NativeCoreData records, and @After closes the
 * activities and signs out.
 */
package ru.gardetra.sbis.login

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.evlaria.clients.brand.presentation.main.navigation.NavigationTab
import ru.evlaria.clients.brand.presentation.main.presentation.view.MainFragment
import ru.evlaria.clients.brand.sampleshop.MainActivity
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.evlaria.clients.brand.sampleshop.buildActivity
import ru.evlaria.clients.brand.sampleshop.SampleShopApplication
import ru.evlaria.clients.brand.sampleshop.waitUntil
import ru.gardetra.sbis.auth_obnera.R
import ru.gardetra.sbis.design.view.input.base.BaseInputView
import ru.gardetra.sbis.design.view.input.base.ValidationStatus
import ru.gardetra.sbis.login.obnera.auth.code.presentation.CodeFragment
import ru.gardetra.sbis.login.obnera.auth.entry.login.LoginPasswordFragment
import ru.gardetra.sbis.login.obnera.auth.entry.presentation.EntryFragment
import ru.gardetra.sbis.login.obnera.auth.host.presentation.HostFragment
import ru.gardetra.sbis.login.obnera.auth.socnet_confirm.SocnetConfirmFragment
import ru.gardetra.sbis.modalwindows.movable_container.ContainerMovableFragment
import ru.gardetra.sbis.network_native.httpclient.Server
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.string
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider
import ru.obnera.application.SabyClientsMainActivity

/** LG-1..LG-7: the sign-in panel that the main screen's Sign in tab opens. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private val app: SampleShopApplication get() = ApplicationProvider.getApplicationContext()

    @After
    fun signOut() {
        closeActivities()
        CoreSession.logout()
    }

    private fun openSignIn(): FragmentActivity {
        // !! fails here if the package has no launcher intent.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The main fragment is found by the activity's tag and told the Sign in tab was chosen.
        val main = activity.supportFragmentManager.findFragmentByTag(SabyClientsMainActivity.MAIN_FRAGMENT_TAG) as MainFragment
        main.onNavigationTabSelected(NavigationTab.SIGN_IN)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Null once the panel is closed, which the tests use to see it dismissed after a sign-in or
     * Back.
     */
    private val FragmentActivity.host: HostFragment?
        get() = supportFragmentManager.findFragmentByTag("authorization") as HostFragment?

    private val FragmentActivity.screen: Fragment?
        get() = host?.childFragmentManager?.findFragmentById(R.id.auth_obnera_host_container)

    private fun FragmentActivity.click(id: Int) {
        // requireViewById throws if the current screen lacks the id, so a test fails at the step
        // where the expected screen is not showing.
        screen!!.requireView().requireViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun FragmentActivity.type(id: Int, text: String) {
        // Design input views hold their EditText as the first child, and plain EditTexts are used
        // as they are. The cast fails for any other view.
        val view = screen!!.requireView().requireViewById<View>(id)
        ((view as? BaseInputView)?.getChildAt(0) ?: view as EditText).let { (it as EditText).setText(text) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `LG-4 signed out, the Sign in tab opens the entry screen and Back on it closes the panel`() {
        val activity = openSignIn()
        assertTrue(activity.screen is EntryFragment)
        // Back goes through the activity's dispatcher, and the host must be gone afterwards.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.host)
    }

    /** Asks a code for [phone] on the entry screen; gives the title of the code screen that opens. */
    private fun FragmentActivity.askCode(phone: String): CharSequence {
        type(R.id.auth_obnera_user_name_input, phone)
        click(R.id.auth_obnera_get_code_button)
        // The code screen opens only after the request is answered, so the helper waits for it.
        waitUntil { screen is CodeFragment }
        return screen!!.requireView().requireViewById<TextView>(R.id.auth_obnera_code_title).text
    }

    /** The code that the stand-in core sent to [phone] (its inbox, table "confirmation_codes"). */
    private fun sentCode(phone: String) = NativeCoreData.records("confirmation_codes").last { it.string("contact") == phone }.string("code")!!

    /** Enters a wrong code, then the [code] sent, on the code screen; the wrong one is refused. */
    private fun FragmentActivity.enterCodes(code: String) {
        // The wrong code is the sent code plus one, wrapped and padded to four digits: 4321 gives
        // 4322 and 9999 gives 0000, so it never equals the sent code. toInt throws on a
        // non-numeric code.
        type(R.id.auth_obnera_code_input, ((code.toInt() + 1) % 10000).toString().padStart(4, '0'))
        click(R.id.auth_obnera_code_button)
        val input = screen!!.requireView().requireViewById<EditText>(R.id.auth_obnera_code_input)
        // The error arrives asynchronously, hence the wait, and the session must still be signed
        // out after the refusal.
        waitUntil { input.error != null }
        assertEquals("Неверный код", input.error)
        assertFalse(CoreSession.isAuthorized)
        type(R.id.auth_obnera_code_input, code)
        click(R.id.auth_obnera_code_button)
    }

    @Test
    fun `LG-1 a phone gets a code screen, the right code signs in and closes the panel`() {
        val activity = openSignIn()
        // The test relies on 4321 being accepted for this phone. The panel closing marks success,
        // and the user name shows which account signed in.
        assertEquals("Код отправлен на +7 912 345-67-89", activity.askCode("+7 912 345-67-89"))
        activity.enterCodes("4321")
        waitUntil { activity.host == null }
        assertEquals("Анна", CoreSession.currentAccount!!.userName)
    }

    @Test
    fun `LG-1 a new phone gets a registration code, a wrong one is refused, the sent one registers the phone and signs in`() {
        val activity = openSignIn()
        // A phone with no account gets the registration title. Its code is read back from
        // confirmation_codes under the phone's digits, "79003215476".
        assertEquals("Регистрация: код отправлен на +7 900 321-54-76", activity.askCode("+7 900 321-54-76"))

        activity.enterCodes(sentCode("79003215476"))
        waitUntil { activity.host == null }
        // The new account record stores the phone in digits only.
        assertEquals("79003215476", CoreSession.accountRecord!!.string("phone"))
    }

    @Test
    fun `LG-1 a malformed phone turns the field to error, editing clears it`() {
        val activity = openSignIn()
        // "12345" is refused as a phone, so the field shows an error and the entry screen stays.
        // Typing "123456", still not accepted, resets the status to Default anyway.
        activity.type(R.id.auth_obnera_user_name_input, "12345")
        activity.click(R.id.auth_obnera_get_code_button)
        val input = activity.screen!!.requireView().requireViewById<BaseInputView>(R.id.auth_obnera_user_name_input)
        waitUntil { input.validationStatus is ValidationStatus.Error }
        assertTrue(activity.screen is EntryFragment)
        activity.type(R.id.auth_obnera_user_name_input, "123456")
        assertTrue(input.validationStatus is ValidationStatus.Default)
    }

    @Test
    fun `LG-3 login and password sign in, wrong ones show the server's message`() {
        val activity = openSignIn()
        activity.click(R.id.auth_obnera_login_password_button)
        // The login and password screen opens asynchronously, hence the wait.
        waitUntil { activity.screen is LoginPasswordFragment }
        activity.type(R.id.auth_obnera_login_input, "demo")
        activity.type(R.id.auth_obnera_password_input, "wrong")
        activity.click(R.id.auth_obnera_login_button)
        // The refusal comes back as a toast carrying the server's message, and nobody is signed
        // in.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Неверный логин или пароль" }
        assertFalse(CoreSession.isAuthorized)

        activity.type(R.id.auth_obnera_password_input, "Passw0rd!")
        activity.click(R.id.auth_obnera_login_button)
        waitUntil { activity.host == null }
        assertTrue(CoreSession.isAuthorized)
    }

    @Test
    fun `LG-6 seven taps on the entry title switch the API host`() {
        val activity = openSignIn()
        val before = Server.getInstance().host
        // Seven taps change the host. Seven more bring the original back, so the host toggles
        // between two values.
        repeat(7) { activity.click(R.id.auth_obnera_entry_title) }
        assertTrue(Server.getInstance().host != before)
        repeat(7) { activity.click(R.id.auth_obnera_entry_title) }
        assertEquals(before, Server.getInstance().host)
    }

    @Test
    fun `LG-2 tapping Yandex starts the Yandex sign-in, whose empty answer signs nobody in`() {
        val activity = openSignIn()
        activity.click(R.id.auth_obnera_yandex_button)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.yandex.auth.action.YA_SDK_LOGIN", started.intent.action)
        // The Yandex button starts an activity for result with the SDK's login action. Feeding
        // back RESULT_OK with an empty intent must leave the user signed out on the entry screen.
        shadowOf(activity).receiveResult(started.intent, android.app.Activity.RESULT_OK, android.content.Intent())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(CoreSession.isAuthorized)
        assertTrue(activity.screen is EntryFragment)
    }

    @Test
    fun `LG-5 social registration phone - taken, malformed and free numbers, the code sent to a free one registers it and finishes`() {
        val activity = openSignIn()
        // The social confirm screen is opened through the host's router directly.
        activity.host!!.hostRouter.showSocnetConfirmFragment()
        waitUntil { activity.screen is SocnetConfirmFragment }
        activity.type(R.id.auth_obnera_user_name_input, "+7 912 345-67-89")
        activity.click(R.id.auth_obnera_get_code_button)
        // This is the number LG-1 signs in with, so it is reported as taken by a toast.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Номер +7 912 345-67-89 уже используется" }

        val input = activity.screen!!.requireView().requireViewById<BaseInputView>(R.id.auth_obnera_user_name_input)
        // An incomplete number gives a field error instead of a toast.
        activity.type(R.id.auth_obnera_user_name_input, "+7 900")
        activity.click(R.id.auth_obnera_get_code_button)
        waitUntil { input.validationStatus is ValidationStatus.Error }

        activity.type(R.id.auth_obnera_user_name_input, "+7 900 765-43-21")
        activity.click(R.id.auth_obnera_get_code_button)
        waitUntil { activity.screen is CodeFragment }
        // A free number gets the code screen, and its sent code is read back by its digits.
        activity.enterCodes(sentCode("79007654321"))
        waitUntil { activity.host == null }
        assertEquals("79007654321", CoreSession.accountRecord!!.string("phone"))
    }

    @Test
    fun `LG-7 a link opens in a full-height panel over the app, Back closes it`() {
        val activity = openSignIn()
        // The link opens in a ContainerMovableFragment in the app's container frame over the
        // panel. Back removes it and leaves the entry screen underneath.
        activity.host!!.hostRouter.showLinkInWebView("https://example.org/terms")
        shadowOf(Looper.getMainLooper()).idle()
        val containerId = app.pluginManager.getFeature(ContainerFrameIdProvider::class.java)!!.containerFrameId
        assertTrue(activity.supportFragmentManager.findFragmentById(containerId) is ContainerMovableFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.supportFragmentManager.findFragmentById(containerId) is ContainerMovableFragment)
        assertTrue(activity.screen is EntryFragment)
    }
}
