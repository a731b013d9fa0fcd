/*
 * Robolectric tests on a tall screen that launch the main activity through ShowcaseScreens. Each
 * test adds the specialist page from QueueDetailsFragmentProvider, or the salon page, into the
 * container frame that ContainerFrameIdProvider reports, then drives it by finding shown texts and
 * clicking them or their nearest clickable ancestor. Results are read from shown texts, fragment
 * tags, started activities and the "queues" records of NativeCoreData. Every launched controller
 * goes into launched, so close can destroy them, sign out, turn favoriteEnabled off again on the
 * plugin's shared customization options and clear the salon cart for MARIA. waitUntil polls
 * throughout because pages load asynchronously.
 */
package ru.gardetra.showcase.beautymasterdetails

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ru.evlaria.clients.brand.sampleshop.MainActivity
import ru.evlaria.clients.brand.sampleshop.waitUntil
import ru.evlaria.clients.common.generated.CartInstanceParams
import ru.evlaria.clients.common.generated.OrderFlowType as CoreOrderFlowType
import ru.gardetra.saby.clients.cart.generated.CartManager
import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService
import ru.gardetra.sbis.login.CoreSession
import ru.gardetra.sbis.login.obnera.auth.host.presentation.HostFragment
import ru.gardetra.sbis.queue_list_decl.QueueDetailsParams
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.flag
import ru.gardetra.sbis.stubs.int
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider
import ru.gardetra.showcase.ShowcaseScreens
import ru.gardetra.showcase.ShowcaseScreens.clickableAncestor
import ru.gardetra.showcase.ShowcaseScreens.findText
import ru.gardetra.showcase.beautymasterdetails.presentation.view.BeautyMasterDetailsHostFragment
import ru.obnera.declaration.feature.beautymasterdetails.ui.QueueDetailsFragmentProvider
import ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsFragmentProvider
import ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsParamBy

/** SC-08: the specialist page over the main screen: about tab and gallery, favourite, cart and booking. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class BeautyMasterDetailsTest {

    /**
     * Holds every activity controller a test starts, including the second one in the last test, so
     * teardown can destroy them all.
     */
    private val launched = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun close() {
        // Walks each controller through pause, stop and destroy so no main activity outlives the
        // test.
        launched.forEach { it.pause().stop().destroy() }
        CoreSession.logout()
        // The plugin's customization options outlive a test, so the favourite switch that two
        // tests turn on is turned off here.
        BeautyMasterDetailsPlugin.customizationOptions.favoriteEnabled = false
        // Empties the cart that the cart-button test fills, for the same salon, flow type and
        // specialist it used.
        CartManager.of(CartInstanceParams(UUID.fromString(SALON), CoreOrderFlowType.BEAUTY_SERVICE_BOOKING, MARIA)).clear()
    }

    /** The main screen with the page of specialist [queueId] of company [company] opened over it. */
    private fun openPage(queueId: Int, company: String = SALON): Pair<FragmentActivity, Fragment> {
        val activity = ShowcaseScreens.launch().also { launched += it }.get()
        // A random value fills the second uuid and isOrderAvailable is true; the company defaults
        // to SALON.
        val params = QueueDetailsParams(queueId, UUID.randomUUID(), clientId = 51, salePointId = 14, companyUuid = UUID.fromString(company), isOrderAvailable = true)
        val page = ShowcaseScreens.app.pluginManager.getFeature(QueueDetailsFragmentProvider::class.java)!!.getQueueDetailsFragment(params)
        val container = ShowcaseScreens.app.pluginManager.getFeature(ContainerFrameIdProvider::class.java)!!.containerFrameId
        // Added over the main screen under the tag "queue_details" and put on the back stack, so
        // Back removes only this page.
        activity.supportFragmentManager.beginTransaction().add(container, page, "queue_details").addToBackStack("queue_details").commit()
        // Waits only for the page's view to exist; each test then waits for the texts it needs.
        waitUntil { page.view != null }
        return activity to page
    }

    /**
     * single throws when no record, or more than one, has this id.
     */
    private fun queue(id: Int) = NativeCoreData.records("queues").single { it.int("id") == id }

    @Test
    fun `SC-08 the salon page's Specialists widget lists the masters, a tapped master opens the specialist page`() {
        val activity = ShowcaseScreens.launch().also { launched += it }.get()
        // The core's config answers reach every about screen: the brand page's answer comes first.
        waitUntil { findText(activity.window.decorView, "Забронировать стол") != null }
        val salon = ShowcaseScreens.app.pluginManager.getFeature(CompanyDetailsFragmentProvider::class.java)!!
            .getCompanyDetailsFragment(CompanyDetailsParamBy.CompanyUuid(UUID.fromString(SALON), configSppUuid = UUID.fromString(SALON_SPP)))
        val container = ShowcaseScreens.app.pluginManager.getFeature(ContainerFrameIdProvider::class.java)!!.containerFrameId
        activity.supportFragmentManager.beginTransaction().add(container, salon, "salon").addToBackStack("salon").commit()
        // The salon page's "Специалисты" text opens the "queue_list" fragment; tapping the
        // master's row opens "queue_details" over it.
        waitUntil { salon.view?.let { findText(it, "Специалисты") } != null }
        findText(salon.requireView(), "Специалисты")!!.performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("queue_list")?.view?.let { findText(it, "Анна Смирнова") } != null }
        clickableAncestor(findText(activity.supportFragmentManager.findFragmentByTag("queue_list")!!.requireView(), "Анна Смирнова")!!).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("queue_details")?.view?.let { findText(it, "О специалисте") } != null }
        assertNotNull(findText(activity.supportFragmentManager.findFragmentByTag("queue_details")!!.requireView(), "Анна Смирнова"))
        // Back pops only the specialist page, leaving the specialist list in place.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("queue_details") == null }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("queue_list"))
    }

    @Test
    fun `SC-08 the page shows the specialist, the about tab with the gallery and no heart in the brand build, a photo opens the viewer`() {
        val (activity, page) = openPage(MARIA)
        val root = page.requireView()
        // The second gallery photo appearing means the about tab has finished loading.
        waitUntil { findText(root, "Фото 2") != null }
        assertNotNull(findText(root, "Мария Кузнецова"))
        assertNotNull(findText(root, "Мастер ногтевого сервиса"))
        assertNotNull(findText(root, "Маникюр и педикюр, стаж 7 лет"))
        assertNotNull(findText(root, "График: Пн–Пт 10:00–19:00"))
        assertNotNull(findText(root, "Услуги"))
        assertNotNull(page.childFragmentManager.findFragmentByTag("ABOUT"))
        // favoriteEnabled is off here, so the page shows no "В избранное" heart.
        assertNull(findText(root, "В избранное"))
        findText(root, "Фото 2")!!.performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // The tapped photo starts an activity whose class name contains "Viewer".
        assertTrue(shadowOf(activity).nextStartedActivity.component!!.className.contains("Viewer"))
        findText(root, "Услуги")!!.performClick()
        waitUntil { page.childFragmentManager.findFragmentByTag("SERVICES")?.view?.let { findText(it, "Ногти") } != null }
        // The services tab replaces the "ABOUT" child fragment with "SERVICES", so ABOUT is gone.
        assertNull(page.childFragmentManager.findFragmentByTag("ABOUT"))
    }

    @Test
    fun `SC-08 the services tab lists only the specialist's services`() {
        val page = openPage(MARIA).second
        waitUntil { findText(page.requireView(), "Услуги") != null }
        findText(page.requireView(), "Услуги")!!.performClick()
        waitUntil { page.childFragmentManager.findFragmentByTag("SERVICES")?.view?.let { findText(it, "Ногти") } != null }
        val services = page.childFragmentManager.findFragmentByTag("SERVICES")!!.requireView()
        // Only MARIA's own category is listed; another category's text is absent.
        assertNull(findText(services, "Волосы"))
        // Tapping the category row expands it to show its service.
        clickableAncestor(findText(services, "Ногти")!!).performClick()
        waitUntil { findText(services, "Маникюр") != null }
    }

    @Test
    fun `SC-08 the booking button's order flow offers only the specialist's services`() {
        val (activity, page) = openPage(ELENA)
        waitUntil { findText(page.requireView(), "Записаться") != null }
        findText(page.requireView(), "Записаться")!!.performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("order_flow")?.view?.let { findText(it, "Волосы") } != null }
        val flow = activity.supportFragmentManager.findFragmentByTag("order_flow")!!.requireView()
        // The order flow opened from this page lists only ELENA's category and, once it is opened,
        // only her service within it.
        assertNull(findText(flow, "Ногти"))
        clickableAncestor(findText(flow, "Волосы")!!).performClick()
        waitUntil { findText(flow, "Стрижка") != null }
        assertNull(findText(flow, "Окрашивание"))
    }

    @Test
    fun `SC-08 signed in, the heart marks the specialist favourite in the core`() {
        // The switch is turned off again in close.
        BeautyMasterDetailsPlugin.customizationOptions.favoriteEnabled = true
        AuthService.instance().authByLogin("demo", "Passw0rd!")
        val root = openPage(MARIA).second.requireView()
        waitUntil { findText(root, "В избранное") != null }
        findText(root, "В избранное")!!.performClick()
        // Each tap flips both the label and the "favorite" flag of the specialist's record in the
        // core data.
        waitUntil { findText(root, "В избранном") != null }
        assertTrue(queue(MARIA).flag("favorite"))
        findText(root, "В избранном")!!.performClick()
        waitUntil { findText(root, "В избранное") != null }
        assertTrue(!queue(MARIA).flag("favorite"))
    }

    @Test
    fun `SC-08 signed out, the heart opens the sign-in panel and is tried again once signed in`() {
        BeautyMasterDetailsPlugin.customizationOptions.favoriteEnabled = true
        val page = openPage(ELENA).second
        val root = page.requireView()
        waitUntil { findText(root, "В избранное") != null }
        findText(root, "В избранное")!!.performClick()
        // Signed out, the heart opens a HostFragment under the tag "authorization" and leaves the
        // flag unchanged.
        waitUntil { page.childFragmentManager.findFragmentByTag("authorization") is HostFragment }
        assertTrue(!queue(ELENA).flag("favorite"))
        AuthService.instance().authByLogin("demo", "Passw0rd!")
        // The sign-in panel reports its end to the page as the auth module's host router does.
        page.childFragmentManager.findFragmentByTag("authorization")!!.parentFragment!!
            .setFragmentResult(BeautyMasterDetailsHostFragment.FAST_AUTH_RESULT_KEY, bundleOf())
        // Once the result arrives, the page tries the heart again by itself, and the flag is set
        // with no second tap.
        waitUntil { findText(root, "В избранном") != null }
        assertTrue(queue(ELENA).flag("favorite"))
    }

    @Test
    fun `SC-08 the cart button opens the cart panel, whose next step books this specialist at the date and time`() {
        // The cart is filled before the page opens, so the button shows one item and its sum at
        // once.
        CartManager.of(CartInstanceParams(UUID.fromString(SALON), CoreOrderFlowType.BEAUTY_SERVICE_BOOKING, MARIA)).add("salon-manicure")
        val (activity, page) = openPage(MARIA)
        waitUntil { findText(page.requireView(), "Корзина: 1 · 1200 ₽") != null }
        findText(page.requireView(), "Корзина: 1 · 1200 ₽")!!.performClick()
        waitUntil { activity.findViewById<View>(ru.gardetra.sbis.cart.R.id.cart_next_button)?.isShown == true }
        activity.findViewById<View>(ru.gardetra.sbis.cart.R.id.cart_next_button)!!.performClick()
        // The next step of the cart opens the order flow, which must reach the resumed state
        // before its children are checked.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("order_flow")?.isResumed == true }
        val flow = activity.supportFragmentManager.findFragmentByTag("order_flow")!!
        waitUntil { findText(flow.requireView(), "Дата и время") != null }
        // The flow skips the master list because the specialist is already chosen.
        assertNull(flow.childFragmentManager.findFragmentByTag("BEAUTY_MASTER_LIST"))
    }

    @Test
    fun `SC-08 with an empty cart the booking button opens the order flow on the services`() {
        val (activity, page) = openPage(ELENA)
        waitUntil { findText(page.requireView(), "Записаться") != null }
        // With an empty cart no zero-count cart button is shown.
        assertNull(findText(page.requireView(), "Корзина: 0 · 0 ₽"))
        findText(page.requireView(), "Записаться")!!.performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("order_flow")?.isResumed == true }
        val flow = activity.supportFragmentManager.findFragmentByTag("order_flow")!!
        // The booking button opens the order flow on its catalog list, the services step.
        waitUntil { flow.childFragmentManager.findFragmentByTag("CATALOG_ITEM_LIST")?.isAdded == true }
    }

    @Test
    fun `SC-08 an unknown specialist shows the loading error, a company without a catalog says booking is unavailable`() {
        // No record in the queues table has id 999, so the page shows the loading error and no
        // about tab.
        val root = openPage(999).second.requireView()
        waitUntil { findText(root, "Не удалось загрузить специалиста") != null }
        assertNull(findText(root, "О специалисте"))
        // A random company has no catalog: the page says booking is unavailable.
        val other = openPage(ELENA, company = UUID.randomUUID().toString()).second.requireView()
        waitUntil { findText(other, "Запись к специалисту сейчас недоступна") != null }
        // The tap opens nothing: the second activity keeps a single specialist page and no order
        // flow.
        findText(other, "Записаться")!!.performClick()
        assertEquals(1, launched.last().get().supportFragmentManager.fragments.count { it.tag == "queue_details" })
        assertNull(launched.last().get().supportFragmentManager.findFragmentByTag("order_flow"))
    }

    private companion object {
        /**
         * Company, config point and specialist ids that the tests expect to find in the core data
         * records.
         */
        const val SALON = "6b2e3f50-53b2-11ec-a153-0433982a2283"
        const val SALON_SPP = "cff70850-53b2-11ec-a153-0433982a2283"
        const val MARIA = 21
        const val ELENA = 22
    }
}
