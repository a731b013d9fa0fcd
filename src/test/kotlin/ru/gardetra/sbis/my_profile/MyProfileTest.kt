/*
 * Robolectric tests for the profile card, reached from the Profile tab and by the plugin's intent,
 * and for the router of its host fragment. open starts MainActivity, signs in, adds a
 * MyProfileHostFragment to the content view and idles so its child card is attached. The card and
 * childCount extensions read the host's child fragment manager, so each router test checks whether
 * a call added a child beside the card. signOut runs after every test so no session or activity
 * carries over to the next.
 */
package ru.gardetra.sbis.my_profile

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import ru.evlaria.clients.brand.sampleshop.MainActivity
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.evlaria.clients.brand.sampleshop.buildActivity
import ru.evlaria.clients.brand.sampleshop.MainScreen
import ru.evlaria.clients.brand.sampleshop.SampleShopApplication
import ru.gardetra.sbis.auth_request_code.host.presentation.CodeHostFragment
import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService
import ru.gardetra.sbis.employee_common.common_controller_wrapper.model.Contact
import ru.gardetra.sbis.login.CoreSession
import ru.gardetra.sbis.login.openProfileItem
import ru.gardetra.sbis.my_profile.features.host.MyProfileActivity
import ru.gardetra.sbis.my_profile.features.host.MyProfileHostFragment
import ru.gardetra.sbis.my_profile.features.profile.MyProfileFragment
import ru.gardetra.sbis.person_decl.employee.my_profile.card_configurations.ProfileConfiguration
import ru.gardetra.sbis.person_decl.employee.my_profile.factory.MyProfileIntentFactory
import ru.gardetra.sbis.verification_decl.verification.VerificationResultKeys

/** ST-1: My profile from the Profile tab and by the plugin's intent; ST-2..ST-6: its host and the screens its router opens. */
@RunWith(RobolectricTestRunner::class)
class MyProfileTest {

    /**
     * Runs after every test, clearing the session and closing activities built by buildActivity so
     * that each test starts signed out.
     */
    @After
    fun signOut() {
        CoreSession.logout()
        closeActivities()
    }

    /**
     * Runs every task already queued on the paused main looper; work queued by those tasks also
     * runs before it returns.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(): MyProfileHostFragment {
        val activity = buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Sign-in happens before the host is created, since ST-2 expects the card of the signed-in
        // user.
        AuthService.instance().authByLogin("demo", "Passw0rd!")
        val host = MyProfileHostFragment.create(ProfileConfiguration()) as MyProfileHostFragment
        // commitNow attaches the host at once; the idle after it lets the host's own child
        // transaction that adds the card run.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        idle()
        return host
    }

    /**
     * Null until the card is attached and again after Back removes it, which ST-2 checks.
     */
    private val MyProfileHostFragment.card get() = childFragmentManager.findFragmentByTag("DETAIL_PROFILE_TAG")
    /**
     * Counts every child of the host; the router tests expect 1, the card alone, when a call opens
     * nothing.
     */
    private val MyProfileHostFragment.childCount get() = childFragmentManager.fragments.size
    /**
     * A fixed id passed to the router calls, which the tests expect to open nothing.
     */
    private val uuid = UUID.fromString("7c3a2c10-1f2e-4d5a-9b8c-0a1b2c3d4e5f")

    @Test
    fun `ST-1 the Profile tab's profile item and the plugin's intent open the card with name and phone`() {
        val host = openProfileItem("demo", "Passw0rd!", ru.gardetra.sbis.auth_obnera.R.id.auth_obnera_user_profile)
        // The screen opened by the profile item is the last child of the returned fragment; settle
        // waits until it is a profile host whose card has a view.
        MainScreen.settle { (host.childFragmentManager.fragments.last() as? MyProfileHostFragment)?.card?.view != null }
        assertCard((host.childFragmentManager.fragments.last() as MyProfileHostFragment).card!!.requireView())

        val app = host.requireActivity().application as SampleShopApplication
        // The intent comes from the plugin manager's factory, and resolveActivity must map it to
        // MyProfileActivity, so it is checked against the app's declared activities before the
        // activity is built with it.
        val intent = app.pluginManager.getFeature(MyProfileIntentFactory::class.java)!!.createMyProfileIntent(app)
        val resolved = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(MyProfileActivity::class.java.name, resolved)
        val profile = buildActivity(MyProfileActivity::class.java, intent).setup().get()
        idle()
        assertCard(profile.window.decorView)
    }

    /**
     * Shared check for both entry points: the name text and a first contact row whose text
     * contains "912".
     */
    private fun assertCard(view: View) {
        assertEquals("Анна Петрова", view.requireViewById<TextView>(R.id.my_profile_name).text.toString())
        val contacts = view.requireViewById<LinearLayout>(R.id.my_profile_contacts_list)
        assertTrue((contacts.getChildAt(0) as TextView).text.contains("912"))
    }

    @Test
    fun `ST-2 the host opens the card of the signed-in user once, Back closes it`() {
        val host = open()
        val card = host.card as MyProfileFragment
        assertEquals("Анна Петрова", card.requireView().requireViewById<TextView>(R.id.my_profile_name).text.toString())
        // Opening the person card while it is shown still leaves exactly one child, so the card is
        // not added twice.
        host.router.openPersonCard()
        idle()
        assertEquals(1, host.childCount)
        // navigateBack returns true when it closed a screen; after idling, no fragment carries the
        // card tag.
        assertTrue(host.router.navigateBack())
        idle()
        assertEquals(null, host.card)
    }

    @Test
    fun `ST-3 confirming a profile phone opens the verification screen with the phone not editable`() {
        val host = open()
        // The contact is flagged isPhone; the verification host is then found under its class's
        // simple name as the tag.
        host.router.openNumberVerificationScreen(Contact("+7 900 111-22-33", isPhone = true), VerificationResultKeys("st3", "phone"))
        idle()
        val verification = host.childFragmentManager.findFragmentByTag(CodeHostFragment::class.java.simpleName) as CodeHostFragment
        // The code entry screen is the verification host's last child, and its unchangeable field
        // must show the phone and be disabled.
        val field = verification.childFragmentManager.fragments.last().requireView()
            .requireViewById<EditText>(ru.gardetra.sbis.auth_request_code.R.id.auth_request_code_unchangable)
        assertEquals("+7 900 111-22-33", field.text.toString())
        assertFalse(field.isEnabled)
    }

    @Test
    fun `ST-4 without the cadres module the record book is not offered and opens nothing`() {
        val host = open()
        // The work info stub is GONE and openRecordBook with null extras adds no child, so the
        // count stays 1.
        assertEquals(View.GONE, host.card!!.requireView().requireViewById<View>(R.id.work_info_container_stub).visibility)
        host.router.openRecordBook(uuid, null, null, null)
        idle()
        assertEquals(1, host.childCount)
    }

    @Test
    fun `ST-5 CB-23 with the business cards flag off and no list module the cards are not offered and open nothing`() {
        val host = open()
        // Business cards follow the same rule: item GONE, and openBusinessCard leaves one child.
        assertEquals(View.GONE, host.card!!.requireView().requireViewById<View>(R.id.my_profile_business_card_item).visibility)
        host.router.openBusinessCard(uuid)
        idle()
        assertEquals(1, host.childCount)
    }

    @Test
    fun `ST-6 without the motivation module the salary is not offered and opens nothing`() {
        val host = open()
        // Salary likewise: item GONE, and openSalary leaves one child.
        assertEquals(View.GONE, host.card!!.requireView().requireViewById<View>(R.id.my_profile_motivation_item).visibility)
        host.router.openSalary()
        idle()
        assertEquals(1, host.childCount)
    }
}
