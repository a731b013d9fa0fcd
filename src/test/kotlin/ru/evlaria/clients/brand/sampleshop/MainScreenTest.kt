/*
 * Robolectric tests that launch the brand app's main screen from its launcher intent under
 * PagesSampleShopApplication, so TestPages and TestSession answer in place of parts not in the
 * app. The tests drive the screen by tapping tabs, signing in or out through TestSession,
 * delivering intents, scanned codes and pushes, and then wait with MainScreen.settle. State
 * outlives a single test: TestPages.asked, TestSession, the main screen's preferences, the server
 * stand and posted notifications. The @Before and @After methods reset the first two and close
 * activities. withPrefs and onProdStand restore preferences and the stand in finally blocks, so a
 * failing assertion does not carry state into later tests.
 */
package ru.evlaria.clients.brand.sampleshop

import android.Manifest
import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.QRCodeWriter
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.ViewGroup
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.core.os.bundleOf
import org.junit.After
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.evlaria.clients.brand.presentation.main.presentation.view.BrandSettingsFragment
import ru.gardetra.brands.company_details.contract.CompanyDetailsHostResult
import ru.gardetra.sbis.barcodereader.view.BarcodeCaptureActivity
import ru.gardetra.sbis.stubs.camera.StandInCamera
import ru.gardetra.sbis.communication_decl.crm.CRMConsultationOpenParams
import ru.gardetra.sbis.desktop.working_domain.generated.MainDomainController
import ru.gardetra.sbis.network_native.apiservice.NativeApiService
import ru.gardetra.sbis.network_native.httpclient.Server
import ru.gardetra.sbis.pushnotification.center.PushCenter
import ru.gardetra.sbis.pushnotification.repository.model.PushNotificationMessage
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.obnera.declaration.feature.citychooser.CityChooserParams
import ru.obnera.declaration.feature.company_chain_chooser.ui.CompanyChainChooserParams
import ru.obnera.domain.utils.feature.CityChooserCityEventProvider
import ru.obnera.domain.utils.feature.CodeReaderEventProvider
import ru.obnera.models.model.City
import ru.obnera.models.model.CityChooserModel
import ru.obnera.models.model.company_config.CompanyWidgetSettings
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
import ru.gardetra.brands.company_details.R as CompanyDetailsR
import ru.gardetra.sbis.barcodereader.R as BarcodeReaderR

/** APP-05..13: the brand main screen, opened from the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PagesSampleShopApplication::class)
class MainScreenTest {

    /**
     * TestPages and TestSession are objects shared by every test in the process. Without this
     * reset, a later asked.last lookup could see a page asked in an earlier test, and a sign-in
     * left over from an earlier test would change which tabs the next launch shows.
     */
    @Before
    fun clear() {
        TestPages.asked.clear()
        TestSession.isAuthorized = false
    }

    /**
     * Closes every activity built through buildActivity, including the code reader built in
     * openReader, so a screen left open cannot react to events in the next test.
     */
    @After
    fun close() = closeActivities()

    /** Runs [block] with the main screen's preferences [values] set, then removes them. */
    private fun withPrefs(vararg values: Pair<String, String>, block: () -> Unit) {
        // COMPANY_SPP_UUID is always added to the keys removed afterwards, because the app may
        // store a company there during the block. For example,
        // withPrefs("COMPANY_CUSTOM_SPP_UUID_KEY" to X) later removes both
        // COMPANY_CUSTOM_SPP_UUID_KEY and COMPANY_SPP_UUID.
        val keys = values.map { it.first } + "COMPANY_SPP_UUID"
        // The stored company is removed before the given values are put, so the launch inside the
        // block starts without a company kept from earlier. commit writes synchronously, so the
        // values are in place before the block launches. With no values, as in APP-11, only the
        // removal happens.
        MainScreen.prefs.edit().remove("COMPANY_SPP_UUID").apply { values.forEach { putString(it.first, it.second) } }.commit()
        try {
            block()
        } finally {
            // Runs in finally, so the keys are removed even when an assertion in the block throws.
            MainScreen.prefs.edit().apply { keys.forEach(::remove) }.commit()
        }
    }

    /**
     * Posts a notification whose tag is the push type's name, always with id 1. The tag is what
     * tells the notifications apart, and shownPushes reads the tags back so that tests can compare
     * them with PushType names.
     */
    private fun notify(type: PushType) = MainScreen.app.getSystemService(NotificationManager::class.java)!!
        .notify(type.name, 1, NotificationCompat.Builder(MainScreen.app, "push").setSmallIcon(android.R.drawable.ic_dialog_info).build())

    private fun shownPushes() = MainScreen.app.getSystemService(NotificationManager::class.java)!!.activeNotifications.map { it.tag }

    @Test
    fun `APP-05 the brand company loads by its SPP id and the restaurant gets Company, Menu, Orders and Sign in`() {
        // The default ready condition of launch waits until a tab is selected, so the tab bar is
        // filled when the assertions run.
        val activity = launch().get()
        assertEquals(listOf("Компания", "Меню", "Заказы", "Войти"), tabs(activity))
        assertEquals("Компания", selectedTab(activity))
        // single() also asserts that exactly one company page is visible at start.
        assertEquals(UUID.fromString("5a1f2c40-53b2-11ec-a153-0433982a2283"), companies(activity).single().uuid)

        tapTab(activity, "Меню")
        assertEquals("Меню", selectedTab(activity))
        // ChipsMenuFragment is a real fragment, found by its simple class name rather than through
        // TestPages.
        val menu = page(activity, "ChipsMenuFragment")!!
        assertEquals(42, menu.requireArguments().getParcelable("CHIPS_MENU_PARAMS", ChipsMenuParams::class.java)!!.clientId)
    }

    @Test
    fun `APP-05 an unpublished company switches to the brand's default, an unpublished default shows the stub`() = onProdStand {
        MainScreen.prefs.edit().putString("COMPANY_SPP_UUID", CLOSED_BRANCH_SPP).commit()
        val activity = launch { it.isFinishing }.get()
        assertTrue(activity.isFinishing)
        assertEquals(DEFAULT_BRAND_SPP, MainScreen.prefs.getString("COMPANY_SPP_UUID", null))

        // The first activity is closed and the stored company removed, so the second launch starts
        // on the default company of the stand set next.
        closeActivities()
        MainScreen.prefs.edit().remove("COMPANY_SPP_UUID").commit()
        Server.getInstance().setHost(Server.Host.FIX)
        // Here the launch waits for the stub instead of a tab, since an unpublished default shows
        // the stub and selects no tab.
        val fix = launch { stub(it).isVisible }.get()
        assertFalse(fix.isFinishing)
        assertTrue(texts(stub(fix)).any { it.text == fix.getString(CompanyDetailsR.string.company_details_unpublished_title) })
    }

    @Test
    fun `APP-06 signed out, tapping Orders opens the sign-in panel and the tab stays on Company`() {
        val activity = launch().get()
        tapTab(activity, "Заказы")
        assertEquals("Компания", selectedTab(activity))
        assertNull(page(activity, "PurchaseListFragment"))
        assertNotNull(page(activity, "HostFragment"))
        // The sign-in panel is found by its fragment tag, while the selected tab stays on Company.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("authorization"))
    }

    @Test
    fun `APP-07 after sign-in the chat brand gets the Chat tab with its unread counter, opening it clears chat pushes`() =
        withPrefs("COMPANY_CUSTOM_SPP_UUID_KEY" to CHAT_BRAND_SPP) {
            val activity = launch().get()
            assertEquals(listOf("Компания", "Меню", "Заказы", "Войти"), tabs(activity))

            // signIn sets isAuthorized and emits a LOGIN event. The settle below waits for the
            // Chat tab, because the tabs are rebuilt only after the event is handled.
            TestSession.signIn()
            MainScreen.settle { "Чат" in tabs(activity) }
            assertEquals(listOf("Компания", "Меню", "Заказы", "Чат", "Профиль"), tabs(activity))
            // MainScreen.counter reads the third child of the tab item, so this asserts the unread
            // text shown on the Chat tab.
            assertEquals("2", MainScreen.counter(activity, "Чат"))
            assertTrue(activity.findViewById<View>(BrandR.id.brand_main_fragment_nav_menu_button_unread_count)!!.isVisible)

            notify(PushType.SABYGET_CHAT_MESSAGE)
            notify(PushType.SABYGET_PURCHASE)
            tapTab(activity, "Чат")
            assertNotNull(page(activity, "SupportChannelListHostFragment"))
            assertEquals(listOf(PushType.SABYGET_PURCHASE.name), shownPushes())

            // logout emits LOGOUT. The settle waits until Sign in returns, then the tab list and
            // the hidden unread count are checked.
            TestSession.logout()
            MainScreen.settle { "Войти" in tabs(activity) }
            assertEquals(listOf("Компания", "Меню", "Заказы", "Войти"), tabs(activity))
            assertFalse(activity.findViewById<View>(BrandR.id.brand_main_fragment_nav_menu_button_unread_count)!!.isVisible)
        }


    @Test
    fun `APP-08 offline start shows the network stub, Refresh does nothing offline and loads the tabs once online`() {
        val network = MainScreen.app.getSystemService(ConnectivityManager::class.java)!!
        // The original network info is kept for restoring. Setting null leaves the device with no
        // active network.
        val online = network.activeNetworkInfo
        shadowOf(network).setActiveNetworkInfo(null)
        try {
            val activity = launch { stub(it).isVisible }.get()
            assertTrue(stub(activity).isVisible)
            assertNull(selectedTab(activity))

            // Refresh while still offline must leave the stub shown and select no tab.
            refresh(activity)
            assertTrue(stub(activity).isVisible)
            assertNull(selectedTab(activity))

            shadowOf(network).setActiveNetworkInfo(online)
            refresh(activity)
            MainScreen.settle { selectedTab(activity) != null }
            assertFalse(stub(activity).isVisible)
            assertEquals(listOf("Компания", "Меню", "Заказы", "Войти"), tabs(activity))
        } finally {
            // Restored in finally, so later tests are not left offline when an assertion fails.
            shadowOf(network).setActiveNetworkInfo(online)
        }
    }

    @Test
    fun `APP-09 seven taps on Company show the settings button, picking TEST switches the stand and recreates the app`() =
        onProdStand {
            val activity = launch().get()
            val settings = activity.findViewById<Button>(BrandR.id.brand_main_fragment_host_spinner)!!
            repeat(6) { tapTab(activity, "Компания") }
            assertFalse(settings.isVisible)
            tapTab(activity, "Компания")
            assertTrue(settings.isVisible)

            settings.performClick()
            MainScreen.settle()
            // Picking TEST finishes the activity, so the settle waits for isFinishing before the
            // stand is checked.
            chooseStand(activity, "TEST")
            MainScreen.settle { activity.isFinishing }

            assertEquals(Server.Host.TEST, Server.getInstance().host)
            // The stand is checked both in memory and as saved for the activity's context, then as
            // the API base URL.
            assertEquals(Server.Host.TEST, Server.getSavedServerHost(activity))
            assertEquals("https://test-api.service.example/", NativeApiService.baseUrl)
            // nextStartedActivity is the restart of MainActivity that the stand change starts.
            assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            assertTrue(activity.isFinishing)
        }

    @Test
    fun `APP-09 choosing the current stand only resets the company and recreates the app`() = onProdStand {
        MainScreen.prefs.edit().putString("COMPANY_SPP_UUID", CHAT_BRAND_SPP).commit()
        val activity = launch().get()
        (1..7).forEach { _ -> tapTab(activity, "Компания") }
        activity.findViewById<Button>(BrandR.id.brand_main_fragment_host_spinner)!!.performClick()
        MainScreen.settle()
        chooseStand(activity, "PROD")
        MainScreen.settle { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(Server.Host.PROD, Server.getInstance().host)
        assertEquals("", MainScreen.prefs.getString("COMPANY_SPP_UUID", null))
    }

    @Test
    fun `APP-10 on the first start of a chain with branches in several cities the city chooser opens once`() =
        withPrefs("COMPANY_CUSTOM_SPP_UUID_KEY" to CHAIN_BRAND_SPP) {
            // Removing the flag makes this launch count as the first start for the chooser.
            MainScreen.prefs.edit().remove("IS_CHAIN_CHOOSER_SHOWN").commit()
            val activity = launch().get()
            assertNotNull(page(activity, "city_chooser"))
            // TestPages recorded the first argument of the provider call, here the
            // CityChooserParams, under the page name.
            val params = TestPages.asked.last { it.first == "city_chooser" }.second as CityChooserParams
            assertEquals(CityChooserModel("msk", "Москва"), params.preSelectedItem)
            assertEquals(77, params.parentCompanyId)

            // Emits the chosen city on the same subject the app listens to, as the chooser page
            // would. The app is expected to finish to restart on it.
            MainScreen.app.pluginManager.getFeature(CityChooserCityEventProvider::class.java)!!
                .cityChooserCityEventSubject.onNext(City("spb", "Санкт-Петербург"))
            MainScreen.settle { activity.isFinishing }
            assertTrue(activity.isFinishing)

            // The chooser flag is left set by the first launch and withPrefs keeps the custom
            // company, so a second launch shows no city chooser.
            closeActivities()
            assertNull(page(launch().get(), "city_chooser"))
        }

    @Test
    fun `APP-10 a chain wholly in one city gets the branch chooser, a single company no chooser`() =
        withPrefs("COMPANY_CUSTOM_SPP_UUID_KEY" to CITY_CHAIN_BRAND_SPP) {
            MainScreen.prefs.edit().remove("IS_CHAIN_CHOOSER_SHOWN").commit()
            // CompanyChainChooserFragment is a real fragment, found by class name, whose
            // parameters are read from its arguments.
            val chooser = page(launch().get(), "CompanyChainChooserFragment")!!
            val params = chooser.requireArguments().getParcelable("COMPANY_CHAIN_CHOOSER_PARAMS", CompanyChainChooserParams::class.java)
            assertEquals(CompanyChainChooserParams(78, "msk", UUID.fromString(CITY_CHAIN_BRAND_SPP)), params)

            closeActivities()
            // Switches to the single-company brand and clears the flag and stored company, so
            // neither chooser may appear.
            MainScreen.prefs.edit().remove("IS_CHAIN_CHOOSER_SHOWN").putString("COMPANY_CUSTOM_SPP_UUID_KEY", CHAT_BRAND_SPP)
                .remove("COMPANY_SPP_UUID").commit()
            val single = launch().get()
            assertNull(page(single, "CompanyChainChooserFragment"))
            assertNull(page(single, "city_chooser"))
        }

    @Test
    fun `APP-11 a company link opens that company, a chain branch chosen elsewhere recreates the app on it`() = withPrefs {
        val controller = launch()
        val activity = controller.get()
        // newIntent delivers the ACTION_VIEW link to the running activity, and setClass keeps it
        // addressed to MainActivity.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(COMPANY_LINK)).setClass(activity, MainActivity::class.java))
        MainScreen.settle { companies(activity).any { it.uuid == OTHER_COMPANY } }
        // The assertion takes the last of the visible company pages as the one opened by the link.
        assertEquals(OTHER_COMPANY, companies(activity).last().uuid)
        assertEquals("Компания", selectedTab(activity))

        // An intent with CHOOSE_CHAIN_COMPANY_KEY makes the app store that company and finish.
        controller.newIntent(Intent(activity, MainActivity::class.java).putExtra("CHOOSE_CHAIN_COMPANY_KEY", CHAIN_BRAND_SPP))
        MainScreen.settle { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(CHAIN_BRAND_SPP, MainScreen.prefs.getString("COMPANY_SPP_UUID", null))
    }

    @Test
    fun `APP-11 a scanned code that is no link or a receipt of a wrong format shows its error`() {
        launch()
        val codes = MainScreen.app.pluginManager.getFeature(CodeReaderEventProvider::class.java)!!.codeReaderEventSubject
        // "hello" is not a link, so the URL error toast is expected.
        codes.onNext("hello")
        MainScreen.settle { ShadowToast.getLatestToast() != null }
        assertEquals(MainScreen.app.getString(BrandR.string.brand_url_error_text), ShadowToast.getTextOfLatestToast())
        // The string has receipt-like parameters but s is not a number, which leads to the scan
        // error. The wait asks for more than one toast so that the first error is not taken for
        // this one.
        codes.onNext("t=20240101T1200&s=five&fn=9999078900001234")
        MainScreen.settle { ShadowToast.shownToastCount() > 1 }
        assertEquals(MainScreen.app.getString(BrandR.string.brand_scan_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun `APP-12 a chat push while the screen is open selects Chat and opens the conversation, a news push without news only clears`() =
        withPrefs("COMPANY_CUSTOM_SPP_UUID_KEY" to CHAT_BRAND_SPP) {
            val activity = launch().get()
            TestSession.signIn()
            MainScreen.settle { "Чат" in tabs(activity) }
            // Pushes are delivered through PushCenter.onMessage, as if they had arrived from the
            // service.
            val pushes = MainScreen.app.pluginManager.getFeature(PushCenter::class.java)!!
            val message = UUID.randomUUID()
            pushes.onMessage(
                PushNotificationMessage(
                    PushType.SABYGET_CHAT_MESSAGE, "Chat cafe", "Здравствуйте",
                    mapOf("chat_uuid" to "9c0d1e20-53b2-11ec-a153-0433982a2283", "message_uuid" to message.toString())
                )
            )
            // The settle waits for the conversation page, then checks that Chat was selected for
            // it.
            MainScreen.settle { page(activity, "CRMConversationFragment") != null }
            assertEquals("Чат", selectedTab(activity))
            val chat = page(activity, "CRMConversationFragment")!!.requireArguments()
                .getParcelable("crm_consultation_params", CRMConsultationOpenParams::class.java)!!
            // The conversation is opened on the message_uuid given in the push data.
            assertEquals(message, chat.relevantMessageUuid)

            // The fragment count before the news push. An equal count afterwards shows the push
            // opened no screen.
            val screens = activity.supportFragmentManager.fragments.size
            notify(PushType.SABYGET_NEWS)
            pushes.onMessage(PushNotificationMessage(PushType.SABYGET_NEWS, "Новость", ""))
            // The news push must only remove the notification posted just before it.
            MainScreen.settle { PushType.SABYGET_NEWS.name !in shownPushes() }
            assertFalse(PushType.SABYGET_NEWS.name in shownPushes())
            assertEquals(screens, activity.supportFragmentManager.fragments.size)
        }

    @Test
    fun `APP-12 a referral push opens the company of the referral programme`() {
        val activity = launch().get()
        // The company in the referral push data is OTHER_COMPANY, so its page is expected to
        // appear among the company pages.
        MainScreen.app.pluginManager.getFeature(PushCenter::class.java)!!.onMessage(
            PushNotificationMessage(PushType.SABYGET_REFERRAL, "", "", mapOf("company" to "5a1f2c41-53b2-11ec-a153-0433982a2283"))
        )
        MainScreen.settle { companies(activity).any { it.uuid == OTHER_COMPANY } }
        val company = companies(activity).last()
        assertEquals(OTHER_COMPANY, company.uuid)
        // The company page carries the flag that marks it as opened from a referral push.
        assertTrue(company.fromReferralPush)
        assertEquals("Компания", selectedTab(activity))
    }

    @Test
    fun `APP-13 the company page's QR button opens the code reader, a scanned receipt is added and purchases open`() {
        val activity = launch().get()
        TestSession.signIn()
        MainScreen.settle { "Профиль" in tabs(activity) }
        // Sign-in comes first: the settle above waits for the Profile tab before the reader is
        // opened.
        val reader = openReader(activity)
        // ManualInputStrategy.NONE: no manual entry
        assertEquals(View.GONE, reader.findViewById<View>(BarcodeReaderR.id.barcode_reader_manual_input)!!.visibility)

        val receipt = "t=20240101T1200&s=500.00&fn=9999078900001234&i=4711&fp=123456789&n=1"
        // QRCodeWriter returns a 300 by 300 BitMatrix of the receipt text.
        val qr = QRCodeWriter().encode(receipt, BarcodeFormat.QR_CODE, 300, 300)
        // Pixel index it maps to x = it % 300 and y = it / 300; for example, it = 301 is (1, 1).
        // Set bits become black, and the bitmap is handed to StandInCamera as the frame the reader
        // sees.
        StandInCamera.show(Bitmap.createBitmap(IntArray(300 * 300) { if (qr[it % 300, it / 300]) Color.BLACK else Color.WHITE }, 300, 300, Bitmap.Config.ARGB_8888))
        // A read receipt closes the reader and opens the purchase list on the Orders tab.
        MainScreen.settle { page(activity, "PurchaseListFragment") != null }
        assertTrue(reader.isFinishing)
        assertEquals("Заказы", selectedTab(activity))
        // single() requires exactly one stored purchase with this receipt. Its date and sum are
        // the t and s parameters of the code.
        val record = NativeCoreData.table("purchases").map { it.asJsonObject }.single { it.get("receipt")?.asString == receipt }
        assertEquals("20240101T1200", record.get("date").asString)
        assertEquals("500.00", record.get("sum").asString)
    }

    @Test
    fun `VC-7 an illegal code in the main screen's code reader is passed over without the link error`() {
        val activity = launch().get()
        val reader = openReader(activity)
        // A CODE_128 barcode of digits, drawn into a bitmap with the same index-to-pixel mapping,
        // 400 wide.
        val code = MultiFormatWriter().encode("4006381333932", BarcodeFormat.CODE_128, 400, 200)
        StandInCamera.show(Bitmap.createBitmap(IntArray(400 * 200) { if (code[it % 400, it / 400]) Color.BLACK else Color.WHITE }, 400, 200, Bitmap.Config.ARGB_8888))
        // The result of idleUntil is ignored. It only waits up to 2 seconds for any toast, and
        // then the test asserts that none was shown and the reader stays open.
        idleUntil(2_000) { ShadowToast.getLatestToast() != null }
        assertNull(ShadowToast.getTextOfLatestToast())
        assertFalse(reader.isFinishing)
    }

    /** Taps the company page's QR button: the main screen opens the code reader, with the camera allowed. */
    private fun openReader(activity: MainActivity): BarcodeCaptureActivity {
        // Setting this fragment result with a QR_BUTTON CompanyDetailsHostResult stands for the
        // company page's QR button press.
        activity.supportFragmentManager.setFragmentResult(
            "COMPANY_DETAILS_HOST_RESULT_KEY",
            bundleOf("COMPANY_DETAILS_HOST_RESULT_KEY" to CompanyDetailsHostResult(buttonType = CompanyWidgetSettings.QR_BUTTON))
        )
        // Robolectric's nextStartedActivity takes the intent from the queue, so it is kept when it
        // appears instead of being read again.
        var readerIntent: Intent? = null
        MainScreen.settle { shadowOf(activity).nextStartedActivity?.also { readerIntent = it } != null }
        assertEquals(BarcodeCaptureActivity::class.java.name, readerIntent!!.component!!.className)
        // Camera permission is granted before the reader is built and set up.
        shadowOf(MainScreen.app).grantPermissions(Manifest.permission.CAMERA)
        // Built through buildActivity, so closeActivities closes the reader after the test.
        return buildActivity(BarcodeCaptureActivity::class.java, readerIntent).setup().get()
    }

    /** The companies of the company pages shown. */
    private fun companies(activity: MainActivity) = MainScreen.pages(activity, "CompanyDetailsHostFragment").map {
        // Expects every company page to be opened by UUID. A page opened by another
        // CompanyDetailsParamBy kind throws ClassCastException here.
        it.requireArguments().getParcelable("COMPANY_DETAILS_PARAM_BY", CompanyDetailsParamBy::class.java) as CompanyDetailsParamBy.CompanyUuid
    }

    private fun stub(activity: MainActivity): View = activity.findViewById<View>(BrandR.id.brand_main_fragment_stub)!!

    /** Taps the Refresh action of the network stub. */
    private fun refresh(activity: MainActivity) {
        // The first TextView in the stub whose text holds a ClickableSpan is taken as the Refresh
        // action. Its only span is invoked directly, without touch coordinates.
        val details = texts(stub(activity)).first { (it.text as? Spanned)?.getSpans(0, it.text.length, ClickableSpan::class.java)?.isNotEmpty() == true }
        (details.text as Spanned).getSpans(0, details.text.length, ClickableSpan::class.java).single().onClick(details)
        MainScreen.settle()
    }

    /**
     * Collects TextViews depth first, in child order, so first() picks the earliest in the layout.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Picks [stand] in the debug settings and proceeds. */
    private fun chooseStand(activity: MainActivity, stand: String) {
        // The settings fragment must already be shown by the settings button click, or the !!
        // throws.
        val settings = activity.supportFragmentManager.findFragmentByTag(BrandSettingsFragment.TAG)!!.requireView()
        val hosts = settings.findViewById<Spinner>(BrandR.id.brand_settings_fragment_host_spinner)!!
        // Selects the stand by matching the spinner items to its name. first throws if no item
        // equals it.
        hosts.setSelection((0 until hosts.count).first { hosts.getItemAtPosition(it) == stand })
        settings.findViewById<Button>(BrandR.id.brand_settings_fragment_proceed_button)!!.performClick()
        MainScreen.settle()
    }

    /** Runs [block] on the PROD stand and returns to it afterwards. */
    private fun onProdStand(block: () -> Unit) {
        // The domain is saved before the block so it can be restored afterwards.
        val domain = MainDomainController.instance().domain
        try {
            block()
        } finally {
            // The stand goes back to PROD in finally, and the stored company and its type are
            // removed, so the next test starts on PROD with no company.
            Server.getInstance().setHost(Server.Host.PROD)
            MainDomainController.instance().setDomain(domain)
            MainScreen.prefs.edit().remove("COMPANY_SPP_UUID").remove("COMPANY_TYPE_KEY").commit()
        }
    }

    /**
     * Brand and company ids used by the tests and by withPrefs.
     */
    private companion object {
        /** The brand with a support chat and the CHATS module. */
        const val CHAT_BRAND_SPP = "cff70801-53b2-11ec-a153-0433982a2283"

        /** A branch of a chain of five, two of them in its city. */
        const val CHAIN_BRAND_SPP = "cff70802-53b2-11ec-a153-0433982a2283"

        /** A branch of a chain whose branches are all in one city. */
        const val CITY_CHAIN_BRAND_SPP = "cff70807-53b2-11ec-a153-0433982a2283"

        /** The brand's default company on the PROD stand. */
        const val DEFAULT_BRAND_SPP = "cff70800-53b2-11ec-a153-0433982a2283"

        /** A company that is not published. */
        const val CLOSED_BRANCH_SPP = "cff70809-53b2-11ec-a153-0433982a2283"

        /** The company of [COMPANY_LINK] and of the referral push. */
        val OTHER_COMPANY: UUID = UUID.fromString("5a1f2c41-53b2-11ec-a153-0433982a2283")

        /**
         * Its company parameter is the same UUID as OTHER_COMPANY, which APP-11 expects to be
         * opened.
         */
        const val COMPANY_LINK = "https://sample.example/company?company=5a1f2c41-53b2-11ec-a153-0433982a2283"
    }
}
