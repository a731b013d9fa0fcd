package ru.obnera.application.presentation.intent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsControllerCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import io.reactivex.disposables.CompositeDisposable
import ru.gardetra.sbis.base_components.fragment.FragmentBackPress
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.design.navigation.view.adapter.NavAdapter
import ru.gardetra.sbis.design.navigation.view.model.NavigationItem
import ru.gardetra.sbis.design.navigation.view.view.NavView
import ru.gardetra.sbis.design.navigation.view.view.tabmenu.TabNavView
import ru.gardetra.sbis.design.utils.insets.DefaultViewInsetDelegate
import ru.gardetra.sbis.design.utils.insets.DefaultViewInsetDelegateImpl
import ru.gardetra.sbis.mvi_extension.router.fragment.allowPopBackStack
import ru.gardetra.sbis.mvp.presenter.BasePresenterFragment

/**
 * Главный экран приложения: вкладки [T] в нижнем меню [bottomNavigationView] и боковом меню
 * [navigationMenu]. Фрагменты вкладок лежат в менеджере фрагментов активити под тегами
 * [getFullTagName], экраны поверх вкладок - в контейнере [contentViewId].
 *
 * Презентер приходит из DI в [injectedPresenter] при [inject].
 */
abstract class SabyClientsMainFragment<T : NavigationItem, V : SabyClientsMainViewContract.View<T>, P : SabyClientsMainViewContract.Presenter<T, V>> :
    BasePresenterFragment<V, P>(),
    SabyClientsMainViewContract.View<T>,
    DefaultViewInsetDelegate by DefaultViewInsetDelegateImpl() {

    /** Контейнер фрагментов вкладок. */
    abstract var mainContainerViewId: Int

    /** Контейнер экранов, открытых поверх вкладок. */
    abstract var contentViewId: Int

    /** Нижнее меню. */
    abstract val bottomNavigationView: TabNavView

    /** Боковое меню. */
    abstract val navigationMenu: NavView

    /** Шторка бокового меню. */
    abstract val drawerLayout: DrawerLayout

    /** Счётчик нажатий для показа отладочных настроек ([initHostView]). */
    abstract val clickThresholdManager: SabyClientsClickThresholdManager

    /** Высота нижнего меню. */
    abstract var bottomNavigationHeight: Int

    override var currentSelectedNavTab: T? = null

    /** Презентер экрана из DI. */
    lateinit var injectedPresenter: P

    private var navAdapter: NavAdapter<T>? = null
    private var navigationBuilt = false
    private val viewDisposer = CompositeDisposable()

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!onBackPressed()) {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    /** Заполнить адаптер навигации вкладками. */
    abstract fun setupAdapterItems()

    /** Показать отладочные настройки экрана; вызывается по достижении порога нажатий. */
    abstract fun initHostView()

    /** Выбрана вкладка [selected]: нажатием или [setSelectedNavTab]. */
    abstract fun onNavigationTabSelected(selected: T)

    override fun createPresenter(): P = injectedPresenter

    @Suppress("UNCHECKED_CAST")
    override fun getPresenterView(): V = this as V

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        currentSelectedNavTab = savedInstanceState?.getSerializable(CURRENT_SELECTED_NAV_TAB_KEY) as? T
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initNavigation()
        if (savedInstanceState == null) {
            presenter.onStartIntent(requireActivity())
        }
    }

    override fun onDestroyView() {
        // вкладки уже строились: новая view построит их заново
        if (navigationBuilt) presenter.initBottomNavigationAvailable = true
        viewDisposer.clear()
        navAdapter = null
        super.onDestroyView()
    }

    /** Подключить меню к адаптеру вкладок и заполнить его. */
    open fun initNavigation() {
        navAdapter = NavAdapter<T>(listOf(bottomNavigationView, navigationMenu)).apply {
            onItemClickListener = { item ->
                drawerLayout.closeDrawers()
                setSelectedNavTab(item)
            }
        }
        setupAdapterItems()
        viewDisposer += clickThresholdManager.observable().subscribe { initHostView() }
    }

    /** Адаптер вкладок; null без view. */
    fun getNavAdapter(): NavAdapter<T>? = navAdapter

    override fun setSelectedNavTab(tab: T) {
        navigationBuilt = true
        onNavigationTabSelected(tab)
        navAdapter?.setSelected(currentSelectedNavTab)
    }

    override fun executeOnNewIntent(intent: Intent) {
        presenter.onNewIntent(intent, requireActivity())
    }

    /** Показать вкладку [tab] в меню. */
    fun showItem(tab: T) {
        navAdapter?.show(tab)
    }

    /** Скрыть вкладку [tab] из меню. */
    fun hideItem(tab: T) {
        navAdapter?.hide(tab)
    }

    /** Вкладка, заданная автотестами в интенте активити. */
    fun getAutoTestsSelectedNavTab(): T? =
        activity?.intent?.getStringExtra(AUTOTEST_NAV_TAB_EXTRA)?.let(presenter::getNavTabByName)

    /** Тег фрагмента вкладки [tab]. */
    fun getFullTagName(tab: T): String = TAG_PREFIX + tab.persistentUniqueIdentifier

    /** Тег фрагмента вкладки [tab]; пустой без вкладки. */
    fun fragmentTagName(tab: T?): String = tab?.let(::getFullTagName).orEmpty()

    /** Фрагмент с тегом [tag] в менеджере фрагментов активити. */
    fun findFragmentByTag(tag: String): Fragment? = activity?.supportFragmentManager?.findFragmentByTag(tag)

    /** Светлая ([enabled]) или тёмная строка состояния. */
    fun requestToChangeStatusBarLightMode(activity: Activity, enabled: Boolean) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = enabled
    }

    /** Скрыть фрагмент прежней вкладки. */
    fun FragmentTransaction.hidePreviousFragment(previousFragment: Fragment?): FragmentTransaction =
        previousFragment?.let { hide(it) } ?: this

    /**
     * Без входа убрать фрагменты вкладок, требующих входа, и профиля [profileTabTag] (в том числе
     * прежний [oldFragment]): после нового входа они создаются заново.
     */
    fun removeFragmentsAfterLogout(transaction: FragmentTransaction, oldFragment: Fragment?, profileTabTag: String) {
        if (presenter.isAuthorized()) return
        val tags = tabsRequiredAuthorization.map(::getFullTagName) + profileTabTag
        (tags.mapNotNull(::findFragmentByTag) + listOfNotNull(oldFragment?.takeIf { it.tag in tags }))
            .distinct()
            .forEach { transaction.remove(it) }
    }

    /** Верхний из фрагментов [fragments], которому передаётся "назад". */
    open fun FragmentManager.getLastFragment(fragments: List<Fragment>): Fragment? = fragments.lastOrNull()

    /**
     * "Назад": сначала верхнему фрагменту, затем возврат по стеку, затем переход на вкладку по
     * умолчанию; false - экран закрывается.
     */
    override fun onBackPressed(): Boolean {
        val fm = activity?.supportFragmentManager ?: return false
        val last = fm.getLastFragment(fm.fragments.filter { it !== this && it.isVisible })
        return when {
            (last as? FragmentBackPress)?.onBackPressed() == true -> true
            fm.allowPopBackStack() -> fm.popBackStack().let { true }
            navAdapter != null && currentSelectedNavTab != defaultNavTab -> setSelectedNavTab(defaultNavTab).let { true }
            else -> false
        }
    }

    private companion object {
        const val CURRENT_SELECTED_NAV_TAB_KEY = "android:mainfragment:CURRENT_SELECTED_NAV_TAB_TAG"
        const val AUTOTEST_NAV_TAB_EXTRA = "SBIS_AUTOTEST_NAV_TAB"
        const val TAG_PREFIX = "main_nav_tab_"
    }
}
