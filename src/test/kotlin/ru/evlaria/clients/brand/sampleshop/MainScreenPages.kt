package ru.evlaria.clients.brand.sampleshop

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import java.lang.reflect.Proxy
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.evlaria.clients.brand.application.MainPlugin
import ru.gardetra.sbis.design.navigation.view.view.tabmenu.TabNavView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.gardetra.sbis.plugin_manager.PluginManager
import ru.gardetra.sbis.plugin_manager.PluginResolver
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.verification_decl.account.UserAccount
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.verification_decl.login.event.AuthEvent
import ru.obnera.application.application.SabyClientsPluginResolver
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.Plugin
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.obnera.declaration.feature.citychooser.CityChooserFragmentProvider
import ru.obnera.declaration.feature.presto_table.ui.PrestoTableOrderFragmentProvider
import ru.evlaria.clients.brand.R as BrandR

/** The longest that a test waits for background work (the stand-in core, the schedulers). */
const val WAIT_MS = 20_000L

/** Runs the main looper, pausing for background threads, until [done] holds or [millis] pass; whether it held. */
fun idleUntil(millis: Long = WAIT_MS, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + millis
    do {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(10)
    } while (System.currentTimeMillis() < end)
    return false
}

/** Runs the main looper until [done] holds; fails the test when it never does. */
fun waitUntil(done: () -> Boolean) {
    if (!idleUntil(done = done)) throw AssertionError("condition not reached")
}

/** The activities that the running test built through [buildActivity]. */
private val started = mutableListOf<ActivityController<*>>()

/** [Robolectric.buildActivity], recorded so that [closeActivities] closes the activity after the test. */
fun <T : Activity> buildActivity(type: Class<T>, intent: Intent? = null): ActivityController<T> =
    Robolectric.buildActivity(type, intent).also { started += it }

/**
 * Closes the activities that the test started; every test class that starts activities calls it in its @After.
 * Left open, their screens keep taking the app's events in the next tests (dialogs over the next test's screen)
 * and late main-thread work lays out their views while Robolectric sets up the next test.
 */
fun closeActivities() {
    started.forEach { runCatching { it.close() } }
    started.clear()
}

/**
 * The session, and the pages that the main screen asks of parts not yet in the app, published first
 * so that they win: each answers with a [Page] that names the feature asked and keeps the parameters.
 */
object TestPages : BasePlugin<Unit>() {

    /** Parameters of every page asked, by page name, in order. */
    val asked = mutableListOf<Pair<String, Any>>()

    /** A page that shows its name. */
    class Page : Fragment() {
        val name: String get() = requireArguments().getString("name").orEmpty()

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply { text = name }
    }

    private fun page(name: String, params: Any): Fragment {
        asked += name to params
        return Page().apply { arguments = bundleOf("name" to name) }
    }

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(LoginInterface.Provider::class.java) { TestSession },
        pages(PrestoTableOrderFragmentProvider::class.java, "table_order"),
        pages(CityChooserFragmentProvider::class.java, "city_chooser")
    )

    /** A feature of [type] whose methods answer with the page [name] for their first parameter. */
    private fun <T : Feature> pages(type: Class<T>, name: String) = FeatureWrapper(type) {
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args[0]
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> name
                else -> page(name, args[0])
            }
        })!!
    }

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit
}

/** The session of the tests: signed out until [signIn]. */
object TestSession : LoginInterface, LoginInterface.Provider {
    private val events = PublishSubject.create<AuthEvent>()
    override var isAuthorized = false
    override val currentAccount: UserAccount? get() = if (isAuthorized) UserAccount(7, null, "Test", "User") else null
    override val eventsObservable: Observable<AuthEvent> = events
    override val userAccountObservable: Observable<UserAccount> = Observable.never()
    override val loginInterface: LoginInterface get() = this

    fun signIn() {
        isAuthorized = true
        events.onNext(AuthEvent(AuthEvent.EventType.LOGIN))
    }

    override fun logout() {
        isAuthorized = false
        events.onNext(AuthEvent(AuthEvent.EventType.LOGOUT))
    }
}

/** The brand app whose features of [TestPages] win over the same features of its own plugins. */
class PagesSampleShopApplication : SampleShopApplication() {
    override val applicationPlugins: Array<Plugin<*>>
        get() = arrayOf<Plugin<*>>(TestPages) + super.applicationPlugins

    override val pluginManager: PluginManager by lazy {
        PluginManager(object : PluginResolver {
            override fun resolve(type: Class<out Feature>, publishers: List<Plugin<*>>) =
                publishers.firstOrNull { it === TestPages } ?: SabyClientsPluginResolver.resolve(type, publishers)
        })
    }
}

/** The brand app from its launcher intent. */
object MainScreen {

    val app: SampleShopApplication get() = ApplicationProvider.getApplicationContext()

    /** The preferences of the main screen. */
    val prefs get() = MainPlugin.singletonComponent.getSharedPreferences()

    /** Runs the main looper while the stand-in core answers: until [done] (at most [WAIT_MS]) or, without a condition, for a moment. */
    fun settle(done: (() -> Boolean)? = null) {
        idleUntil(if (done == null) 300 else WAIT_MS) { done?.invoke() == true }
    }

    /** Starts the launcher activity and waits until [ready] (by default, until a tab is selected). */
    fun launch(ready: (MainActivity) -> Boolean = { selectedTab(it) != null }): ActivityController<MainActivity> {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return buildActivity(MainActivity::class.java, intent).setup().also { c -> settle { ready(c.get()) } }
    }

    fun bottomBar(activity: MainActivity): TabNavView = activity.findViewById<TabNavView>(BrandR.id.brand_main_fragment_bottom_navigation)!!

    /** Labels of the tabs shown, in order. */
    fun tabs(activity: MainActivity): List<String> {
        val bar = bottomBar(activity)
        return (0 until bar.childCount).map { bar.getChildAt(it) as ViewGroup }
            .map { (it.getChildAt(1) as TextView).text.toString() }
    }

    /** Label of the selected tab. */
    fun selectedTab(activity: MainActivity): String? {
        val bar = bottomBar(activity)
        return (0 until bar.childCount).map { bar.getChildAt(it) as ViewGroup }
            .firstOrNull { it.isSelected }?.let { (it.getChildAt(1) as TextView).text.toString() }
    }

    /** The unread counter shown on the tab [label], if any. */
    fun counter(activity: MainActivity, label: String): String? {
        val bar = bottomBar(activity)
        val item = (0 until bar.childCount).map { bar.getChildAt(it) as ViewGroup }
            .first { (it.getChildAt(1) as TextView).text == label }
        return (item.getChildAt(2) as TextView?)?.text?.toString()
    }

    fun tapTab(activity: MainActivity, label: String) {
        val bar = bottomBar(activity)
        (0 until bar.childCount).map { bar.getChildAt(it) as ViewGroup }
            .first { (it.getChildAt(1) as TextView).text == label }.performClick()
        settle()
    }

    /** The visible page named [name]: a page of [TestPages], or else a real fragment of that class name. */
    fun page(activity: MainActivity, name: String): Fragment? = pages(activity, name).firstOrNull()

    /** The visible pages named [name], outer first. */
    fun pages(activity: MainActivity, name: String): List<Fragment> = visible(activity.supportFragmentManager)
        .filter { (it as? TestPages.Page)?.name == name || it.javaClass.simpleName == name }

    private fun visible(fragments: FragmentManager): List<Fragment> =
        fragments.fragments.filter { it.isVisible }.flatMap { listOf(it) + visible(it.childFragmentManager) }
}
