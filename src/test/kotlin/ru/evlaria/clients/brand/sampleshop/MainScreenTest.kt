package ru.evlaria.clients.brand.sampleshop

import android.app.NotificationManager
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.core.view.isVisible
import java.util.UUID
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.evlaria.clients.brand.sampleshop.MainScreen.launch
import ru.evlaria.clients.brand.sampleshop.MainScreen.page
import ru.evlaria.clients.brand.sampleshop.MainScreen.selectedTab
import ru.evlaria.clients.brand.sampleshop.MainScreen.tabs
import ru.evlaria.clients.brand.sampleshop.MainScreen.tapTab
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuParams
import ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsParamBy
import ru.gardetra.sbis.pushnotification.PushType
import ru.evlaria.clients.brand.R as BrandR

/** APP-05..13: the brand main screen, opened from the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PagesSampleShopApplication::class)
class MainScreenTest {

    @Before
    fun clear() {
        TestPages.asked.clear()
        TestSession.isAuthorized = false
    }

    /** Runs [block] with the main screen's preferences [values] set, then removes them. */
    private fun withPrefs(vararg values: Pair<String, String>, block: () -> Unit) {
        val keys = values.map { it.first } + "COMPANY_SPP_UUID"
        MainScreen.prefs.edit().remove("COMPANY_SPP_UUID").apply { values.forEach { putString(it.first, it.second) } }.commit()
        try {
            block()
        } finally {
            MainScreen.prefs.edit().apply { keys.forEach(::remove) }.commit()
        }
    }

    private fun notify(type: PushType) = MainScreen.app.getSystemService(NotificationManager::class.java)!!
        .notify(type.name, 1, NotificationCompat.Builder(MainScreen.app, "push").setSmallIcon(android.R.drawable.ic_dialog_info).build())

    private fun shownPushes() = MainScreen.app.getSystemService(NotificationManager::class.java)!!.activeNotifications.map { it.tag }

    @Test
    fun `APP-05 the brand company loads by its SPP id and the restaurant gets Company, Menu, Orders and Sign in`() {
        val activity = launch().get()
        assertEquals(listOf("Компания", "Меню", "Заказы", "Войти"), tabs(activity))
        assertEquals("Компания", selectedTab(activity))
        assertNotNull(page(activity, "company"))
        val params = TestPages.asked.single { it.first == "company" }.second as CompanyDetailsParamBy.CompanyUuid
        assertEquals(UUID.fromString("5a1f2c40-53b2-11ec-a153-0433982a2283"), params.uuid)

        tapTab(activity, "Меню")
        assertEquals("Меню", selectedTab(activity))
        assertNotNull(page(activity, "menu"))
        assertEquals(42, (TestPages.asked.last().second as ChipsMenuParams).clientId)
    }

    @Test
    fun `APP-06 signed out, tapping Orders opens the sign-in panel and the tab stays on Company`() {
        val activity = launch().get()
        tapTab(activity, "Заказы")
        assertEquals("Компания", selectedTab(activity))
        assertNull(page(activity, "purchases"))
        assertNotNull(page(activity, "settings"))
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("authorization"))
    }

    @Test
    fun `APP-07 after sign-in the chat brand gets the Chat tab with its unread counter, opening it clears chat pushes`() =
        withPrefs("COMPANY_CUSTOM_SPP_UUID_KEY" to CHAT_BRAND_SPP) {
            val activity = launch().get()
            assertEquals(listOf("Компания", "Меню", "Заказы", "Войти"), tabs(activity))

            TestSession.signIn()
            MainScreen.settle { "Чат" in tabs(activity) }
            assertEquals(listOf("Компания", "Меню", "Заказы", "Чат", "Профиль"), tabs(activity))
            assertEquals("2", MainScreen.counter(activity, "Чат"))
            assertTrue(activity.findViewById<View>(BrandR.id.brand_main_fragment_nav_menu_button_unread_count)!!.isVisible)

            notify(PushType.SABYGET_CHAT_MESSAGE)
            notify(PushType.SABYGET_PURCHASE)
            tapTab(activity, "Чат")
            assertNotNull(page(activity, "chats"))
            assertEquals(listOf(PushType.SABYGET_PURCHASE.name), shownPushes())

            TestSession.logout()
            MainScreen.settle { "Войти" in tabs(activity) }
            assertEquals(listOf("Компания", "Меню", "Заказы", "Войти"), tabs(activity))
            assertFalse(activity.findViewById<View>(BrandR.id.brand_main_fragment_nav_menu_button_unread_count)!!.isVisible)
        }

    private companion object {
        /** The brand with a support chat and the CHATS module. */
        const val CHAT_BRAND_SPP = "cff70801-53b2-11ec-a153-0433982a2283"
    }
}
