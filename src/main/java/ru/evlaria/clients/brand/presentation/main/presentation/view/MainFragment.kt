/*
 * Runs the brand app's main screen: it shows a tab bar, or a side drawer in accordion mode, and
 * each tab shows its own child fragment built through MainDependency. onCreate fetches the
 * dependencies and attaches the presenter, onCreateView inflates the binding, and onViewCreated
 * sets up the navigation once, then the insets and the result listener. Selecting a tab goes
 * through onNavigationTabSelected, then getFragment (reuse the fragment by tag or build a new
 * one), then showFragment, which hides the old tab, drops stale tabs and commits one transaction.
 * The presenter flags replaceTabsWhenReloadNeeded and catalogFolder are read by getFragment and
 * reset by showFragment, so the order of those two calls matters.
 */
package ru.evlaria.clients.brand.presentation.main.presentation.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.cancellable
import ru.evlaria.clients.brand.R
import ru.evlaria.clients.brand.application.MainPlugin
import ru.evlaria.clients.brand.databinding.BrandMainFragmentBinding
import ru.evlaria.clients.brand.presentation.main.contract.MainDependency
import ru.evlaria.clients.brand.presentation.main.contract.MainViewContract
import ru.evlaria.clients.brand.presentation.main.di.view.DaggerMainViewComponent
import ru.evlaria.clients.brand.presentation.main.di.view.MainViewComponent
import ru.evlaria.clients.brand.presentation.main.navigation.NavigationTab
import ru.evlaria.clients.brand.presentation.main.presentation.presenter.MainPresenter
import ru.obnera.application.presentation.intent.SabyClientsClickThresholdManager
import ru.obnera.application.presentation.intent.SabyClientsMainFragment
import ru.obnera.design.view.SabyClientsViewUtils
import ru.obnera.models.model.CompanyType
import ru.obnera.models.model.company_config.CompanyNavigationModuleType
import ru.gardetra.brands.declaration.purchase_list.PurchaseListParams
import ru.gardetra.sbis.base_components.fragment.StatusBarColorKeeper
import ru.gardetra.sbis.common.generated.BnpCounter
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.communicator.declaration.communicator_support_channel_list.SabyGetOpenChatsParams
import ru.gardetra.sbis.counter_provider.CountersRepository
import ru.gardetra.sbis.design.navigation.view.model.NavigationCounters
import ru.gardetra.sbis.design.navigation.view.view.NavView
import ru.gardetra.sbis.design.navigation.view.view.tabmenu.TabNavView
import ru.gardetra.sbis.design.stubview.ResourceImageStubContent
import ru.gardetra.sbis.design.utils.insets.DefaultViewInsetDelegateParams
import ru.gardetra.sbis.design.utils.insets.IndentType
import ru.gardetra.sbis.design.utils.insets.Position
import ru.gardetra.sbis.design.utils.insets.ViewToAddInset
import ru.gardetra.sbis.design.view_ext.round_corner.setRoundedOutlineProvider
import ru.gardetra.sbis.mvi_extension.router.fragment.allowPopBackStack
import ru.gardetra.sbis.pushnotification.di.PushNotificationComponentProvider
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.viper.helper.FragmentResultDelegateContract
import ru.gardetra.sbis.viper.helper.FragmentResultDelegateImpl
import ru.gardetra.sbis.viper.ui.SabyClientsListView
import ru.obnera.design.R as sabyClientsDesignR
import ru.gardetra.brands.company_details.R as companyDetailsR

/**
 * Acts both as the MVP view for MainPresenter and as the view side of the fragment-result
 * delegate; the presenter reaches this second role through attachDelegateView.
 */
class MainFragment :
    SabyClientsMainFragment<NavigationTab, MainViewContract.View, MainViewContract.Presenter>(),
    MainViewContract.View, FragmentResultDelegateContract.View {

    companion object {
        fun newInstance(): MainFragment {
            return MainFragment()
        }

        /**
         * setupNavMenu matches this against BnpCounter.name, and only the counter with this exact
         * name drives the CHAT badge and the unread dot on the menu button.
         */
        private const val CHATS_COUNTER_NAME: String = "sabybrandSupport"

        /** Вкладки каталога заказа, которые нужно пересоздавать. */
        private val CATALOG_TABS = listOf(
            NavigationTab.ORDER_MENU,
            NavigationTab.ORDER_CATALOG,
            NavigationTab.ORDER_SERVICES,
            NavigationTab.ORDER_DELIVERY
        )
    }

    //region Поля
    override var mainContainerViewId: Int = R.id.brand_main_fragment_main_container
    override var contentViewId: Int = ru.gardetra.sbis.common.R.id.overlay_container
    /**
     * Each view is read from the current binding on every access, so each access must happen
     * while a view exists.
     */
    override val bottomNavigationView: TabNavView get() = binding.brandMainFragmentBottomNavigation
    override val navigationMenu: NavView get() = binding.brandMainFragmentNavigationMenu
    override val drawerLayout: DrawerLayout get() = binding.brandMainFragmentDrawerLayout
    /**
     * Counts taps on the header logo and repeated taps on COMPANY_ABOUT, but only while
     * settingsButtonInitialized is false.
     */
    override val clickThresholdManager: SabyClientsClickThresholdManager by lazy { component.getClickThresholdManager() }
    /**
     * initBottomNavigation sets this from the company type; getFragment uses its label for the
     * purchase summary and falls back to the shop purchases string while it is null.
     */
    override var currentPurchasesTab: NavigationTab? = null
    /**
     * Stays 0 in accordion mode; otherwise it takes the bottom bar height measured at the moment
     * initBottomNavigation runs.
     */
    override var bottomNavigationHeight: Int = 0
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter below throws
     * outside that window.
     */
    private var _binding: BrandMainFragmentBinding? = null

    /**
     * Built on first access; because of requireContext(), that first access must happen while the
     * fragment is attached. hasAutotestHost is true when the activity intent carries the
     * SBIS_AUTOTEST_HOST extra.
     */
    private val component: MainViewComponent by lazy {
        DaggerMainViewComponent
            .builder()
            .component(MainPlugin.singletonComponent)
            .androidComponent(this)
            .pushCenter(
                PushNotificationComponentProvider.get(
                    requireContext()
                ).getPushCenter()
            )
            .hasAutotestHost(activity?.intent?.getStringExtra("SBIS_AUTOTEST_HOST") != null)
            .build()
    }

    /**
     * Assigned in onCreate; getFragment reads it, so no tab may be shown before onCreate has run.
     */
    private lateinit var dependency: MainDependency
    private lateinit var loginInterface: LoginInterface

    private val counters: CountersRepository by lazy {
        component.getCountersRepository()
    }
    /**
     * setResultListener at the end of the class forwards to this delegate.
     */
    private val resultDelegate = FragmentResultDelegateImpl()
    /**
     * Becomes true in initSettingsButton; after that, logo and repeated-tab taps stop feeding
     * clickThresholdManager, and the settings button may appear on COMPANY_ABOUT.
     */
    private var settingsButtonInitialized = false
    /**
     * Holds the counter collection started by setupNavMenu so it can be cancelled when the user is
     * not authorized.
     */
    private var countersJob: Job? = null

    /**
     * Selecting one of these tabs while unauthorized asks the presenter for the authorization
     * panel instead of switching tabs.
     */
    override var tabsRequiredAuthorization = listOf(
        NavigationTab.PURCHASES,
        NavigationTab.SALON_PURCHASES,
        NavigationTab.RESTAURANT_PURCHASES,
        NavigationTab.CHAT,
        NavigationTab.PROFILE,
        NavigationTab.SIGN_IN
    )
    /**
     * Last fallback for the first selection in initBottomNavigation, used when there is neither an
     * autotest tab nor a saved current tab.
     */
    override var defaultNavTab = NavigationTab.COMPANY_ABOUT

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, for
     * example from a late callback.
     */
    private val binding: BrandMainFragmentBinding
        get() = _binding!!

    private val settingsButton: Button
        get() = binding.brandMainFragmentHostSpinner

    //endregion

    private fun getFragment(selected: NavigationTab, tag: String): Fragment {
        // A recreated fragment is built here but not added yet; when catalogFolder or the replace
        // flag is set, showFragment removes the old fragment under the same tab in the same
        // transaction. Example: catalogFolder is set and ORDER_CATALOG is selected, so a new chips
        // fragment replaces the existing one.
        var fragment = when {
            needRecreateFragment(selected) -> null
            else -> findFragmentByTag(tag)
        }
        if (fragment == null) {
            fragment = when (selected) {
                // companyParams!! throws if the presenter has no company parameters yet.
                NavigationTab.COMPANY_ABOUT ->
                    dependency.getCompanyDetailsFragment(presenter.companyParams!!, presenter.hasAccordion)

                // All three purchase tabs share one factory; only the summary label differs, taken
                // from currentPurchasesTab.
                NavigationTab.PURCHASES, NavigationTab.SALON_PURCHASES, NavigationTab.RESTAURANT_PURCHASES ->
                    dependency.getPurchaseListFragment(
                        PurchaseListParams(
                            sppUuid = presenter.sppUuid,
                            parentCompanyId = presenter.companyModel.legalInfo.parentCompanyId,
                            hasAccordion = presenter.hasAccordion,
                            companyInn = presenter.companyModel.legalInfo.inn,
                            clientId = presenter.companyModel.clientId,
                            salePointId = presenter.companyModel.salePointId,
                            summaryTextResId = currentPurchasesTab?.navViewLabelId
                                ?: R.string.brand_navigation_shop_purchases
                        )
                    )

                // The company's socialGroupUuid is passed as the chat list's sppUuid; the bot
                // button is off and public channels are on.
                NavigationTab.CHAT ->
                    dependency.createSabyGetChatsListHostFragment(
                        sabyGetOpenChatsParams = SabyGetOpenChatsParams(
                            showCreateBotButton = false,
                            showPublicChannels = true,
                            sppUuid = presenter.companyModel.socialGroupUuid,
                            hasAccordion = presenter.hasAccordion
                        )
                    )

                NavigationTab.PROFILE, NavigationTab.SIGN_IN ->
                    dependency.getSabyClientsSettingsHostFragment(presenter.hasAccordion)

                // The menu, catalog and services tabs all use chipsCatalogParams, while delivery
                // uses chipsDeliveryParams; the !! throws if the factory returns null.
                NavigationTab.ORDER_MENU, NavigationTab.ORDER_CATALOG, NavigationTab.ORDER_SERVICES ->
                    dependency.getChipsMenuFragment(presenter.chipsCatalogParams)!!

                NavigationTab.ORDER_DELIVERY ->
                    dependency.getChipsMenuFragment(presenter.chipsDeliveryParams)!!
            }
        }
        return fragment
    }

    /**
     * Copies name and both counters; the fourth value is always 0.
     */
    private fun BnpCounter.map(): NavigationCounters =
        NavigationCounters(name, unreadCounter, unviewedCounter, 0)

    /** @SelfDocumented */
    private fun needRecreateFragment(selected: NavigationTab): Boolean {
        // при необходимости замены вкладок пересоздаются все фрагменты
        return if (presenter.replaceTabsWhenReloadNeeded) {
            // Example: with this flag false and catalogFolder set, selecting ORDER_DELIVERY
            // recreates its fragment, but selecting CHAT reuses the fragment already found by tag.
            true
        } else {
            // если сделан переход в каталог, то только для вкладок каталога пересоздается фрагмент
            presenter.catalogFolder != null && CATALOG_TABS.contains(selected)
        }
    }

    /**
     * The result depends on whether the user is authorized. If authorized, the chat, profile and
     * sign-in items are rebuilt, CHAT is added only when the company has a chat, and counters are
     * collected. If not, the badge is hidden, collection is cancelled and all counters are
     * cleared.
     */
    private fun setupNavMenu() {
        if (presenter.isAuthorized()) {
            getNavAdapter()?.run {
                // вкладки чата и профиля добавляются заново в нужном составе
                remove(NavigationTab.CHAT)
                remove(NavigationTab.PROFILE)
                remove(NavigationTab.SIGN_IN)
                if (presenter.companyModel.hasChat || presenter.hasChatUuid) {
                    add(NavigationTab.CHAT, null)
                }
                add(NavigationTab.PROFILE, null)
                add(NavigationTab.SIGN_IN, null)
            }
            // подписка на счетчики чатов
            countersJob = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                counters.counters.cancellable().collect { counterList ->
                    val chatsCounter = counterList.firstOrNull { it.name == CHATS_COUNTER_NAME }?.map()
                    getNavAdapter()?.updateCounters(
                        chatsCounter?.let { mapOf(NavigationTab.CHAT to it) }.orEmpty()
                    )
                    binding.brandMainFragmentNavMenuButtonUnreadCount.isVisible = chatsCounter != null
                }
            }
        } else {
            binding.brandMainFragmentNavMenuButtonUnreadCount.isVisible = false
            // Cancelling stops the badge from being shown again by a later emission after logout.
            countersJob?.cancel()
            getNavAdapter()?.updateCounters(emptyMap())
        }
    }

    override fun setLoadingProgressVisible(isVisible: Boolean) {
        binding.brandMainFragmentProgressBar.isVisible = isVisible
    }

    override fun setupAdapterItems() {
        // Adds every enum tab; initBottomNavigation then decides which ones are shown or hidden.
        getNavAdapter()?.run { //добавление всех вкладок, видимость задается в initBottomNavigation
            NavigationTab.values().forEach { add(it, null) }
        }
    }

    override fun showNetworkStub() {
        binding.brandMainFragmentStub.isVisible = true
        // The stub's refresh action calls presenter.refreshPage directly.
        binding.brandMainFragmentStub.setContent(
            SabyClientsListView.getStubContent(
                ResourceProvider(requireContext()),
                noNetworkText = sabyClientsDesignR.string.obnera_design_network_error_stub_no_network_text,
                lostConnectionText = sabyClientsDesignR.string.obnera_design_network_error_stub_lost_connection_text,
                actions = mapOf(
                    sabyClientsDesignR.string.obnera_design_network_error_stub_refresh_page_text to
                            presenter::refreshPage
                )
            )
        )
    }

    override fun hideStub() { binding.brandMainFragmentStub.isVisible = false }

    override fun showCompanyNotFoundStub() {
        binding.brandMainFragmentStub.isVisible = true
        // Shown when the company is not published, with the unpublished image, title and subtitle
        // from the company details module.
        binding.brandMainFragmentStub.setContent(
            ResourceImageStubContent(
                companyDetailsR.drawable.company_not_published,
                companyDetailsR.string.company_details_unpublished_title,
                companyDetailsR.string.company_details_unpublished_subtitle
            )
        )
    }

    override fun initHostView() {
        initSettingsButton()
    }

    override fun initNavigation() {
        super.initNavigation()
        // открывает левое меню (drawerLayout) при нажатии на бутерброд кнопки
        binding.brandMainFragmentNavMenuButton.setOnClickListener {
            binding.brandMainFragmentDrawerLayout.open()
        }
        binding.brandMainFragmentBottomNavigation.setPinned(true)
        binding.brandMainFragmentNavigationMenu.header?.run {
            // The params are reassigned rather than only changed, so the header applies the new
            // WRAP_CONTENT height.
            layoutParams = layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // логотип компании в шапке меню
            findViewById<AppCompatImageView>(R.id.brand_logo).apply {
                setOnClickListener {
                    // нажатия учитываются, только пока кнопка настроек не инициализирована
                    if (!settingsButtonInitialized) {
                        clickThresholdManager.click()
                    }
                }
                // Rounds the logo outline with a 27dp radius.
                setRoundedOutlineProvider(SabyClientsViewUtils.getDp(27))
            }
        }
    }

    /**
     * Called from initHostView; it makes the button visible, routes its clicks to the presenter's
     * debug settings and sets the flag that stops tap counting.
     */
    override fun initSettingsButton() {
        settingsButton.isVisible = true
        settingsButton.setOnClickListener { presenter.showDebugSettingsFragment() }
        settingsButtonInitialized = true
    }

    override fun inject() {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both lookups happen before the view exists, so getFragment can rely on dependency being
        // set.
        dependency = component.getDependency()
        loginInterface = component.getLoginInterface()
        // Registers this fragment as the delegate view that receives fragment results through the
        // presenter.
        presenter.attachDelegateView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = BrandMainFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the binding stops holding destroyed views; the binding getter
        // throws from here until the next onCreateView.
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the selected tab before super so it is written into the same saved state; a null
        // tab is stored as null.
        outState.putSerializable("android:mainfragment:CURRENT_SELECTED_NAV_TAB_TAG", currentSelectedNavTab)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // The presenter can navigate only between onStart and onStop, because its router proxy
        // holds a router only in that window.
        presenter.routerProxy.setRouter(component.getRouter())
    }

    override fun onStop() {
        // Cleared before super.onStop, so navigation attempts after this point do not reach the
        // stopped fragment's router.
        presenter.routerProxy.setRouter(null)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initBottomNavigation clears this flag, so a recreated view skips this call unless the
        // presenter sets the flag again.
        if (presenter.initBottomNavigationAvailable) {
            initBottomNavigation(
                presenter.companyModel.type,
                presenter.companyModel.socialGroupUuid,
                presenter.config.navigationModules
            )
        }
        // The settings button and the nav menu button container get a top margin, the stub gets
        // top padding and the root gets bottom padding for system insets.
        val viewsToAddInset = mutableListOf(
            ViewToAddInset(settingsButton, listOf(IndentType.MARGIN to Position.TOP)),
            ViewToAddInset(binding.brandMainFragmentStub, listOf(IndentType.PADDING to Position.TOP)),
            ViewToAddInset(requireView(), listOf(IndentType.PADDING to Position.BOTTOM)),
            ViewToAddInset(
                binding.brandMainFragmentNavMenuButtonContainer,
                listOf(IndentType.MARGIN to Position.TOP)
            )
        )
        // The drawer header is optional; it gets top padding only when present.
        binding.brandMainFragmentNavigationMenu.header?.let {
            viewsToAddInset.add(ViewToAddInset(it, listOf(IndentType.PADDING to Position.TOP)))
        }
        val defaultViewInsetDelegateParams = DefaultViewInsetDelegateParams(viewsToAddInset)
        initInsetListener(defaultViewInsetDelegateParams)
        // Results under either key are delivered to the presenter as callback.
        setResultListener(
            presenter,
            listOf(BrandSettingsFragment.SETTINGS_RESULT_KEY, "COMPANY_DETAILS_HOST_RESULT_KEY")
        )
    }

    /**
     * With back-stack popping allowed, the last fragment in the list is returned, which may differ
     * from the selected tab; otherwise the selected tab's fragment is looked up by its tag.
     */
    override fun FragmentManager.getLastFragment(fragments: List<Fragment>): Fragment? =
        if (allowPopBackStack()) {
            // Очередное (при наличии бэкстека может отличаться от выбранной вкладки)
            fragments.lastOrNull()
        } else {
            // Выбранное
            val fragmentId = fragmentTagName(currentSelectedNavTab)
            findFragmentByTag(fragmentId)
        }

    override fun executeOnNewIntent(intent: Intent) = when {
        // Intents with the RELOAD_MAIN_FRAGMENT category reload data through the presenter; all
        // other intents go to the base class.
        intent.hasCategory(MainPresenter.RELOAD_MAIN_FRAGMENT) ->
            with(presenter) { reloadData(intent, requireActivity()) }

        else ->
            super.executeOnNewIntent(intent)
    }

    /**
     * Инициализировать нижнее меню навигации.
     *
     * @param type тип компании.
     * @param socialGroupUuid СПП компании.
     * @param navigationModules модули навигации, определяющие видимость вкладок.
     */
    override fun initBottomNavigation(
        type: CompanyType,
        socialGroupUuid: UUID,
        navigationModules: List<CompanyNavigationModuleType>
    ) {
        val companyModel = presenter.companyModel
        //--- вкладка "Обложка"/"Меню"/"Ассортимент" ---
        val hasCatalog = navigationModules.contains(CompanyNavigationModuleType.CATALOG)
        //--- вкладки покупок ---
        val hasOrder = navigationModules.contains(CompanyNavigationModuleType.ORDERS)
        // Restaurants get ORDER_MENU, salons ORDER_SERVICES and every other type ORDER_CATALOG,
        // and each type sets its matching purchases tab. Example: a SALON with CATALOG but without
        // ORDERS shows ORDER_SERVICES and hides SALON_PURCHASES.
        var itemToShow: NavigationTab? = when (companyModel.type) {
            CompanyType.RESTAURANT -> {
                currentPurchasesTab = NavigationTab.RESTAURANT_PURCHASES
                NavigationTab.ORDER_MENU
            }
            CompanyType.SALON -> {
                currentPurchasesTab = NavigationTab.SALON_PURCHASES
                NavigationTab.ORDER_SERVICES
            }
            else -> {
                currentPurchasesTab = NavigationTab.PURCHASES
                NavigationTab.ORDER_CATALOG
            }
        }
        // Without the CATALOG module none of the three order tabs is shown, although
        // currentPurchasesTab stays set.
        if (!hasCatalog) {
            itemToShow = null
        }
        //---------------------------------

        setupNavMenu()

        // Cleared here so a recreated view does not run this setup again.
        presenter.initBottomNavigationAvailable = false
        // The first selection prefers the autotest tab, then the saved current tab, then
        // defaultNavTab.
        setSelectedNavTab(getAutoTestsSelectedNavTab() ?: currentSelectedNavTab ?: defaultNavTab)

        //--- вкладка "Чат" ---
        val hasChat = companyModel.hasChat || presenter.hasChatUuid
        // Both conditions are required: the company must have a chat (by model or chat uuid) and
        // the CHATS module must be enabled.
        if (hasChat && navigationModules.contains(CompanyNavigationModuleType.CHATS)) {
            showItem(NavigationTab.CHAT)
        } else {
            hideItem(NavigationTab.CHAT)
        }

        //--- вкладка "Профиль" ---
        if (presenter.isAuthorized()) {
            showItem(NavigationTab.PROFILE)
            hideItem(NavigationTab.SIGN_IN)
        } else {
            showItem(NavigationTab.SIGN_IN)
            hideItem(NavigationTab.PROFILE)
        }
        if (navigationModules.contains(CompanyNavigationModuleType.DELIVERY)) {
            showItem(NavigationTab.ORDER_DELIVERY)
        } else {
            hideItem(NavigationTab.ORDER_DELIVERY)
        }

        for (tab in listOf(NavigationTab.ORDER_MENU, NavigationTab.ORDER_CATALOG, NavigationTab.ORDER_SERVICES)) {
            // At most one of the three order tabs is visible, namely the one chosen from the
            // company type.
            if (itemToShow == tab) {
                showItem(tab)
            } else {
                hideItem(tab)
            }
        }

        for (tab in listOf(
            NavigationTab.PURCHASES,
            NavigationTab.RESTAURANT_PURCHASES,
            NavigationTab.SALON_PURCHASES
        )) {
            // Only the purchases tab matching the company type is shown, and only with the ORDERS
            // module.
            if (currentPurchasesTab == tab && hasOrder) {
                showItem(tab)
            } else {
                hideItem(tab)
            }
        }
        // В режиме аккордеона вместо нижнего меню используется боковое
        val withAccordion = presenter.hasAccordion
        // In accordion mode the bottom bar is hidden with zero height, the drawer is unlocked and
        // the menu button is shown; otherwise the drawer stays locked closed.
        bottomNavigationHeight =
            if (withAccordion) 0 else binding.brandMainFragmentBottomNavigation.height
        binding.brandMainFragmentBottomNavigation.isVisible = !withAccordion
        binding.brandMainFragmentDrawerLayout.setDrawerLockMode(
            if (withAccordion) DrawerLayout.LOCK_MODE_UNLOCKED
            else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        )
        binding.brandMainFragmentNavMenuButton.isVisible = withAccordion
    }

    override fun onNavigationTabSelected(selected: NavigationTab) {
        // The settings button appears only on COMPANY_ABOUT, and only after initSettingsButton has
        // run.
        settingsButton.isVisible = selected == NavigationTab.COMPANY_ABOUT && settingsButtonInitialized
        // The branch order matters. A repeated COMPANY_ABOUT tap counts toward the threshold, any
        // other repeated tap does nothing, and an unauthorized protected tab asks for
        // authorization. When replaceTabsWhenReloadNeeded is set, even a repeated tap falls
        // through to the last branch and rebuilds the tab.
        when {
            // Повторное нажатие на вкладку компании - учитывается нажатие для показа кнопки настроек
            (currentSelectedNavTab == selected
                    && selected == NavigationTab.COMPANY_ABOUT
                    && !presenter.replaceTabsWhenReloadNeeded) ->
                if (!settingsButtonInitialized) {
                    clickThresholdManager.click()
                }

            // Повторное нажатие на уже выбранную вкладку ничего не делает
            (currentSelectedNavTab == selected && !presenter.replaceTabsWhenReloadNeeded) -> Unit

            tabsRequiredAuthorization.contains(selected) && !presenter.isAuthorized() ->
                presenter.requestAuthorizationPanel(selected)

            // Переключение на вкладку - показ её фрагмента
            else -> {
                // The old fragment is looked up before currentSelectedNavTab changes, because its
                // tag is derived from the current tab.
                val oldFragment = findFragmentByTag(fragmentTagName(currentSelectedNavTab))
                currentSelectedNavTab = selected
                val fragmentTag = fragmentTagName(currentSelectedNavTab)
                // getFragment runs before showFragment resets the presenter flags, so the recreate
                // decision still sees them.
                showFragment(getFragment(selected, fragmentTag), oldFragment, fragmentTag)
                // Pending push data for the newly shown tab is cancelled after the switch.
                presenter.cancelPushData(selected)
            }
        }
    }

    private fun showFragment(nextFragment: Fragment, previousFragment: Fragment?, tag: String) {
        // Does nothing when the fragment is detached from its activity; otherwise all changes
        // below go into one transaction of the activity's fragment manager.
        activity?.run {
            val fm = supportFragmentManager
            // The light status bar stays on unless the next fragment is a StatusBarColorKeeper
            // reporting false.
            requestToChangeStatusBarLightMode(
                activity = requireActivity(),
                enabled = (nextFragment as? StatusBarColorKeeper)?.isStatusBarLightMode != false
            )
            val trans = fm.beginTransaction()
            // скрываем предыдущий выбранный фрагмент
            trans.hidePreviousFragment(previousFragment)

            // предыдущий фрагмент переводится в STARTED
            if (previousFragment != null) {
                // Capping the hidden tab at STARTED and raising the next one to RESUMED keeps only
                // the visible tab resumed.
                trans.run { setMaxLifecycle(previousFragment, Lifecycle.State.STARTED) }
            }

            // убираем фрагменты после разлогина
            removeFragmentsAfterLogout(
                transaction = trans,
                oldFragment = previousFragment,
                profileTabTag = getFullTagName(NavigationTab.PROFILE)
            )

            // при необходимости замены вкладок авторизованного пользователя убираются фрагменты с покупками и чатом
            if (presenter.replaceTabsWhenReloadNeeded && presenter.isAuthorized()) {
                fm.findFragmentByTag(getFullTagName(NavigationTab.PURCHASES))?.let { trans.remove(it) }
                fm.findFragmentByTag(getFullTagName(NavigationTab.RESTAURANT_PURCHASES))
                    ?.let { trans.remove(it) }
                fm.findFragmentByTag(getFullTagName(NavigationTab.SALON_PURCHASES))
                    ?.let { trans.remove(it) }
                fm.findFragmentByTag(getFullTagName(NavigationTab.CHAT))?.let { trans.remove(it) }
            }
            // при замене вкладок или переходе в каталог убираются вкладки каталога заказа, чтобы загрузить их заново
            if (presenter.replaceTabsWhenReloadNeeded || presenter.catalogFolder != null) {
                fm.findFragmentByTag(getFullTagName(NavigationTab.ORDER_MENU))?.let { trans.remove(it) }
                fm.findFragmentByTag(getFullTagName(NavigationTab.ORDER_CATALOG))?.let { trans.remove(it) }
                fm.findFragmentByTag(getFullTagName(NavigationTab.ORDER_SERVICES))?.let { trans.remove(it) }
                fm.findFragmentByTag(getFullTagName(NavigationTab.ORDER_DELIVERY))?.let { trans.remove(it) }
                // сбрасываем папку каталога
                presenter.catalogFolder = null
            }
            // The replace flag is single-use: after the company tab is removed it is reset, so
            // later selections reuse fragments.
            if (presenter.replaceTabsWhenReloadNeeded) {
                val oldFragmentTab = fm.findFragmentByTag(getFullTagName(NavigationTab.COMPANY_ABOUT))
                oldFragmentTab?.let { trans.remove(it) }
                presenter.replaceTabsWhenReloadNeeded = false
            }

            // A reused fragment is only shown; a new one is added under the tab's tag so
            // findFragmentByTag can find it later.
            if (nextFragment.isAdded) {
                trans.show(nextFragment)
            } else {
                trans.add(mainContainerViewId, nextFragment, tag)
            }
            trans.run { setMaxLifecycle(nextFragment, Lifecycle.State.RESUMED) }

            // commit is asynchronous, so the fragment manager does not reflect the change until
            // the transaction runs.
            trans.commit()
        }
    }

    override fun Fragment.setResultListener(
        callback: FragmentResultDelegateContract.Presenter,
        resultKeyList: List<String>
    ) {
        // Calls the delegate's extension with this fragment as receiver, so results for the listed
        // keys reach the callback.
        with(resultDelegate) { this@setResultListener.setResultListener(callback, resultKeyList) }
    }
}
