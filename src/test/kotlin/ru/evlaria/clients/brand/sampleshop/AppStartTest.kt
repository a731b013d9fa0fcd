/*
 * Robolectric tests that start the brand application and its launcher activity, then check what
 * the start leaves behind: saved server host, SPay and metrics setup, registered plugins and their
 * options, and how the main activity handles launches and intents. Only APP-01 swaps in the debug
 * application subclass through @Config. The launch helper builds the activity from the package's
 * launch intent and drains the main looper, and every test closes its activities afterwards.
 */
package ru.evlaria.clients.brand.sampleshop

import android.Manifest
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ru.evlaria.clients.brand.application.MainPlugin
import ru.evlaria.clients.brand.presentation.main.presentation.view.MainFragment
import ru.gardetra.sbis.android_ext_decl.MainActivityProvider
import ru.gardetra.sbis.cart_domain.CartCommandProvider
import ru.gardetra.sbis.entrypoint_guard.EntryPointGuard
import ru.gardetra.sbis.network_native.httpclient.Server
import ru.gardetra.sbis.showcase.companiesdetailsmap.CompaniesDetailsMapPlugin
import ru.gardetra.sbis.showcase.discount_card_details.DiscountCardDetailsPlugin
import ru.gardetra.sbis.showcase.purchase.PurchasePlugin
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider
import ru.gardetra.sbis.yandex_app_metrica.AppMetricaImpl
import ru.obnera.application.SabyClientsMainActivity
import ru.obnera.host_screen.HostScreenPlugin
import spay.sdk.SPaySdkApp
import spay.sdk.api.SPayStage

/** Отладочная сборка приложения бренда. */
class DebugSampleShopApplication : SampleShopApplication(isDebug = true)

/** APP-01..04: the app's start, as the manifest starts it, under Robolectric. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * Resolved on each access; the cast fails unless Robolectric created a SampleShopApplication
     * or a subclass.
     */
    private val app: SampleShopApplication get() = ApplicationProvider.getApplicationContext()

    /**
     * Runs the tasks queued on the main looper, so work posted during start has finished before
     * anything is asserted.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun close() = closeActivities()

    private fun launch(notTaskRoot: Boolean = false): ActivityController<MainActivity> {
        // The same intent the launcher sends, so the manifest's launcher entry is exercised; the
        // test fails here if there is none.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = buildActivity(MainActivity::class.java, intent)
        // Must be set before setup, because the activity's create step runs inside setup.
        if (notTaskRoot) shadowOf(controller.get()).setIsTaskRoot(false)
        return controller.setup().also { idle() }
    }

    @Test
    @Config(application = DebugSampleShopApplication::class)
    fun `APP-01 debug build with no saved host saves PROD, sets the hosts and initialises SPay`() {
        // Drains the looper first so work posted from the application's start has run.
        idle()
        assertEquals(Server.Host.PROD, Server.getSavedServerHost(app))
        assertEquals("api.service.example", Server.Host.PROD.hostUrl)
        assertEquals("test-api.service.example", Server.Host.TEST.hostUrl)
        val spay = SPaySdkApp.getInstance().initConfig!!
        assertSame(app, spay.context)
        assertEquals(SPayStage.Prod, spay.stage)
        // The cast ties the check to the AppMetricaImpl implementation.
        assertTrue((app.appMetrica as AppMetricaImpl).isActivated)
    }

    @Test
    fun `APP-02 every plugin is registered with the brand options and started`() {
        idle()
        assertTrue(EntryPointGuard.isApplicationReady)
        val features = app.pluginManager
        assertEquals(R.id.overlay_container, features.getFeature(ContainerFrameIdProvider::class.java)!!.containerFrameId)
        assertEquals(MainActivity::class.java.name, features.getFeature(MainActivityProvider::class.java)!!.mainActivityIntent.component!!.className)
        assertTrue(features.getFeature(CartCommandProvider::class.java) != null)
        assertTrue(CompaniesDetailsMapPlugin.customizationOptions.withBrandIcon)
        assertFalse(CompaniesDetailsMapPlugin.customizationOptions.withInformer)
        assertTrue(HostScreenPlugin.customizationOptions.brandStyle)
        assertFalse(DiscountCardDetailsPlugin.customizationOptions.enableToCompanyAction)
        assertFalse(PurchasePlugin.customizationOptions.withPurchaseStats)
        assertFalse(PurchasePlugin.customizationOptions.withScanButton)
        // Each of these plugins must hold the very application instance under test.
        listOf(SampleShopPlugin, MainPlugin, CompaniesDetailsMapPlugin, HostScreenPlugin).forEach {
            assertSame(app, it.application)
        }
    }

    @Test
    fun `APP-03 the launcher activity shows the main fragment, a duplicate launcher start closes itself`() {
        val activity = launch().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag(SabyClientsMainActivity.MAIN_FRAGMENT_TAG)
        assertTrue(fragment is MainFragment && fragment.isVisible)
        assertFalse(activity.isFinishing)

        // A second launch that is not the task root should finish at once, add no main fragment
        // and leave both pending transition animation ids at zero.
        val duplicate = launch(notTaskRoot = true).get()
        assertTrue(duplicate.isFinishing)
        assertNull(duplicate.supportFragmentManager.findFragmentByTag(SabyClientsMainActivity.MAIN_FRAGMENT_TAG))
        assertEquals(0, shadowOf(duplicate).pendingTransitionEnterAnimationResourceId)
        assertEquals(0, shadowOf(duplicate).pendingTransitionExitAnimationResourceId)
    }

    @Test
    fun `APP-04 a new intent reaches the main screen, the notification permission is asked on focus`() {
        val controller = launch()
        val link = Intent(Intent.ACTION_VIEW).setClass(app, MainActivity::class.java).putExtra("link", "sample")
        // The looper is drained after delivery so that the intent reaches the main plugin's event
        // before it is read.
        controller.newIntent(link)
        idle()
        assertSame(link, MainPlugin.sabyClientsIntentChangeEvent.value)

        // No permission is asked at creation; the request appears only once the window gains
        // focus.
        assertNull(shadowOf(controller.get()).lastRequestedPermission)
        controller.windowFocusChanged(true)
        val request = shadowOf(controller.get()).lastRequestedPermission!!
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in request.requestedPermissions)
    }
}
