package ru.gardetra.showcase

import android.content.SharedPreferences
import com.google.gson.JsonParser
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import org.robolectric.android.controller.ActivityController
import ru.evlaria.clients.brand.presentation.main.presentation.view.MainFragment
import ru.evlaria.clients.brand.sampleshop.MainActivity
import ru.evlaria.clients.brand.sampleshop.MainScreen
import ru.evlaria.clients.brand.sampleshop.waitUntil
import ru.evlaria.user_payment.web.presentation.view.PaymentFragment
import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService
import ru.gardetra.sbis.login.CoreSession
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.evlaria.clients.brand.sampleshop.buildActivity
import ru.evlaria.clients.brand.sampleshop.SampleShopApplication
import ru.obnera.application.SabyClientsMainActivity
import ru.gardetra.sbis.common.di.CommonSingletonComponent

/** The brand app as the showcase tests start it: the launcher activity, optionally on a chain branch. */
object ShowcaseScreens {

    /** A screen tall enough for every widget of the company page to be laid out. */
    const val TALL_SCREEN = "w411dp-h1600dp"

    /** SPP of the chain branches in stubs/data.json: 1 - Москва, Ленина (loyalty member), 2 - Москва, Мира, 3 - Казань. */
    fun branchSpp(branch: Int) = "7c3f4e60-0a01-4c11-9a01-00000000000$branch"

    val app: SampleShopApplication get() = ApplicationProvider.getApplicationContext()

    /** The preferences the app's screens keep their state in (the common component's). */
    val prefs: SharedPreferences get() = app.pluginManager.getFeature(CommonSingletonComponent::class.java)!!.sharedPreferences

    /** Starts the launcher activity. */
    fun launch(): ActivityController<MainActivity> {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return buildActivity(MainActivity::class.java, intent).setup()
    }

    fun MainActivity.mainFragment() =
        supportFragmentManager.findFragmentByTag(SabyClientsMainActivity.MAIN_FRAGMENT_TAG) as MainFragment

    /** The fragment shown over the tabs under [tag], if any. */
    fun MainActivity.screen(tag: String): Fragment? = supportFragmentManager.findFragmentByTag(tag)

    /** Shown texts below [view]. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown view below [root] whose text is [text]. */
    fun findText(root: View, text: String): TextView? = when {
        !root.isShown -> null
        root is TextView && root.text?.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
        else -> null
    }

    /** The nearest view from [view] up that has a click listener. */
    fun clickableAncestor(view: View): View =
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }

    /** The unpaid order 9005 of the data file as a purchase of the Orders tab, while a test pays it. */
    private val unpaidOrder = JsonParser.parseString(
        """{"uuid": "9e5a6f80-0b01-4c11-9a01-000000009005", "combinedId": "order-9005", "receiptStatus": "RECEIVED", "date": "20240214T1900",
            "sum": "500.00", "saleId": 9005, "items": ["Завтрак", "Апельсиновый сок"], "companySppUuid": "cff70800-53b2-11ec-a153-0433982a2283"}"""
    )

    /**
     * Signed in as the data file's demo account, with the unpaid order among the purchases, the main screen's Orders tab:
     * the purchase of [items], then [pay] on its details opens the payment page over them. The test's @After, after closing the activities, calls [signOutOfOrders].
     */
    fun openPaymentFromOrders(items: String, pay: String): Pair<MainActivity, PaymentFragment> {
        NativeCoreData.add("purchases", unpaidOrder)
        AuthService.instance().authByLogin("demo", "Passw0rd!")
        val activity = MainScreen.launch().get()
        MainScreen.tapTab(activity, "Заказы")
        waitUntil { findText(activity.window.decorView, items) != null }
        clickableAncestor(findText(activity.window.decorView, items)!!).performClick()
        waitUntil { activity.screen("purchase_details")?.view?.let { findText(it, pay) } != null }
        clickableAncestor(findText(activity.screen("purchase_details")!!.requireView(), pay)!!).performClick()
        waitUntil { activity.screen("payment")?.view != null }
        return activity to activity.screen("payment") as PaymentFragment
    }

    /** After [openPaymentFromOrders] (and harmless without it): signs out and takes the order out of the purchases. */
    fun signOutOfOrders() {
        CoreSession.logout()
        NativeCoreData.remove("purchases", unpaidOrder)
    }
}
