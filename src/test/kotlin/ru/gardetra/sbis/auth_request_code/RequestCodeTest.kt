/*
 * Robolectric tests of contact confirmation by code, of the consent agreement and of the social
 * sign-in block. open adds a fresh account row to auth_accounts, signs in through AuthService,
 * adds a Caller fragment, and places the verification fragment from the plugin feature into
 * Caller's container. Caller records confirmation through CodeConfirmationListener and collects
 * fragment results under "lg8" and the router's navigator key. Helper properties walk from Caller
 * to the code host, its last child screen and the pin dialog, and sent codes are read back from
 * the confirmation_codes table. After each test the activities are closed and the session is
 * logged out.
 */
package ru.gardetra.sbis.auth_request_code

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.evlaria.clients.brand.sampleshop.MainActivity
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.evlaria.clients.brand.sampleshop.buildActivity
import ru.evlaria.clients.brand.sampleshop.SampleShopApplication
import ru.evlaria.clients.brand.sampleshop.waitUntil
import ru.gardetra.sbis.auth_request_code.code.presentation.RequestCodeFragment
import ru.gardetra.sbis.auth_request_code.host.presentation.CodeHostFragment
import ru.gardetra.sbis.auth_request_code.host.presentation.RequestCodeConfig
import ru.gardetra.sbis.auth_request_code.host.presentation.Screen
import ru.gardetra.sbis.auth_request_code.host.presentation.router.CodeConfirmationListener
import ru.gardetra.sbis.auth_request_code.host.presentation.router.CodeHostRouter
import ru.gardetra.sbis.consent.consent.ConsentFragment
import ru.gardetra.sbis.consent.consent.extractAgreement
import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService
import ru.gardetra.sbis.login.common.contract.ConsentDependency
import ru.gardetra.sbis.login.common.utils.ConsentConfig
import ru.gardetra.sbis.login.CoreSession
import ru.gardetra.sbis.modalwindows.dialogalert.PopupConfirmation
import ru.gardetra.sbis.pin_code.PinCodeFeatureImpl
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.string
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialProvider
import ru.gardetra.sbis.verification_decl.verification.VerificationContact
import ru.gardetra.sbis.verification_decl.verification.VerificationResultKeys
import ru.gardetra.sbis.verification_decl.verification.ui.VerificationFragmentWithResultProvider
import ru.gardetra.sbis.auth_request_code.databinding.R as FieldsR

/** LG-8..LG-10: contact confirmation by code (VerificationPlugin's verification screen) and the agreement. */
@RunWith(RobolectricTestRunner::class)
class RequestCodeTest {

    /** The screen that asks for the verification, as the profile does. */
    class Caller : Fragment(), CodeConfirmationListener {
        /**
         * Set by onCodeConfirmed. Tests poll it with waitUntil, because confirmation arrives
         * asynchronously.
         */
        var confirmed = false
        /**
         * Only the last bundle is kept for each request key.
         */
        val results = mutableMapOf<String, Bundle>()
        override fun onCodeConfirmed() {
            confirmed = true
        }

        /**
         * The container with the CONTAINER id is where open() and the LG-10 tests put the
         * verification or code host fragment.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = CONTAINER }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // The listeners are registered on the child manager, so only results set by Caller's
            // child fragments arrive. "lg8" matches the VerificationResultKeys passed in open().
            listOf("lg8", CodeHostRouter.REQUEST_CODE_NAVIGATOR).forEach { key ->
                childFragmentManager.setFragmentResultListener(key, this) { k, bundle -> results[k] = bundle }
            }
        }
    }

    /** The screen that holds the agreement, as the code host does. */
    class AgreementHost : Fragment(), ConsentDependency {
        /**
         * Supplies a default ConsentConfig through ConsentDependency to the consent screen placed
         * in this host.
         */
        override fun getConsentConfig() = ConsentConfig()

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = CONTAINER }
    }

    /** The screen that asks for the agreement, as the code screen does. */
    class AgreementAsker : Fragment() {
        /**
         * Stays null until the agreement answers; it becomes false when the user disagrees.
         */
        var answer: Boolean? = null

        /**
         * Hands the activity result to extractAgreement, which reports the answer into answer. The
         * second lambda does nothing.
         */
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
            extractAgreement(requestCode, resultCode, data, { answer = it }) {}
    }

    @After
    fun signOut() {
        // Activities are closed before logout, so no screen outlives the session it was opened
        // under.
        closeActivities()
        CoreSession.logout()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Sign in as a new account [login] and open the phone verification inside a [Caller]. */
    private fun open(login: String, consentRequired: Boolean = false): Caller {
        // Each test uses its own login, so the rows it adds to auth_accounts do not clash. The
        // consent_required flag is written into the JSON as a literal true or false.
        val account = JsonParser.parseString("""{"login": "$login", "password": "pw", "user_id": 80, "name": "Ива",
            "consent_required": $consentRequired}""")
        NativeCoreData.table("auth_accounts").add(account)
        val app = ApplicationProvider.getApplicationContext<SampleShopApplication>()
        val activity = buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Signs in before the verification fragment is created, so the fragment starts with an
        // active session.
        AuthService.instance().authByLogin(login, "pw")
        val caller = Caller()
        // commitNow attaches Caller and runs onViewCreated, so its container and result listeners
        // exist before the verification is added.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, caller).setPrimaryNavigationFragment(caller).commitNow()
        val contact = object : VerificationContact {
            override val value = ""
            override val isPhone = true
        }
        val verification = app.pluginManager.getFeature(VerificationFragmentWithResultProvider::class.java)!!
            .createVerificationContactFragmentWithResult(contact, VerificationResultKeys("lg8", "phone"), false, true)
        // This commit is asynchronous, so idle() runs it before Caller is returned.
        caller.childFragmentManager.beginTransaction().add(CONTAINER, verification).addToBackStack(null).commit()
        idle()
        return caller
    }

    /**
     * Null once the code host has been removed, which LG-8 waits for after the right code.
     */
    private val Caller.codeHost get() = childFragmentManager.fragments.filterIsInstance<CodeHostFragment>().firstOrNull()
    /**
     * The last child of the code host's manager is the screen currently on top: the code screen,
     * or the consent screen after the code in LG-9.
     */
    private val Caller.screen get() = codeHost!!.childFragmentManager.fragments.last()
    private val Caller.codeScreen get() = screen as RequestCodeFragment

    private fun Caller.requestCode(phone: String) {
        val view = codeScreen.requireView()
        // Types the phone number into the contact field and presses the request button.
        view.requireViewById<EditText>(R.id.auth_request_code_unchangable).setText(phone)
        view.requireViewById<View>(FieldsR.id.auth_request_code_button).performClick()
    }

    /**
     * The pin dialog is a DialogFragment in the code screen's child manager under
     * PinCodeFeatureImpl.TAG. The result is null while it has not been shown.
     */
    private fun Caller.pinDialog(): AlertDialog? =
        (codeScreen.childFragmentManager.findFragmentByTag(PinCodeFeatureImpl.TAG) as DialogFragment?)?.dialog as AlertDialog?

    private fun sentCode(contact: String) = NativeCoreData.table("confirmation_codes")
        .map { it.asJsonObject }.last { it.string("contact") == contact }.string("code")!!

    private fun Caller.enterCode(code: String) {
        // Puts the code into the pin field of the dialog that is showing. The !! fails the test if
        // the dialog or the field is missing.
        pinDialog()!!.findViewById<EditText>(ru.gardetra.sbis.pin_code.R.id.pin_code_edit_text)!!.setText(code)
    }

    @Test
    fun `LG-8 a phone gets a call code, a wrong code is refused, the right one confirms the phone and closes the screen`() {
        val caller = open("lg8-user")
        caller.requestCode("+7 900 111-22-33")
        waitUntil { caller.pinDialog()?.isShowing == true }
        val comment = caller.pinDialog()!!.findViewById<TextView>(ru.gardetra.sbis.pin_code.R.id.pin_code_comment)!!.text
        assertEquals("Вам позвонят: введите последние 4 цифры номера, с которого звонят", comment)
        val button = caller.codeScreen.requireView().requireViewById<TextView>(FieldsR.id.auth_request_code_button)
        assertTrue(button.text.startsWith("Получить повторно через"))
        assertFalse(button.isEnabled)

        val code = sentCode("+7 900 111-22-33")
        // Builds a code that always differs from the sent one. "0420" becomes "0421", and "9999"
        // wraps through 10000 % 10000 to "0000".
        caller.enterCode(((code.toInt() + 1) % 10000).toString().padStart(4, '0'))
        val input = caller.pinDialog()!!.findViewById<EditText>(ru.gardetra.sbis.pin_code.R.id.pin_code_edit_text)!!
        waitUntil { input.error != null }
        assertEquals("Неверный код", input.error)

        caller.enterCode(code)
        waitUntil { caller.confirmed }
        // After the right code both the confirmation callback and the removal of the code host are
        // awaited.
        waitUntil { caller.codeHost == null }
        assertEquals("+7 900 111-22-33", caller.results["lg8"]!!.getString("phone"))
        // The account record keeps only the digits, so "+7 900 111-22-33" is stored as
        // "79001112233".
        assertEquals("79001112233", (CoreSession.accountRecord as JsonObject).string("phone"))
    }

    @Test
    fun `LG-8 a malformed phone marks the field, a phone of another account offers to sign in with it`() {
        val caller = open("lg8-busy")
        // "12" is not a valid phone: the field shows an error and no pin dialog opens.
        caller.requestCode("12")
        val field = caller.codeScreen.requireView().requireViewById<EditText>(R.id.auth_request_code_unchangable)
        waitUntil { field.error != null }
        assertTrue(caller.pinDialog() == null)

        // This number is expected to belong to another account, so a confirmation popup opens
        // instead of a code dialog.
        caller.requestCode("+7 912 345-67-89")
        waitUntil { caller.codeScreen.childFragmentManager.fragments.any { it is PopupConfirmation } }
        val popup = caller.codeScreen.childFragmentManager.fragments.filterIsInstance<PopupConfirmation>().single()
        (popup.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Accepting the popup sends the navigator result, which carries the phone and the call
        // flag.
        waitUntil { caller.results.containsKey(CodeHostRouter.REQUEST_CODE_NAVIGATOR) }
        val navigation = caller.results[CodeHostRouter.REQUEST_CODE_NAVIGATOR]!!
        assertEquals("+7 912 345-67-89", navigation.getString(CodeHostRouter.REQUEST_CODE_NAV_ENTRY_PHONE))
        assertTrue(navigation.getBoolean(CodeHostRouter.REQUEST_CODE_NAV_ENTRY_CALL))
    }

    @Test
    fun `LG-9 an account that has not accepted the terms gets the agreement after the code, Agree completes`() {
        // consent_required is true for this account, so the agreement is expected to appear after
        // the code and before confirmation.
        val caller = open("lg9-user", consentRequired = true)
        caller.requestCode("+7 900 222-33-44")
        waitUntil { caller.pinDialog()?.isShowing == true }
        caller.enterCode(sentCode("+7 900 222-33-44"))
        waitUntil { caller.codeHost?.childFragmentManager?.fragments?.lastOrNull() is ConsentFragment }
        assertFalse(caller.confirmed)
        assertNotNull(caller.screen.requireView().findViewById<TextView>(ru.gardetra.sbis.consent.R.id.consent_first_term))

        caller.screen.requireView().requireViewById<View>(ru.gardetra.sbis.consent.R.id.consent_agree_button).performClick()
        waitUntil { caller.confirmed }
        // Agreeing clears the flag in the stored account record.
        assertFalse((CoreSession.accountRecord as JsonObject).get("consent_required").asBoolean)
    }

    @Test
    fun `LG-9 after the activity is recreated the agreement still answers the screen that asked for it`() {
        // The controller is kept so the activity can be recreated later in the test.
        val controller = buildActivity(MainActivity::class.java).setup()
        idle()
        val host = AgreementHost()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val asker = AgreementAsker()
        // The asker has no view and is added only by tag, so it can be found again after
        // recreation.
        host.childFragmentManager.beginTransaction().add(asker, "asker").commitNow()
        @Suppress("DEPRECATION")
        val consent = ConsentFragment().also { it.setTargetFragment(asker, ConsentFragment.REQUEST_CODE) }
        host.childFragmentManager.beginTransaction().add(CONTAINER, consent).commitNow()

        // Recreation rebuilds the fragments from saved state. The check below shows that the
        // target link survives and reaches the restored asker.
        controller.recreate()
        idle()
        val recreatedHost = controller.get().supportFragmentManager.fragments.filterIsInstance<AgreementHost>().single()
        val recreated = recreatedHost.childFragmentManager.fragments.filterIsInstance<ConsentFragment>().single()
        recreated.requireView().requireViewById<View>(ru.gardetra.sbis.consent.R.id.disagree_button).performClick()
        assertEquals(false, (recreatedHost.childFragmentManager.findFragmentByTag("asker") as AgreementAsker).answer)
    }

    @Test
    fun `LG-10 the social block shows the configured providers, offline tells so, a refused Google sign-in shows the error`() {
        val caller = open("lg10-user")
        // Without social providers in the config, the social panel of the code screen is gone.
        assertEquals(View.GONE, caller.codeScreen.requireView().requireViewById<View>(R.id.auth_request_code_social_media_panel).visibility)

        // Replaces the code host with one configured for REG_PHYSIC and two providers. The test
        // expects the panel to appear and the unlisted VK button to stay hidden.
        val config = RequestCodeConfig(Screen.REG_PHYSIC, R.string.auth_request_code_confirm, R.string.auth_request_code_phone_hint,
            true, R.string.auth_request_code_call, socialProviders = listOf(SocialProvider.GOOGLE, SocialProvider.YANDEX))
        caller.childFragmentManager.beginTransaction().replace(CONTAINER, CodeHostFragment.create(config)).commit()
        idle()
        val view = caller.codeScreen.requireView()
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.auth_request_code_social_media_panel).visibility)
        assertEquals(View.GONE, view.requireViewById<View>(FieldsR.id.auth_request_code_vk).visibility)

        // The current network is saved before going offline, so it can be restored for the second
        // click.
        val manager = caller.requireContext().getSystemService(ConnectivityManager::class.java)!!
        val connectivity = shadowOf(manager)
        val network = manager.activeNetworkInfo
        // With no active network, the provider click shows the offline toast instead of starting a
        // sign-in.
        connectivity.setActiveNetworkInfo(null)
        view.requireViewById<View>(FieldsR.id.auth_request_code_google).performClick()
        idle()
        assertEquals("Нет соединения с интернетом", ShadowToast.getTextOfLatestToast())

        connectivity.setActiveNetworkInfo(network)
        view.requireViewById<View>(FieldsR.id.auth_request_code_google).performClick()
        // Back online, the sign-in ends in a PopupConfirmation, and the contact stays unconfirmed.
        waitUntil { caller.codeScreen.childFragmentManager.fragments.any { it is PopupConfirmation } }
        assertFalse(caller.confirmed)
    }

    @Test
    fun `LG-10 without the social module the code screen opens with the social block hidden`() {
        val caller = open("lg10-nosocial")
        // Reaches the static field socialFeature of AuthRequestCodePlugin by reflection; get(null)
        // and set(null, …) work because the field is static. Setting it to null makes the code
        // screen behave as if the social module were absent.
        val feature = AuthRequestCodePlugin::class.java.getDeclaredField("socialFeature").apply { isAccessible = true }
        val registered = feature.get(null)
        feature.set(null, null)
        try {
            val config = RequestCodeConfig(Screen.REG_PHYSIC, R.string.auth_request_code_confirm, R.string.auth_request_code_phone_hint,
                true, R.string.auth_request_code_call, socialProviders = listOf(SocialProvider.GOOGLE))
            caller.childFragmentManager.beginTransaction().replace(CONTAINER, CodeHostFragment.create(config)).commit()
            idle()
            assertEquals(View.GONE, caller.codeScreen.requireView().requireViewById<View>(R.id.auth_request_code_social_media_panel).visibility)
        } finally {
            // Restored in finally, so later tests see the registered feature even when an
            // assertion here fails.
            feature.set(null, registered)
        }
    }

    private companion object {
        /**
         * Generated once for the class and shared by Caller and AgreementHost as the id of their
         * container.
         */
        val CONTAINER = View.generateViewId()
    }
}
