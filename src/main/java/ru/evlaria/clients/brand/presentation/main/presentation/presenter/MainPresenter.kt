/*
 * Runs the main screen of the brand app. It loads the company and its configuration for the
 * current stand, picks which company identifiers to use from shared preferences, and turns
 * intents, deep links, pushes and fragment results into selected navigation tabs and router
 * screens. At construction it subscribes to intent changes and to the stand. The stand lookup
 * calls updateIdSpp and then loadCompany, whose success handler fills companyModel and config,
 * builds default companyParams and chatParams, and then starts the bottom navigation. Shared
 * preferences keep the chosen company id, a numeric saved id, the chain-chooser flag, the company
 * type and a custom id across activity recreation, and many actions write them before calling
 * recreateActivity. companyModel and config are lateinit, so members that read them directly need
 * a successful loadCompany first.
 */
package ru.evlaria.clients.brand.presentation.main.presentation.presenter

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import io.reactivex.disposables.SerialDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import java.util.concurrent.TimeUnit
import ru.evlaria.clients.brand.R
import ru.evlaria.clients.brand.presentation.main.contract.MainInteractor
import ru.evlaria.clients.brand.presentation.main.contract.MainRouter
import ru.evlaria.clients.brand.presentation.main.contract.MainViewContract
import ru.evlaria.clients.brand.presentation.main.navigation.NavigationTab
import ru.evlaria.clients.brand.presentation.main.navigation.getNavigationTabByName
import ru.evlaria.clients.brand.presentation.main.navigation.map
import ru.evlaria.clients.brand.presentation.main.presentation.view.BrandSettingsFragment
import ru.evlaria.clients.brand.presentation.main.presentation.view.BrandSppUuidConfig
import ru.evlaria.clients.common.generated.CloudRespondStatusCode
import ru.obnera.application.presentation.intent.SabyClientsIntentDataPresenter
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuParams
import ru.obnera.declaration.feature.company_chain_chooser.ui.CompanyChainChooserParams
import ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsParamBy
import ru.obnera.declaration.feature.presto_table.ui.PrestoTableOrderParams
import ru.obnera.domain.company.command.CompanyCommandWrapper
import ru.obnera.domain.utils.feature.AppNetworkService
import ru.obnera.models.model.CatalogType
import ru.obnera.models.model.City
import ru.obnera.models.model.CloudStandType
import ru.obnera.models.model.CollapsedMenuSelectionType
import ru.obnera.models.model.Company
import ru.obnera.models.model.CompanyType
import ru.obnera.models.model.OrderFlowType
import ru.obnera.models.model.company_config.CompanyConfig
import ru.obnera.models.model.company_config.CompanyNavigationType
import ru.obnera.models.model.company_config.CompanyWidgetSettings
import ru.obnera.models.model.company_config.CompanyWidgetType
import ru.obnera.models.model.isCreatingOrderAvailable
import ru.obnera.models.model.map
import ru.obnera.models.model.order_from_table.TableQrInfo
import ru.obnera.models.model.toOrderFlowType
import ru.obnera.push.subscriber.controller.model.chat.ChatTransferModel
import ru.gardetra.brands.company_details.contract.CompanyDetailsHostResult
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.application_tools.DebugTools
import ru.gardetra.sbis.barcode_decl.barcodereader.ManualInputStrategy
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common.util.isNotNil
import ru.gardetra.sbis.common.util.isNullOrNil
import ru.gardetra.sbis.common.util.toUuid
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListPriceType
import ru.gardetra.sbis.communication_decl.crm.CRMConsultationCase
import ru.gardetra.sbis.communication_decl.crm.CRMConsultationCreationParams
import ru.gardetra.sbis.communication_decl.crm.CRMConsultationOpenParams
import ru.gardetra.sbis.communication_decl.crm.CRMConsultationParams
import ru.gardetra.sbis.communicator.declaration.communicator_support_channel_list.SabyGetOpenChatsParams
import ru.gardetra.sbis.login.obnera.auth.util.autotest.AutotestIntentHandler
import ru.gardetra.sbis.network_native.httpclient.Server
import ru.gardetra.sbis.news.push.NewsContentCategory
import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.pushnotification.PushType
import ru.gardetra.sbis.pushnotification.center.PushCenter
import ru.gardetra.sbis.toolbox_decl.linkopener.LinkPreview
import ru.gardetra.sbis.toolbox_decl.linkopener.OpenLinkController
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import ru.gardetra.sbis.viper.informer.GlobalInformerInterface
import timber.log.Timber

/**
 * Default implementation of the [MainViewContract.Presenter].
 *
 * @param appNetworkService            сервис для получения информации о доступности сети.
 * @param routerProxy                  роутер.
 * @param interactor                   интерактор.
 * @param standTypeSubject             источник стенда.
 * @param hasAutotestHost              признак того, что был подключен хост для автотестов.
 * @param isTablet                     признак устройства планшет.
 * @param cityChooserCityEvent         источник выбранного города.
 * @param chatCounterEvent             эвент пересылки счетчика чата между презентером главной и большой кнопки.
 */
class MainPresenter(
    private val appNetworkService: AppNetworkService,
    override val routerProxy: RouterProxy<MainRouter>,
    private val interactor: MainInteractor,
    resourceProvider: ResourceProvider,
    private val standTypeSubject: BehaviorSubject<CloudStandType>,
    intentChangeEvent: BehaviorSubject<Intent>,
    private val chatCounterEvent: BehaviorSubject<Int>,
    private val pushCenter: PushCenter,
    autotestIntentHandler: AutotestIntentHandler,
    private val sharedPreferences: SharedPreferences,
    openLinkController: OpenLinkController,
    private val hasAutotestHost: Boolean,
    private val isTablet: Boolean,
    globalInformerInterface: GlobalInformerInterface,
    private val cityChooserCityEvent: PublishSubject<City>,
) : SabyClientsIntentDataPresenter<MainInteractor, NavigationTab, MainRouter, MainViewContract.View>(
    interactor,
    routerProxy,
    pushCenter,
    autotestIntentHandler,
    openLinkController,
    globalInformerInterface,
    resourceProvider
), MainViewContract.Presenter {

    /** @SelfDocumented */
    override lateinit var companyModel: Company

    /** @SelfDocumented */
    override lateinit var config: CompanyConfig

    /** @SelfDocumented */
    override var hasAccordion = false

    /** @SelfDocumented */
    override var hasChatUuid = false

    /** @SelfDocumented */
    override var chatParams: CRMConsultationParams? = null

    /** @SelfDocumented */
    override var catalogFolder: CollapsedMenuSelectionType? = null

    /** @SelfDocumented */
    override var companyParams: CompanyDetailsParamBy? = null

    /** @SelfDocumented */
    override var initBottomNavigationAvailable = false

    /**
     * Set to true by reloadData and by requireChangeScreenAfterLoginEvent, and recomputed by
     * toCompanyDetails each time it runs.
     */
    override var replaceTabsWhenReloadNeeded = false

    /**
     * Handle returned by the stand-change callback registration; null until that registration
     * emits. attachView enables it, detachView disables it and onDestroy drops it.
     */
    private var standChangedSubscription: Subscription? = null

    internal var chainChooserParams: CompanyChainChooserParams? = null

    /**
     * Id of the city picked in the city chooser; stays empty until subscribeCityChooserEvent
     * receives a city.
     */
    internal var cityId: String = ""

    /** Текущий стенд. */
    override var standType = CloudStandType.PROD

    /**
     * Each SerialDisposable holds only its latest subscription: setting a new one disposes the
     * previous one, so repeated chat lookups, price checks or city subscriptions replace each
     * other instead of piling up.
     */
    private val chatDisposer = SerialDisposable()
    private val priceSettingsDisposer = SerialDisposable()
    private val cityChooserDisposer = SerialDisposable()

    override fun attachView(view: MainViewContract.View) {
        super.attachView(view)
        subscribeAppNetworkService()
        subscribeReviewUnavailableService()
        // Re-enables the stand callback that detachView turned off, so stand switches are handled
        // only while a view is attached.
        standChangedSubscription?.enable()
    }

    override fun onStartIntent(activity: FragmentActivity) {
        super.onStartIntent(activity)
        // The launching intent is prechecked only after the base class has finished its own start
        // handling.
        precheckIntentData(activity.intent)
    }

    /**
     * Runs at construction, before any view is attached. intentChangeEvent is a BehaviorSubject,
     * so the latest intent is replayed on subscribe; it reaches the view only if one is attached
     * at that moment, otherwise it is dropped.
     */
    init {
        disposer += intentChangeEvent.subscribe { intent ->
            getView()?.executeOnNewIntent(intent)
        }
        // Starts the first stand lookup, which leads to the first company load.
        setStandChangedCallback()
    }

    /**
     * Подписаться на выбор города и сверить настройки цен выбранного города для цепочки компаний.
     */
    private fun subscribeCityChooserEvent() {
        // take(1) handles only the first city chosen after subscribing, and cityChooserDisposer
        // cancels any earlier pending subscription when loadCompany calls this again.
        cityChooserCityEvent
            .take(1)
            .subscribe { city ->
                cityId = city.id
                // Compares the chosen city's price settings with those of the chain's parent
                // company; only when they differ is the activity recreated so the company is
                // loaded again under the new city.
                priceSettingsDisposer.set(
                    interactor.isEqualPriceSettings(cityId, companyModel.legalInfo.parentCompanyId)
                        .take(1)
                        .subscribe { (isEqual, _) ->
                            if (!isEqual) {
                                recreateActivity()
                            }
                        }
                )
            }
            .let(cityChooserDisposer::set)
    }

    /**
     * Main-type links need no extra work here; the company is already loaded by the stand flow.
     */
    override fun processMainType() = Unit

    /**
     * Company links always force a reload of the details screen, even when that tab is already
     * open.
     */
    override fun processCompanyType(companyUuid: UUID, companyAlias: String) {
        toCompanyDetails(
            companyUuid = companyUuid,
            companyAlias = companyAlias,
            forceReload = true,
        )
    }

    /**
     * The intent is not read: the company id is refreshed and the company loaded from preferences.
     */
    override fun processIdSpp(intent: Intent) {
        updateIdSpp { loadCompany() }
    }

    override fun processQrTableType(
        params: HashMap<String, String>,
        companyUuid: UUID,
        codeUuid: UUID,
        hallId: Int,
        tableId: Int
    ) {
        // Only the code uuid and the table coordinates are used; the raw params map is ignored.
        toPrestoTableOrder(codeUuid, TableQrInfo(companyUuid, hallId, tableId))
    }

    /**
     * Category, city and news links are accepted but do nothing in this presenter.
     */
    override fun processCategory(params: HashMap<String, String>) = Unit

    override fun setCityByAlias(alias: String, actionOnSuccess: () -> Unit) = Unit

    override fun processCityType(params: HashMap<String, String>) = Unit

    override fun setNewsTab() = Unit

    override fun processAutoTests(intent: Intent) {
        // A missing extra becomes an empty string, which skips the write below.
        val sppUuid = intent.getStringExtra(SBIS_AUTOTEST_BRAND_CUSTOM_SPP_UUID) ?: ""
        if (sppUuid.isNotEmpty()) {
            // Saved under the key that customIdSpp reads, so this id outranks the per-stand
            // default in configSppUuid. It is written before the base autotest handling runs.
            sharedPreferences
                .edit()
                .putString("COMPANY_CUSTOM_SPP_UUID_KEY", sppUuid)
                .apply()
        }
        super.processAutoTests(intent)
    }

    override fun runAfterAutotestsAuthorization() {
        // Runs once the autotest login has completed.
        getView()?.initSettingsButton()
    }

    override fun onNewIntent(intent: Intent, activity: FragmentActivity) {
        super.onNewIntent(intent, activity)
        precheckIntentData(intent)
    }

    override fun detachView() {
        // Disabled before the base detach, so a stand change arriving during teardown no longer
        // recreates the activity.
        standChangedSubscription?.disable()
        super.detachView()
    }

    override fun reloadData(intent: Intent, activity: FragmentActivity) {
        // Clearing companyParams and chatParams makes loadCompany's success handler rebuild both
        // from the freshly loaded company and config instead of keeping the old ones.
        replaceTabsWhenReloadNeeded = true
        companyParams = null
        chatParams = null

        // The intent is replayed through onNewIntent only after bottom navigation has been built,
        // meaning after setFixedSource finishes and, for signed-in users, after the chat lookup.
        loadCompany {
            onNewIntent(intent, activity)
        }
    }

    override fun processPageLinkType() {
        processDeepLink()
    }

    /**
     * Referral links pass the code alias as the company alias, together with the referee uuid.
     */
    override fun processRefereeType(companyUuid: UUID, codeAlias: String, refereeUuid: UUID) {
        toCompanyDetails(
            companyUuid = companyUuid,
            companyAlias = codeAlias,
            forceReload = true,
            refereeUuid = refereeUuid,
        )
    }

    /**
     * Checked in this order: a serialized LinkPreview under INTENT_PARAMS, then a chain-selection
     * extra, then generic link opening.
     */
    override fun processAnotherLink(intent: Intent) {
        if (hasIntentParams(intent)) {
            val linkPreview = when {
                intent.extras != null -> {
                    // On API 33 and above the typed getSerializable is used; older releases use
                    // the untyped call with a safe cast, which gives null on a type mismatch.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.extras!!.getSerializable(
                            MainPresenter.Companion.INTENT_PARAMS,
                            LinkPreview::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        (intent.extras!!.getSerializable(MainPresenter.Companion.INTENT_PARAMS) as? LinkPreview)
                    }
                }
                else -> null
            }
            processLoadingRoutingData(linkPreview!!)
        } else {
            when {
                // A non-empty CHOOSE_CHAIN_COMPANY_KEY extra makes chooseCompanyChain save that id
                // and recreate the activity.
                hasToChooseCompanyChain(intent) -> {
                    chooseCompanyChain(getToChooseCompanyChainSppUuid(intent))
                }
                else -> processOpenLink(intent)
            }
        }
    }

    override fun cancelPushData(navTab: NavigationTab) {
        // Example: CHAT cancels every chat-message notification; the three purchase tabs cancel
        // delivery and purchase notifications; other tabs map to null and cancel nothing.
        navTab.mapToPushType()?.forEach {
            pushCenter.cancelAll(it)
        }
    }

    /**
     * Reads companyModel and config, so the company must already be loaded.
     */
    override fun initNavPanels() {
        val actionOnSuccess = {
            mView?.initBottomNavigation(companyModel.type, companyModel.socialGroupUuid, config.navigationModules)
            requireChangeScreenAfterLoginEvent()
        }
        if (isAuthorized()) {
            // For signed-in users, navigation is built in the chat lookup's doFinally, so it runs
            // whether the lookup succeeds or fails.
            getChatEnabledStatus(actionOnSuccess)
        } else {
            // Signed-out users get no support-chat tab flag and skip the lookup.
            hasChatUuid = false
            actionOnSuccess.invoke()
        }
    }

    override fun onChatMessagePushEvent(data: List<ChatTransferModel>) {
        // Only the last transfer model opens a chat (with three models, the third); the base
        // handling still gets the whole list.
        if (data.isNotEmpty()) {
            toChat(data.last().map())
        }
        super.onChatMessagePushEvent(data)
    }

    //<editor-fold desc="Пушы">
    override fun onNewsPushEvent(data: NewsContentCategory) {
        // News pushes without a news uuid are not forwarded; every news notification is cancelled
        // instead.
        if (data.newsUuid != null) {
            super.onNewsPushEvent(data)
        } else {
            pushCenter.cancelAll(PushType.SABYGET_NEWS)
        }
    }

    override fun onReferralPushEvent(companyUuid: UUID) {
        // Referral pushes always force the details reload and mark the params as coming from a
        // referral push.
        toCompanyDetails(
            companyUuid = companyUuid,
            fromReferralPush = true,
            forceReload = true
        )
    }
    //</editor-fold>

    private fun processCompanyNotPublishedError() {
        // The fallback id is the per-stand entry of idSppHostMap, else the same fixed literal that
        // configSppUuid uses.
        val defaultCompanySppUuid = idSppHostMap[standType] ?: "cff70800-53b2-11ec-a153-0433982a2283"
        // If the current id already equals that fallback, the stub is shown instead of switching
        // again, so an unpublished fallback company ends on the stub rather than recreating the
        // activity over and over.
        if (sppUuid == defaultCompanySppUuid.toUuid()) {
            mView?.showCompanyNotFoundStub()
        } else {
            chooseCompanyChain(defaultCompanySppUuid)
        }
    }

    override fun setMainTab() {
        getView()?.setSelectedNavTab(NavigationTab.COMPANY_ABOUT)
    }

    override fun setPurchaseTab() {
        // Nothing is selected when there is no view or the view has no purchases tab.
        getView()?.let { view ->
            view.currentPurchasesTab?.let {
                view.setSelectedNavTab(it)
            }
        }
    }

    override fun changeHost(hostString: String) {
        // Ignored while no activity is available.
        activity?.let {
            val host = Server.Host.fromName(hostString)
            // standType is set before updateIdSpp because sppUuid can fall back to configSppUuid,
            // which looks up idSppHostMap by standType.
            standType = host.map()
            updateIdSpp {
                // The new host is saved once the interactor reports it; in a normal launch the
                // company reload comes from the stand-change callback, and only autotest launches
                // load it here directly.
                disposer += interactor.changeHost(host)
                    .subscribe {
                        Server.saveServerHost(it, host)

                        if (DebugTools.isAutoTestLaunch()) {
                            loadCompany()
                        }
                    }
            }
        }
    }

    override fun showScanError() {
        showErrorInformer(message = R.string.brand_url_error_text)
    }

    override fun showScanFormatError() {
        showErrorInformer(message = R.string.brand_scan_error)
    }

    override fun toCorrectScreen(tableUuid: UUID, tabeQrInfo: TableQrInfo) {
        // QR scans that resolve to a table go straight to table ordering.
        toPrestoTableOrder(tableUuid, tabeQrInfo)
    }

    override fun toCompanyDetails(
        companyUuid: UUID,
        companyAlias: String,
        companyGroupUuid: UUID,
        codeUuid: UUID,
        fromReferralPush: Boolean,
        tableInfo: TableQrInfo?,
        forceReload: Boolean,
        refereeUuid: UUID
    ) {
        // Priority is group uuid, then company uuid, then alias; the alias variant is used only
        // when neither uuid passes isNotNil.
        val hasCompanyGroupUuid = companyGroupUuid.isNotNil()
        val hasCompanyUuid = companyUuid.isNotNil()
        // When config is not loaded yet, for example a link handled before the first load
        // finishes, defaults apply: ALL price type, both buttons shown and no header colour.
        val mainPriceType = if (this::config.isInitialized) config.mainPriceType.ordinal else MenuListPriceType.ALL.ordinal
        val showQrButton = if (this::config.isInitialized) config.qrButtonEnabled else true
        val showOrderButton = if (this::config.isInitialized) config.orderButtonsEnabled else true
        // The header colour comes from the first MENU widget; it is null if there is none.
        val headerBackgroundColor = if (this::config.isInitialized) {
            config
                .widgets
                .firstOrNull { it.widgetType == CompanyWidgetType.MENU }
                ?.backgroundColor
        } else {
            null
        }
        companyParams = when {
            hasCompanyGroupUuid -> CompanyDetailsParamBy.CompanyGroupUuid(
                uuid = companyGroupUuid,
                qrButtonEnabled = showQrButton,
                orderButtonsEnabled = showOrderButton,
                configSppUuid = configSppUuid,
                menuPriceType = mainPriceType,
                backgroundColor = headerBackgroundColor
            )

            hasCompanyUuid -> CompanyDetailsParamBy.CompanyUuid(
                uuid = companyUuid,
                fromReferralPush = fromReferralPush,
                refereeUuid = refereeUuid,
                qrButtonEnabled = showQrButton,
                orderButtonsEnabled = showOrderButton,
                configSppUuid = configSppUuid,
                menuPriceType = mainPriceType,
                backgroundColor = headerBackgroundColor
            )

            else -> CompanyDetailsParamBy.CompanyAlias(
                alias = companyAlias,
                refereeUuid = refereeUuid,
                qrButtonEnabled = showQrButton,
                orderButtonsEnabled = showOrderButton,
                configSppUuid = configSppUuid,
                menuPriceType = mainPriceType,
                backgroundColor = headerBackgroundColor
            )
        }

        // False only when the view is already on COMPANY_ABOUT and forceReload is false; every
        // other case, including no view, gives true. The callers in this class all pass
        // forceReload = true, so they always ask for replacement.
        replaceTabsWhenReloadNeeded =
            !(getView()?.currentSelectedNavTab == NavigationTab.COMPANY_ABOUT && !forceReload)
        getView()?.defaultNavTab = NavigationTab.COMPANY_ABOUT
        getView()?.setSelectedNavTab(NavigationTab.COMPANY_ABOUT)

        // executeWithoutThrottle opens the details screen without waiting out the router's
        // throttle.
        routerProxy.executeWithoutThrottle { showCompanyDetails() }
    }

    override fun changeScreenAfterLoginEventNeeded(tab: NavigationTab?): Boolean {
        // The Elvis operator binds tighter than ||, so this reads (view list contains tab, or
        // false when there is no view) || tab is COMPANY_ABOUT.
        return getView()?.tabsRequiredAuthorization?.contains(tab) ?: false || tab == NavigationTab.COMPANY_ABOUT
    }

    /**
     * Reads companyModel and config directly, so a loaded company is required. initFolder is set
     * only when catalogFolder is a Folder selection.
     */
    override val chipsDeliveryParams
        get() = ChipsMenuParams(
            companyUuid = companyModel.uuid,
            clientId = companyModel.clientId,
            salePointId = companyModel.salePointId,
            createOrderAvailable = companyModel.isCreatingOrderAvailable(OrderFlowType.FOOD_DELIVERY),
            orderFlowType = OrderFlowType.FOOD_DELIVERY,
            catalogType = CatalogType.DELIVERY_MENU,
            priceType = config.deliveryPriceType,
            initFolder = (catalogFolder as? CollapsedMenuSelectionType.Folder)?.folder,
            hasAccordion = hasAccordion,
            preOrderAvailable = companyModel.preOrderAvailable,
        )

    /**
     * Same as the delivery chips, but uses the section catalog type, which is the first catalog
     * type other than DELIVERY_MENU, and the catalog price type.
     */
    override val chipsCatalogParams
        get() = ChipsMenuParams(
            companyUuid = companyModel.uuid,
            clientId = companyModel.clientId,
            salePointId = companyModel.salePointId,
            createOrderAvailable = companyModel.isCreatingOrderAvailable(sectionOrderFlowType),
            orderFlowType = sectionOrderFlowType,
            catalogType = sectionCatalogType,
            priceType = config.catalogPriceType,
            initFolder = (catalogFolder as? CollapsedMenuSelectionType.Folder)?.folder,
            hasAccordion = hasAccordion,
            preOrderAvailable = companyModel.preOrderAvailable,
        )

    private fun processDeepLink() {
        // Without an activity the deep link is dropped silently.
        val fragmentActivity = activity ?: return
        checkDeepLinkExistence(
            activity = fragmentActivity,
            action = { processOpenLink(fragmentActivity.intent) }
        )
    }

    override fun toChat(openParams: CRMConsultationParams) {
        // Stored first so the chat params survive even when the tab switch below is skipped.
        chatParams = openParams
        // The chat tab is selected only once the company is loaded and has either its own chat or
        // a support-chat uuid; the chat screen is opened in every case.
        if (this::companyModel.isInitialized) {
            if (companyModel.hasChat || hasChatUuid) {
                getView()?.setSelectedNavTab(NavigationTab.CHAT)
            }
        }
        routerProxy.executeWithoutThrottle { showChat(openParams) }
    }

    private fun toPrestoTableOrder(tableUuid: UUID, tableQrInfo: TableQrInfo) {
        val params = PrestoTableOrderParams(tableUuid, tableQrInfo)

        routerProxy.executeWithoutThrottle { showPrestoTableOrder(params) }
    }

    override fun toChatsFromPurchase(sabyGetOpenChatsParams: SabyGetOpenChatsParams) {
        routerProxy.executeWithoutThrottle { showChatsFromPurchase(sabyGetOpenChatsParams) }
    }

    /**
     * Commits are used on purpose here, because commit writes synchronously and the recreate or
     * host change that follows must read the new values.
     */
    @SuppressLint("ApplySharedPref")
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (requestKey) {
            BrandSettingsFragment.SETTINGS_RESULT_KEY -> {
                val host = bundle.getString(BrandSettingsFragment.SETTINGS_RESULT_KEY)
                host?.apply {
                    // Clearing the saved id makes sppUuid fall back to configSppUuid, and
                    // resetting the flag lets the chain choosers appear again on the next load.
                    sharedPreferences.edit().putString("COMPANY_SPP_UUID", "").commit()
                    sharedPreferences.edit().putBoolean(IS_CHAIN_CHOOSER_SHOWN, false).commit()
                    // A different host goes through a host change; the same host only refreshes
                    // the id and recreates.
                    if (isHostChanged(host)) {
                        requestChangeHost(host)
                    } else {
                        updateIdSpp { recreateActivity() }
                    }
                }
            }
            "COMPANY_DETAILS_HOST_RESULT_KEY" -> {
                // Returns early when the bundle has no result.
                val result = bundle.getParcelableUniversally(
                    "COMPANY_DETAILS_HOST_RESULT_KEY", CompanyDetailsHostResult::class.java
                ) ?: return

                result.catalogParams?.let {
                    // Example: SHOP_MENU selects ORDER_CATALOG; any type not listed falls back to
                    // ORDER_MENU.
                    val buttonToSelect = when (it.catalogType) {
                        CatalogType.BEAUTY_SERVICES -> NavigationTab.ORDER_SERVICES
                        CatalogType.SHOP_MENU -> NavigationTab.ORDER_CATALOG
                        CatalogType.DELIVERY_MENU -> NavigationTab.ORDER_DELIVERY
                        else -> NavigationTab.ORDER_MENU
                    }
                    // Saved so the chips params open the same folder.
                    catalogFolder = it.menuSelectionType
                    mView?.setSelectedNavTab(buttonToSelect)
                }
                result.buttonType?.let {
                    if (it == CompanyWidgetSettings.QR_BUTTON) {
                        // The QR button starts a receipt scan with no manual input; other buttons
                        // map to a tab using the purchases tab and the auth state, and a null
                        // mapping selects nothing.
                        toReceiptScan(isFromOrderFlow = true, manualInputStrategy = ManualInputStrategy.NONE)
                    } else {
                        it.map(getView()?.currentPurchasesTab, isAuthorized())?.let { buttonToSelect ->
                            mView?.setSelectedNavTab(buttonToSelect)
                        }
                    }
                }
            }
        }
    }

    override fun requireChangeScreenAfterLoginEvent() {
        // Only the first tab that required sign-in is recorded; later calls keep it.
        if (getTabInvokedAuth() == null) {
            setTabInvokedAuth(getView()?.currentSelectedNavTab)
        }
        replaceTabsWhenReloadNeeded = true
        super.requireChangeScreenAfterLoginEvent()
    }

    /**
     * True when signed out, or when signed in and sign-in was started from PROFILE or SIGN_IN;
     * signed in from any other tab gives false.
     */
    override fun isAuthOrLogout() = (isAuthorized() &&
            (getTabInvokedAuth() == NavigationTab.PROFILE || getTabInvokedAuth() == NavigationTab.SIGN_IN)) ||
            !isAuthorized()

    override fun onDestroy() {
        // Every disposer is disposed here, including the three serial ones that the base disposer
        // does not hold.
        detachDelegateView()
        disposer.dispose()
        chatDisposer.dispose()
        priceSettingsDisposer.dispose()
        cityChooserDisposer.dispose()
        routerProxy.onDestroy()
        appNetworkService.destroy()
        // Only dropped, not disabled; detachView is the one that disables it.
        standChangedSubscription = null
        super.onDestroy()
    }

    override fun sendChatCounterEventToBigButton(counter: Int) {
        // Since chatCounterEvent is a BehaviorSubject, a subscriber that comes later still gets
        // the last counter.
        chatCounterEvent.onNext(counter)
    }

    override fun onRefreshClick() {
        // When the network is unreachable the tap does nothing; otherwise the progress indicator
        // is hidden again in loadCompany's doFinally.
        if (appNetworkService.isReachable()) {
            mView?.setLoadingProgressVisible(true)
            mView?.hideStub()
            loadCompany()
        }
    }

    override fun showDebugSettingsFragment() {
        // Falls back to an empty name when the company is not loaded.
        val companyName = if (this::companyModel.isInitialized) companyModel.name else ""
        routerProxy.executeWithoutThrottle {
            showDebugSettingsFragment(sppUuid, companyName)
        }
    }

    override fun updateIdSpp(actionOnSuccess: () -> Unit) {
        // The action runs only when the call completes, not on error, so a failed update does not
        // load the company or recreate the activity.
        disposer += interactor.setSppUuidForBrand(sppUuid)
            .doOnComplete {
                actionOnSuccess.invoke()
            }
            .subscribe()
    }

    /** @SelfDocumented **/
    override fun recreateActivity() {
        routerProxy.executeWithoutThrottle {
            // The recreate request carries the inherited link preview and autotest intent.
            recreateActivity(linkPreview, autotestIntent)
        }
    }

    /** @SelfDocumented **/
    @SuppressLint("ApplySharedPref")
    internal fun chooseCompanyChain(sppUuid: String) {
        // commit makes the id readable by sppUuid before the recreated activity loads it.
        sharedPreferences.edit().putString("COMPANY_SPP_UUID", sppUuid).commit()
        recreateActivity()
    }

    private fun getChatEnabledStatus(function: () -> Unit = {}) {
        // A later lookup replaces an earlier one, and doFinally also fires when a pending lookup
        // is disposed, so its callback can run without a result.
        chatDisposer.set(interactor.getChatUuidIfExist(companyModel.socialGroupUuid)
            .doFinally {
                function.invoke()
            }
            .subscribe(
                { hasChatUuid = it.isNullOrNil().not() },
                {
                    Timber.w(it)
                    // On error the chat tab flag is cleared and the callback still runs through
                    // doFinally.
                    hasChatUuid = false
                }
            )
        )
    }

    /**
     * Получить идентификатор системного объекта для идентификации цепочки компаний.
     */
    private fun getToChooseCompanyChainSppUuid(intent: Intent) =
        intent.getStringExtra("CHOOSE_CHAIN_COMPANY_KEY") ?: ""

    /** @SelfDocumented **/
    private fun hasToChooseCompanyChain(intent: Intent) = getToChooseCompanyChainSppUuid(intent).isNotEmpty()

    /** @SelfDocumented **/
    private fun hasIntentParams(intent: Intent) = intent.hasExtra(MainPresenter.Companion.INTENT_PARAMS)

    /** @SelfDocumented **/
    private fun isChainChooserShown() = sharedPreferences.getBoolean(IS_CHAIN_CHOOSER_SHOWN, false)

    /** @SelfDocumented **/
    private fun loadCompany(extraAction: () -> Unit = {}) {
        // Chain handling example: chainCount 5, chainCountCurrentCity 2 and parentCompanyId 10
        // open the city chooser; with chainCountCurrentCity 5 the chain chooser opens; with
        // chainCount 1 or parentCompanyId -1 neither opens; once the flag is set neither opens.
        val onSuccess: (Pair<Company, CompanyConfig>) -> Unit = {
            val (company, config) = it

            if ((company.legalInfo.chainCountCurrentCity != company.legalInfo.chainCount) &&
                (company.legalInfo.parentCompanyId != -1) &&
                (company.legalInfo.chainCount > 1) &&
                !isChainChooserShown()
            ) {
                // Subscribes before showing the chooser so the chosen city is not missed.
                subscribeCityChooserEvent()
                routerProxy.executeWithoutThrottle { showCityChooser(company) }
            } else if (company.legalInfo.parentCompanyId != -1 &&
                company.legalInfo.chainCount > 1 &&
                !isChainChooserShown()
            ) {
                val params = CompanyChainChooserParams(
                    parentCompanyId = company.legalInfo.parentCompanyId,
                    cityId = company.address.cityId,
                    currentCompanySppUuid = company.uuidSpp
                )

                routerProxy.executeWithoutThrottle { showCompanyChainChooser(params) }
            }
            if (!isChainChooserShown()) {
                // Set after the first load so the choosers appear only once until the settings
                // result clears the flag.
                sharedPreferences
                    .edit()
                    .putBoolean(IS_CHAIN_CHOOSER_SHOWN, true)
                    .apply()
            }

            this.config = config
            hasAccordion = config.navigationType == CompanyNavigationType.ACCORDION || isTablet
            companyModel = company

            disposer += interactor.setDefaultCityById(company.address.cityId).subscribe()

            companyParams ?: run {
                // Built only when null, after a first load or reloadData; a value set by an
                // earlier link is kept.
                companyParams = CompanyDetailsParamBy.CompanyUuid(
                    uuid = company.uuid,
                    qrButtonEnabled = config.qrButtonEnabled,
                    orderButtonsEnabled = config.orderButtonsEnabled,
                    configSppUuid = configSppUuid,
                    menuPriceType = config.mainPriceType.ordinal,
                    backgroundColor = config
                        .widgets
                        .firstOrNull { it.widgetType == CompanyWidgetType.MENU }
                        ?.backgroundColor
                )
            }
            chatParams ?: run {
                // Built only when null, so chat params from a push or link opened earlier are
                // kept.
                chatParams = CRMConsultationCreationParams(
                    showRating = false,
                    title = company.name,
                    imageURL = company.design.bannerImage.imageUrl,
                    case = CRMConsultationCase.SalePoint(
                        salePoint = company.socialGroupUuid,
                        isBrandEmployee = false,
                        shouldForceRefresh = true
                    ),
                    isNeedStories = hasAccordion,
                    shouldForceRefresh = false
                )
            }
            val initBottomNavigationAction = {
                getView()?.initBottomNavigation(company.type, company.socialGroupUuid, config.navigationModules)
                extraAction.invoke()
            }
            updateSupportChatByUuid(
                socialGroupUuid = company.socialGroupUuid,
                action = initBottomNavigationAction
            )
            subscribeNewsPushes(company.uuid)

            val sppUuidStr = sharedPreferences.getString("COMPANY_SPP_UUID", "") ?: ""
            if (sppUuidStr.isNullOrBlank() || sppUuidStr == "0fa36d30-2645-11ee-94c2-04dfe25d3283") {
                // A blank id or that one fixed id is replaced by this company's uuidSpp, and the
                // numeric id is reset to 0 so savedIdSpp returns null and later loads use the uuid
                // string.
                sharedPreferences
                    .edit()
                    .putInt("BRANDS_COMPANY_SPP", 0)
                    .putString("COMPANY_SPP_UUID", company.uuidSpp.toString())
                    .apply()
            }
        }
        // Only a network SbisException shows the network stub and a missing company goes to the
        // fallback; any other error is just logged.
        val onError: (Throwable) -> Unit = { error ->
            Timber.d(error)
            when (error) {
                is SbisException -> {
                    when (error.errorCode) {
                        CloudRespondStatusCode.NETWORK_ERROR.ordinal -> mView?.showNetworkStub()
                        else -> Unit
                    }
                }
                is CompanyCommandWrapper.CompanyNotFoundException -> processCompanyNotPublishedError()
                else -> Unit
            }
        }
        // A non-zero numeric saved id takes priority over the uuid.
        val savedSppId = savedIdSpp
        (if (savedSppId != null) {
            interactor.loadCompany(savedSppId, configSppUuid)
        } else {
            interactor.loadCompany(sppUuid, configSppUuid)
        })
            .doFinally {
                // The progress indicator is hidden on success, on error, and on dispose.
                mView?.setLoadingProgressVisible(visible = false)
            }
            .subscribe(onSuccess, onError)
            .also { disposer += it }
    }

    private fun updateSupportChatByUuid(socialGroupUuid: UUID, action: () -> Unit) {
        // The action always runs: after the chat lookup when signed in, otherwise directly.
        disposer += interactor.setFixedSource(socialGroupUuid)
            .doFinally { if (isAuthorized()) getChatEnabledStatus(action) else action.invoke() }
            .subscribe()
    }

    private fun subscribeNewsPushes(uuid: UUID) {
        // The news push subscription is held in disposer and released with it.
        disposer += interactor.subscribeNewsPushes(uuid).subscribe()
    }

    /** @SelfDocumented **/
    override val sppUuid: UUID
        get() {
            // getString has a non-null default, so the value is null only if the stored entry is
            // not a string.
            val sppUuidString = sharedPreferences.getString("COMPANY_SPP_UUID", "")!!
            return if (!sppUuidString.isBlank()) {
                sppUuidString.toUuid().let {
                    // One specific stored id is swapped for another fixed id; every other stored
                    // id is used unchanged.
                    if (it == UUID.fromString("0fa36d30-2645-11ee-94c2-04dfe25d3283")) {
                        UUID.fromString("62f84800-f712-11e7-913a-037b6da43283")
                    } else {
                        it
                    }
                }
            } else {
                // A blank stored id means configSppUuid decides.
                configSppUuid
            }
        }

    /** @SelfDocumented **/
    private val configSppUuid: UUID
        get() {
            // Priority: custom autotest id, then the per-stand entry for the company type, then
            // the fixed literal.
            return (customIdSpp ?: idSppHostMap[standType] ?: "cff70800-53b2-11ec-a153-0433982a2283").toUuid()
        }

    /** @SelfDocumented **/
    private val savedIdSpp: Int?
        get() {
            // 0 is the "nothing saved" value, because getInt returns it when the key is absent and
            // loadCompany writes it on reset.
            val id = sharedPreferences.getInt("BRANDS_COMPANY_SPP", 0)
            return if (id == 0) {
                null
            } else {
                id
            }
        }

    /** @SelfDocumented **/
    private val idSppHostMap
        get() = BrandSppUuidConfig.sppUuidCompanyTypeMap[sharedPreferences
            .getString("COMPANY_TYPE_KEY", CompanyType.RESTAURANT.name)!!
            .let { typeString -> CompanyType.values().first { it.name == typeString } }]
            ?: BrandSppUuidConfig.restaurantSppUuid

    /** @SelfDocumented **/
    private val customIdSpp: String?
        get() {
            // A missing or blank custom id counts as absent.
            val idSpp = sharedPreferences.getString("COMPANY_CUSTOM_SPP_UUID_KEY", "")
            return if (idSpp.isNullOrBlank()) {
                null
            } else {
                idSpp
            }
        }

    /** @SelfDocumented */
    private val sectionCatalogType
        get(): CatalogType = companyModel.catalogTypeList.firstOrNull { it != CatalogType.DELIVERY_MENU }
            ?: CatalogType.UNKNOWN

    /** @SelfDocumented */
    private val sectionOrderFlowType: OrderFlowType
        get() = sectionCatalogType.toOrderFlowType(withPrinter = false) ?: OrderFlowType.FOOD_DELIVERY

    private fun setStand(stand: CloudStandType) {
        standType = stand
        // Pushing the stand to the subject lets other subscribers follow it.
        standTypeSubject.onNext(stand)
    }

    private fun setStandChangedCallback() {
        // With an autotest host the initial stand lookup is skipped; the stand then comes from
        // changeHost or the callback.
        if (!hasAutotestHost) {
            disposer += interactor
                .getStand()
                .doOnSuccess {
                    setStand(it)
                    // First load path: after the stand is known, the id is refreshed and the
                    // company loaded.
                    updateIdSpp { loadCompany() }
                }.subscribe()
        }

        // Registered in every case; each later stand change stores the stand and recreates the
        // activity.
        disposer += interactor.setOnStandChangedCallback {
            setStand(it)

            if (DebugTools.isAutoTestLaunch()) {
                Timber.i("AutoTestLogs stand=$it")
            }
            recreateActivity()
        }
            .subscribe { subscription ->
                subscription.enable()
                // Enabled at once and kept so that attachView and detachView can toggle it.
                standChangedSubscription = subscription
            }
    }

    private fun subscribeAppNetworkService() {
        disposer += appNetworkService.observer.subscribe { isReachable ->
            if (isReachable.not()) {
                showNetworkErrorInformer()
            }
        }
    }

    private fun subscribeReviewUnavailableService() {
        // throttleFirst lets through the first error in each 300 ms window; for example, errors at
        // 0, 100 and 350 ms show informers at 0 and 350 only.
        disposer += interactor.getReviewServiceUnavailableErrorEvent()
            .throttleFirst(REVIEW_ERROR_THROTTLE_TIME, TimeUnit.MILLISECONDS)
            .subscribe {
                showErrorInformer(message = ru.obnera.design.R.string.obnera_design_service_unavailable_error)
            }
    }

    /**
     * Builds open params for the transfer's chat uuid as a sale-point case, read-only, keeping the
     * relevant message uuid.
     */
    private fun ChatTransferModel.map(): CRMConsultationParams =
        CRMConsultationOpenParams(
            relevantMessageUuid = relevantMessageUuid,
            isSabyget = true,
            case = CRMConsultationCase.SalePoint(
                salePoint = chatUuid,
                isBrandEmployee = false,
                shouldForceRefresh = true
            ),
            isEditable = false,
        )

    /**
     * Returns null for tabs without notifications, which makes cancelPushData do nothing.
     */
    private fun NavigationTab.mapToPushType(): List<PushType>? {
        return when (this) {
            NavigationTab.PURCHASES,
            NavigationTab.RESTAURANT_PURCHASES,
            NavigationTab.SALON_PURCHASES -> listOf(PushType.SABYGET_ON_DELIVERY, PushType.SABYGET_PURCHASE)
            NavigationTab.CHAT -> listOf(PushType.SABYGET_CHAT_MESSAGE)
            else -> null
        }
    }

    override fun getNavTabByName(navTabName: String) = navTabName.getNavigationTabByName()

    companion object {

        // Intent extra key under which processAnotherLink expects a serialized LinkPreview.
        const val INTENT_PARAMS = "INTENT_PARAMS"
        const val RELOAD_MAIN_FRAGMENT = "RELOAD_MAIN_FRAGMENT"
        // Preference key for the flag that stops the chain and city choosers from reopening.
        private const val IS_CHAIN_CHOOSER_SHOWN = "IS_CHAIN_CHOOSER_SHOWN"
        // Intent extra read by processAutoTests for a custom company id.
        private const val SBIS_AUTOTEST_BRAND_CUSTOM_SPP_UUID = "SBIS_AUTOTEST_BRAND_CUSTOM_SPP_UUID"
        // Время для троттлинга сообщений о недоступности сервиса на экране отзывов
        private const val REVIEW_ERROR_THROTTLE_TIME = 300L
    }
}
