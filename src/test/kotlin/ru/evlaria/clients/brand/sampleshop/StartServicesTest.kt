/*
 * Checks the services and resources that the sample shop app hands to other modules. These cover
 * the table QR deep link, catalog price and cart helpers, the custom catalog data source, the
 * saved language, the notification request, the main screen widget's stored selection, resource
 * texts and server event subscriptions. Most tests run on PagesSampleShopApplication, take
 * features from app.pluginManager and wait with MainScreen.settle before asserting.
 * EnglishSampleShopApplication stores "en" in language_prefs ahead of the app's own start. The
 * companion's ids tie the links, cart and purchase filters to the data the app serves.
 */
package ru.evlaria.clients.brand.sampleshop

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import ru.evlaria.clients.brand.R as BrandR
import ru.evlaria.clients.brand.presentation.main.navigation.NavigationTab
import ru.evlaria.clients.brand.sampleshop.MainScreen.app
import ru.evlaria.clients.brand.sampleshop.MainScreen.launch
import ru.evlaria.clients.brand.sampleshop.MainScreen.page
import ru.gardetra.sbis.common_catalog_items_decl.controller_feature.CatalogUtilsProvider
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogDetailsBy
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListPriceType
import ru.gardetra.sbis.custom_catalog_data_source.CustomCatalogDataSource
import ru.gardetra.sbis.design.navigation.util.ScrollToTopSubscriptionHolder
import ru.gardetra.sbis.language.di.DaggerLanguageComponent
import ru.gardetra.sbis.language.presentation.ChangeLanguageFragment
import ru.gardetra.sbis.language.R as LanguageR
import ru.gardetra.sbis.main_screen.widget.MainScreenWidget
import ru.gardetra.sbis.mvp.interactor.crudinterface.event.DefaultEventManagerServiceSubscriber
import ru.gardetra.sbis.platform.generated.EventManagerService
import ru.gardetra.sbis.platform_event_manager.DaggerEventManagerComponent
import ru.obnera.declaration.feature.presto_table.ui.PrestoTableOrderParams
import ru.obnera.models.model.CatalogType
import ru.obnera.models.model.OrderFlowType
import ru.obnera.models.model.common_catalog_items.SabyClientsInitCartParams
import ru.obnera.models.model.order_from_table.TableQrInfo

/** The app in English, as saved by the change-language panel. */
class EnglishSampleShopApplication : SampleShopApplication() {
    override fun onCreate() {
        // commit writes synchronously, and this line must run before super.onCreate so the start
        // already finds "en"; the APP-17 start test checks both the resources locale and
        // Locale.getDefault.
        getSharedPreferences("language_prefs", MODE_PRIVATE).edit().putString("language", "en").commit()
        super.onCreate()
    }
}

/** APP-14..22: the start's services and helpers that other modules take from the app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PagesSampleShopApplication::class)
class StartServicesTest {

    @After
    fun close() = closeActivities()

    @Test
    fun `APP-14 a table QR link opens that table's order, an unknown table code shows the scan error`() {
        val controller = launch()
        // The explicit MainActivity class routes the view link to the running activity through
        // newIntent instead of starting a new one.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(TABLE_LINK)).setClass(app, MainActivity::class.java))
        MainScreen.settle { page(controller.get(), "table_order") != null }
        // TestPages.asked holds pairs of page name and params. The last table_order entry must
        // carry the table code from the link and a TableQrInfo built from COMPANY, 2 and 14.
        val order = TestPages.asked.last { it.first == "table_order" }.second as PrestoTableOrderParams
        assertEquals(PrestoTableOrderParams(UUID.fromString(TABLE_CODE), TableQrInfo(UUID.fromString(COMPANY), 2, 14)), order)

        // The unknown code differs from TABLE_CODE only in its last digit, and it must end in the
        // brand's URL error toast instead of a page.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(UNKNOWN_TABLE_LINK)).setClass(app, MainActivity::class.java))
        MainScreen.settle { ShadowToast.getLatestToast() != null }
        assertEquals(app.getString(BrandR.string.brand_url_error_text), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun `APP-15 the catalog gets order-from-table prices and one menu frame per cart, a client of -1 being none`() {
        MainScreen.settle()
        val utils = app.pluginManager.getFeature(CatalogUtilsProvider::class.java)!!
        val fromTable = OrderFlowType.ORDER_FROM_TABLE.ordinal
        assertEquals(MenuListPriceType.ORDER_FROM_TABLE, utils.getPriceType(CatalogType.RESTAURANT_MENU.ordinal, fromTable))
        // The assertion right after getPriceData reads prices, so the callback must have run
        // before the call returns. It must report ORDER_FROM_TABLE even though CATALOG is passed.
        var prices: MenuListPriceType? = null
        utils.getPriceData(fromTable, false, null, MenuListPriceType.CATALOG, null) { type, _ -> prices = type }
        assertEquals(MenuListPriceType.ORDER_FROM_TABLE, prices)

        val cart = SabyClientsInitCartParams(UUID.fromString(COMPANY), OrderFlowType.ORDER_FROM_TABLE)
        // Called twice with a null client and the same cart, setCartParams must return the very
        // same frame object; client 42 must get a different one.
        val frame = utils.setCartParams(null, cart)
        assertSame(frame, utils.setCartParams(null, cart))
        assertNotSame(frame, utils.setCartParams(42, cart))
    }

    @Test
    fun `APP-16 a service of a purchase opens from the market, one without a nomenclature id fails`() {
        MainScreen.settle()
        val source = app.pluginManager.getFeature(CustomCatalogDataSource::class.java)!!
        // blockingGet waits for the single result; HAIRCUT under PURCHASE must resolve to the
        // service named "Стрижка".
        val service = source.getNomenclature(CatalogDetailsBy.MarketServiceFilter(UUID.fromString(COMPANY), PURCHASE, HAIRCUT)).blockingGet()!!
        assertEquals("Стрижка", service.name)

        // For STYLING, blockingGet must throw a RuntimeException whose message contains "Нет id
        // номенклатуры".
        val error = assertThrows(RuntimeException::class.java) {
            source.getNomenclature(CatalogDetailsBy.MarketServiceFilter(UUID.fromString(COMPANY), PURCHASE, STYLING)).blockingGet()
        }
        assertTrue(error.message!!, "Нет id номенклатуры" in error.message!!)
    }

    @Test
    @Config(application = EnglishSampleShopApplication::class)
    fun `APP-17 the saved language is applied at start`() {
        // Both the app's resources and the JVM default locale must be English.
        assertEquals("en", app.resources.configuration.locales[0].language)
        assertEquals("en", Locale.getDefault().language)
    }

    @Test
    @Config(qualifiers = "ru")
    fun `APP-17 choosing English in the change-language panel saves it and restarts the app`() {
        // The ru qualifier starts the app in Russian, so before the click the Russian row carries
        // the check mark and the English row does not.
        val activity = launch().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ChangeLanguageFragment.newInstance()).commitNow()
        val panel = activity.findViewById<View>(LanguageR.id.language_movable_panel)!!
        val items = panel.findViewById<ViewGroup>(LanguageR.id.language_list)!!.children.toList()
        // single requires exactly one row with code "en", and the next line requires exactly one
        // other row, so the list must have exactly two rows.
        val english = items.single { it.findViewById<TextView>(LanguageR.id.language_code)!!.text == "en" }
        assertTrue(items.single { it != english }.findViewById<View>(LanguageR.id.language_check)!!.isVisible)
        assertFalse(english.findViewById<View>(LanguageR.id.language_check)!!.isVisible)

        english.performClick()
        assertTrue(panel.findViewById<View>(LanguageR.id.language_in_progress_title)!!.isShown)
        assertEquals("en", app.getSharedPreferences("language_prefs", 0).getString("language", null))
        // The in-progress button must start MainActivity anew and finish the current activity.
        panel.findViewById<View>(LanguageR.id.language_in_progress_button)!!.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `APP-17 the language component is not built without the common component`() {
        // The Dagger builder's build throws IllegalStateException when a required component
        // dependency has not been set.
        assertThrows(IllegalStateException::class.java) { DaggerLanguageComponent.builder().build() }
    }

    @Test
    fun `APP-18 on Android 13 and later the start asks for notifications once, earlier versions ask nothing`() {
        // This first half expects the runner's SDK to be Android 13 or later; gaining window focus
        // is what triggers the POST_NOTIFICATIONS request.
        val controller = launch()
        controller.windowFocusChanged(true)
        assertEquals(
            listOf(Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(controller.get()).lastRequestedPermission!!.requestedPermissions.toList()
        )
        closeActivities()
        // SDK_INT is forced to 32 through reflection for the second launch and put back to 35 in
        // finally, even when the assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.S_V2)
        try {
            val older = launch()
            older.windowFocusChanged(true)
            assertNull(shadowOf(older.get()).lastRequestedPermission)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM)
        }
    }

    @Test
    fun `APP-19 a re-tapped menu item scrolls to the top, the selection is kept for the user until logout`() = runBlocking {
        // StoreUntilLogout with lazyOf(7) keeps the selection in storage, and the widgets built
        // below share it only through the same persistentStrategy.
        val widget = MainScreenWidget(app).apply {
            persistentStrategy = MainScreenWidget.PersistentStrategy.StoreUntilLogout(lazyOf(7))
            menuItems[NavigationTab.ORDER_MENU.persistentUniqueIdentifier] = MainScreenWidget.MenuItem(NavigationTab.ORDER_MENU)
        }
        widget.onItemClick(NavigationTab.ORDER_MENU, View(app))
        // UNDISPATCHED runs the collector up to its first suspension at once, so it is subscribed
        // before the second click emits. With the default start inside runBlocking it would only
        // begin after that click.
        val scroll = async(start = CoroutineStart.UNDISPATCHED) { ScrollToTopSubscriptionHolder.scrollToTopEvents.first() }
        widget.onItemClick(NavigationTab.ORDER_MENU, View(app))
        assertEquals("ORDER_MENU", scroll.await())

        // A fresh widget with the same strategy restores ORDER_MENU, and after onLogout it must
        // restore nothing.
        assertEquals("ORDER_MENU", MainScreenWidget(app).apply { persistentStrategy = widget.persistentStrategy }.restoreSelectedItemId())
        widget.onLogout()
        assertNull(MainScreenWidget(app).apply { persistentStrategy = widget.persistentStrategy }.restoreSelectedItemId())
        assertThrows(IllegalArgumentException::class.java) { widget.selectedItem = null }
        // The trailing Unit makes runBlocking, and so the test method, return Unit. Otherwise it
        // would return the Throwable from assertThrows, and JUnit requires a void test method.
        Unit
    }

    @Test
    fun `APP-20 the start error and no memory screens have their texts`() {
        // These texts resolve from resources that the app_init and entrypoint_guard modules bring
        // in; the unknown error text is only checked to exist.
        assertEquals("Недостаточно памяти", app.getString(ru.gardetra.sbis.app_init.R.string.app_init_no_memory_title_msg))
        assertEquals("Закрыть", app.getString(ru.gardetra.sbis.app_init.R.string.app_init_no_memory_button_title))
        assertNotNull(app.getString(ru.gardetra.sbis.entrypoint_guard.R.string.entrypoint_guard_unknown_error))
    }

    @Test
    fun `APP-21 the app's link keywords, storage folders and feature toggles tab resolve`() {
        // The link opener's keyword array must hold exactly the one host used by the table links.
        assertEquals(listOf("sample.example"), app.resources.getStringArray(ru.gardetra.sbis.link_opener.R.array.link_opener_sabyget_keywords).toList())
        assertEquals("SbisDisk", app.getString(ru.gardetra.sbis.storage.R.string.storage_sbis_disk_external_dir_name))
        assertNotNull(app.getString(ru.gardetra.sbis.localfeaturetoggle.R.string.local_feature_toggle_tab_title))
    }

    @Test
    fun `APP-22 a screen's subscription to a server event reaches the core's event service through the event manager`() {
        // settle calls sit between the subscriber's calls and the checks because the subscription
        // reaches the core's EventManagerService only after queued work runs.
        MainScreen.settle()
        val screen = DefaultEventManagerServiceSubscriber(app)
        screen.subscribe("purchase.changed")
        MainScreen.settle()
        assertTrue(EventManagerService.instance().isSubscribed("purchase.changed"))
        screen.unsubscribe("purchase.changed")
        MainScreen.settle()
        assertFalse(EventManagerService.instance().isSubscribed("purchase.changed"))

        assertThrows(IllegalStateException::class.java) { DaggerEventManagerComponent.builder().build() }
    }

    /**
     * UNKNOWN_TABLE_LINK differs from TABLE_LINK only in the last digit of the code, and STYLING
     * differs from HAIRCUT only in the last digit of its first group.
     */
    private companion object {
        const val COMPANY = "5a1f2c40-53b2-11ec-a153-0433982a2283"
        const val TABLE_CODE = "2b7c1f30-53b2-11ec-a153-0433982a2283"
        const val TABLE_LINK = "https://sample.example/table?code=$TABLE_CODE"
        const val UNKNOWN_TABLE_LINK = "https://sample.example/table?code=2b7c1f30-53b2-11ec-a153-0433982a2284"
        val PURCHASE: UUID = UUID.fromString("6d2e3f40-53b2-11ec-a153-0433982a2283")
        val HAIRCUT: UUID = UUID.fromString("8e4f5a60-53b2-11ec-a153-0433982a2283")
        val STYLING: UUID = UUID.fromString("8e4f5a61-53b2-11ec-a153-0433982a2283")
    }
}
