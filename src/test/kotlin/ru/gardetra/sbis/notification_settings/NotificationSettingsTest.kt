/*
 * Robolectric tests for the notification settings screen, reached from the user screen of the
 * Profile tab. Each test adds its own account to auth_accounts, signs in with openProfileItem on
 * the notifications item, and waits with MainScreen.settle until the screen shows six rows. rows
 * reads the RecyclerView's attached children: a bare TextView row is a header with no switch, any
 * other row gives its title and its switch if it has one. The h1200dp qualifier gives a 1200 dp
 * tall screen, and rows sees only rows laid out at that height.
 */
package ru.gardetra.sbis.notification_settings

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.evlaria.clients.brand.sampleshop.MainScreen
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.gardetra.sbis.design.toolbar.Toolbar
import ru.gardetra.sbis.login.CoreSession
import ru.gardetra.sbis.login.openProfileItem
import ru.gardetra.sbis.login.obnera.auth.host.presentation.HostFragment
import ru.gardetra.sbis.login.obnera.auth.user.presentation.UserFragment
import ru.gardetra.sbis.notification_settings.ui.main_screen.ui.NotificationSettingsFragment
import ru.gardetra.sbis.sbis_switch.SbisSwitchView
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.int

/** ST-7: notification settings, opened from the Profile tab's user screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class NotificationSettingsTest {

    @After
    fun signOut() {
        CoreSession.logout()
        closeActivities()
    }

    /**
     * Set by each test from openProfileItem before screen or rows is used; reading it earlier
     * throws.
     */
    private lateinit var host: HostFragment

    /**
     * The screen shown now is the host's last child, so it follows every navigation.
     */
    private val screen get() = host.childFragmentManager.fragments.last()

    /** The rows of the list: title -> switch. */
    private fun rows(): List<Pair<String, CompoundButton?>> {
        val list = screen.requireView().requireViewById<RecyclerView>(R.id.list_view)
        // childCount covers only attached row views, not all adapter items, so the six-row checks
        // depend on all rows being laid out.
        return (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
            if (row is TextView) row.text.toString() to null
            else row.requireViewById<TextView>(R.id.settings_title).text.toString() to row.findViewById<CompoundButton>(R.id.switch_view)
        }
    }

    @Test
    fun `ST-7 the settings list opens, the toolbar switch turns them off to the stub and on again, Back returns`() {
        // A separate account per test, with user_id 90, so this test's stored settings record can
        // be picked out by that id.
        NativeCoreData.table("auth_accounts").add(JsonParser.parseString("""{"login": "st7-user", "password": "pw", "user_id": 90, "name": "Ия"}"""))
        host = openProfileItem("st7-user", "pw", ru.gardetra.sbis.auth_obnera.R.id.auth_obnera_user_notifications)
        MainScreen.settle { screen is NotificationSettingsFragment && rows().size == 6 }

        val view = screen.requireView()
        assertEquals("Уведомления", view.requireViewById<Toolbar>(R.id.toolbar).leftText.text.toString())
        assertEquals(listOf("Звук", "Вибрация", "Типы событий", "Заказы", "Сообщения", "Акции и новости"), rows().map { it.first })
        // Every row with a switch starts checked.
        assertTrue(rows().mapNotNull { it.second }.all { it.isChecked })

        val toggle = view.requireViewById<SbisSwitchView>(R.id.toolbar_switch_view)
        val stub = view.requireViewById<View>(R.id.stub_view)
        // Switching the toolbar switch off empties the list, shows the stub and stores enabled
        // false for user 90.
        toggle.performClick()
        MainScreen.settle { rows().isEmpty() && stub.visibility == View.VISIBLE }
        assertTrue(rows().isEmpty())
        val record = NativeCoreData.table("notification_settings").map { it.asJsonObject }.single { it.int("user_id") == 90 }
        assertFalse(record.get("enabled").asBoolean)
        assertEquals(View.VISIBLE, stub.visibility)

        // Switching it on again brings the six rows back and hides the stub.
        toggle.performClick()
        MainScreen.settle { rows().size == 6 }
        assertEquals(View.GONE, stub.visibility)

        // The toolbar's left panel goes back, leaving the user screen as the last child.
        view.requireViewById<Toolbar>(R.id.toolbar).leftPanel.performClick()
        MainScreen.settle()
        assertTrue(screen is UserFragment)
    }

    @Test
    fun `ST-7 a flipped event type keeps its new state when the list is redrawn`() {
        NativeCoreData.table("auth_accounts").add(JsonParser.parseString("""{"login": "st7-types", "password": "pw", "user_id": 91, "name": "Ия"}"""))
        host = openProfileItem("st7-types", "pw", ru.gardetra.sbis.auth_obnera.R.id.auth_obnera_user_notifications)
        MainScreen.settle { screen is NotificationSettingsFragment && rows().size == 6 }

        rows().single { it.first == "Заказы" }.second!!.performClick()
        // notifyDataSetChanged forces every row to rebind, so the unchecked switch must come from
        // the bound data, not from the old view.
        screen.requireView().requireViewById<RecyclerView>(R.id.list_view).adapter!!.notifyDataSetChanged()
        MainScreen.settle()
        assertFalse(rows().single { it.first == "Заказы" }.second!!.isChecked)
    }
}
