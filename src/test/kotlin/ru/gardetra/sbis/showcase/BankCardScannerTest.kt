/*
 * Robolectric tests for SC-25. A payment page is added over the main activity, and its web view
 * receives messages as if they came from the page's form; the openScanBankCard action must open
 * the bank card scanner. scanFromPaymentPage is the path shared by both tests. One test grants the
 * camera permission first and checks the scanning zone and closing. The other leaves the
 * permission ungranted and checks the access stub and the settings intent its button starts.
 * tearDown closes the activities after each test, so every test launches from a clean state.
 */
package ru.gardetra.sbis.showcase

import android.Manifest
import android.provider.Settings
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.evlaria.clients.brand.sampleshop.MainActivity
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.evlaria.clients.brand.sampleshop.waitUntil
import ru.evlaria.user_payment.decl.PaymentFragmentProvider
import ru.evlaria.user_payment.web.presentation.view.PaymentWebView
import ru.gardetra.sbis.showcase.bank_card_scanner.R
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider
import ru.gardetra.showcase.ShowcaseScreens
import ru.gardetra.showcase.ShowcaseScreens.app
import ru.gardetra.showcase.ShowcaseScreens.findText
import ru.gardetra.showcase.ShowcaseScreens.launch

/** SC-25: the payment page's form asks to scan a bank card, and the scanner opens over it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = ShowcaseScreens.TALL_SCREEN)
class BankCardScannerTest {

    /**
     * Closing the activities after each test keeps a scanner or payment page from one test out of
     * the next one's view tree.
     */
    @After
    fun tearDown() = closeActivities()

    /** The payment page over the main screen; its form's scan button calls the page. */
    private fun scanFromPaymentPage(): Pair<MainActivity, PaymentWebView> {
        val activity = launch().get()
        // The provider comes from the app's plugin manager; the !! fails the test at once if no
        // plugin publishes it.
        val page = app.pluginManager.getFeature(PaymentFragmentProvider::class.java)!!.getPaymentFragment("https://pay.example/order/1", "PAID")
        val container = app.pluginManager.getFeature(ContainerFrameIdProvider::class.java)!!.containerFrameId
        // The page is added to the container frame and put on the back stack with an asynchronous
        // commit, so its view is only awaited on the next line.
        activity.supportFragmentManager.beginTransaction().add(container, page, "payment").addToBackStack("payment").commit()
        waitUntil { page.view != null }
        // The fragment's root view is the web view itself; the cast gives access to
        // sendDataToMobile.
        val form = page.requireView() as PaymentWebView
        // a message that is not JSON, or has no action, is passed over
        form.sendDataToMobile("not json")
        // Valid JSON without an action key must be ignored as well.
        form.sendDataToMobile("""{"other":1}""")
        // Only this message asks for the scanner; the wait below would time out if one of the two
        // earlier messages had broken the bridge.
        form.sendDataToMobile("""{"action":"openScanBankCard"}""")
        // A safe call is used because the close button does not exist until the scanner is
        // attached.
        waitUntil { activity.findViewById<View>(R.id.bank_card_scanner_close)?.isShown == true }
        return activity to form
    }

    @Test
    fun `SC-25 the form's scan opens the card frame, the stand-in camera gives no card and closing leaves the form`() {
        // The permission is granted before the scanner opens, so the scanner shows the camera zone
        // rather than the access stub that the other test expects.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val (activity, form) = scanFromPaymentPage()
        assertTrue(activity.findViewById<View>(R.id.bank_card_scanner_zone)!!.isShown)
        activity.findViewById<View>(R.id.bank_card_scanner_close)!!.performClick()
        // Closing removes the scanner's views, so the lookup returns null once it is gone.
        waitUntil { activity.findViewById<View>(R.id.bank_card_scanner_close) == null }
        assertTrue(form.isShown)
    }

    @Test
    fun `SC-25 without camera access the scanner shows the stub whose button opens the app settings`() {
        // This test grants nothing, so under Robolectric the camera permission stays denied and
        // the scanner falls back to the access stub.
        val activity = scanFromPaymentPage().first
        assertTrue(activity.findViewById<View>(R.id.bank_card_scanner_stub_access_container)!!.isShown)
        // The settings button is found by its visible Russian label rather than by an id.
        findText(activity.window.decorView, "Перейти в настройки")!!.performClick()
        // nextStartedActivity is the intent the click started, and its action must be the app
        // details settings screen.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
