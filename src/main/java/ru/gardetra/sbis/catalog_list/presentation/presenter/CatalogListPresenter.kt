/*
 * Presenter that connects the catalog list view to its interactor. On attachView it recomputes
 * cart parameters and the active price list ids, subscribes to the interactor's action queue,
 * builds the menu (root, by parent folder or by search pattern) once the page length is known, and
 * loads the collection block. Menu updates travel from the interactor through actionQueueSubject
 * and, on the main thread, into view.onNextDataAction. Paging flags, menuListParams,
 * collectionCatalog, canAddToCart and cartParams are shared mutable state. Every subscription goes
 * into disposer: detachView clears it for reuse, and onDestroy disposes it for good.
 */
package ru.gardetra.sbis.catalog_list.presentation.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.UUID

import ru.gardetra.sbis.cart_domain.command.isNetworkErrorWhenInitCart
import ru.gardetra.sbis.catalog_decl.catalog.CategoryType
import ru.gardetra.sbis.catalog_list.CatalogListPlugin
import ru.gardetra.sbis.catalog_list.contract.internal.CatalogListInteractor
import ru.gardetra.sbis.catalog_list.contract.internal.CatalogListRouterContract
import ru.gardetra.sbis.catalog_list.contract.internal.CatalogListViewContract
import ru.gardetra.sbis.catalog_list.presentation.adapter.AdapterClicksWrapper
import ru.gardetra.sbis.catalog_list.presentation.viewmodel.CatalogListViewModel
import ru.gardetra.sbis.common.data.mapper.base.toBaseItem
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.runOnUiThread
import ru.gardetra.sbis.common.util.scroll.ScrollHelper
import ru.gardetra.sbis.common.util.subscribeThrottleClick
import ru.gardetra.sbis.common_catalog_items_decl.controller_feature.CatalogMenuListParams
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogDetailsBy
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogListParams
import ru.gardetra.sbis.common_catalog_items_decl.models.InitCartParams
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.ErrorInfo
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.isNetworkError
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuFrameItemType
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListClickModel
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListItem
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListItemElement
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListItemFolder
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListPriceType
import ru.gardetra.sbis.common_catalog_items_decl.models.price_filter.PriceItemData
import ru.gardetra.sbis.common_catalog_items_decl.models.price_filter.priceIds
import ru.gardetra.sbis.compilation_domain.command.CompilationFilter
import ru.gardetra.sbis.design.view.input.searchinput.SearchInput
import ru.gardetra.sbis.menu_domain.MenuPlugin
import ru.gardetra.sbis.price_filter_decl.PriceFilterParams
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import ru.gardetra.sbis.viper.helper.DefaultSearchDelegate

import timber.log.Timber

import ru.gardetra.sbis.common_catalog_items_design.R as CatalogItemsDesignR
import ru.gardetra.sbis.menu_domain.R as MenuDomainR

/** Класс, отвечающий за связь view компонента и его интерактора. */
internal class CatalogListPresenter(
    initParams: CatalogListParams,
    /** Класс для навигации в списке с каталогом. */
    override val routerProxy: RouterProxy<CatalogListRouterContract>,
    /** Интерактор для работы с данными списка. */
    private val interactor: CatalogListInteractor,
    private val scrollHelper: ScrollHelper,
    private val clicksWrapper: AdapterClicksWrapper,
    private val compilationFilter: CompilationFilter,
    private val catalogListViewModel: CatalogListViewModel
) : CatalogListViewContract.Presenter {

    /** Класс, отвечающий за отображение представления списка. */
    private var view: CatalogListViewContract.View? = null

    /**Сохранилось ли состояние навигации */
    private var navDataVisible: Boolean = false

    /**Активно ли в данный момент прогружается следующая страница */
    private var isLoadingInProcess: Boolean = false

    /**
     * Becomes true once a collection result arrives with fromEvent set; after that
     * catalogCollectionIfNeedShowSkeleton stops offering a placeholder.
     */
    private var isCollectionMenuLoaded: Boolean = false

    /**Находится ли нотификация о подборке в списке */
    private var collectionCatalog: BaseItem<Pair<List<MenuListItemElement>, String>>? = null

    /** Можно ли добавлять позиции в корзину */
    private var canAddToCart: Boolean = false

    /** Входные параметры */
    private val initParams: CatalogListParams = initParams

    /**
     * Актуализированные входные параметры.
     * При установке представление переподписывается, если подписки уже были.
     */
    override var updatedParams: CatalogListParams? = null
        set(value) {
            // The view is re-attached only when subscriptions exist and a view is present, so
            // attachView recomputes price ids and rebuilds the menu from the new params.
            field = value
            with(disposer) {
                if (size() != 0) {
                    view?.let {
                        // Clearing first keeps attachView from stacking a second set of
                        // subscriptions on the old ones.
                        clear()
                        attachView(it)
                    }
                }
            }
        }

    /**
     * Parameters set after construction take precedence over the constructor ones.
     */
    private val params: CatalogListParams
        get() = updatedParams ?: initParams

    /**
     * One mutable instance is shared by createFilter, the search callback and restoreMenu, and is
     * passed to every interactor create call, so every field set earlier stays in effect.
     */
    private val menuListParams = CatalogMenuListParams()

    private val isReservationStage = initParams.isReservationStage

    /**
     * Runs on each search query change: it clears the list and shows the collection only for an
     * empty query. A blank query returns to the initial folder with no pattern, and any other
     * query drops parentId and searches by text. For a whitespace-only query the collection is
     * removed, but the pattern stays null.
     */
    private val searchDelegate by lazy {
        DefaultSearchDelegate(null) {
            view?.clearListAndShowProgress()
            val empty = it.isEmpty()
            setCollectionVisibleOnSearch(empty)
            val isSearchQueryWasEmpty = it.isBlank()
            menuListParams.parentId = if (isSearchQueryWasEmpty) initParams.initId else null
            menuListParams.pattern = if (isSearchQueryWasEmpty) null else it
            restoreMenu()
        }
    }

    private val disposer = CompositeDisposable()

    /**
     * Paging gate: onScroll clears it when it requests a page, and it is set again by any non-sync
     * queue action or by a finished menu build.
     */
    private var hasMore: Boolean = true

    private val priceType: MenuListPriceType by lazy {
        MenuPlugin.catalogUtilsProvider.get()
            .getPriceType(initParams.catalogType, initParams.orderFlowType)
    }

    private val companyUuid: UUID by lazy {
        initParams.companyUuid
    }

    /**
     * Mutable because attachView recomputes it in the reservation stage; the current value goes to
     * the interactor and into navigation parameters.
     */
    private var cartParams: InitCartParams = initParams.initCartParams

    /**
     * The interactor pushes (action id, payload) pairs here; as a PublishSubject it does not
     * replay, so actions emitted before subscribeMenuActions runs never reach the view.
     */
    private val actionQueueSubject: Subject<Pair<Int, Any>> = PublishSubject.create()

    /**
     * Fixed at construction: true when the screen was opened for a specific folder id.
     */
    private var hasFolderId: Boolean = initParams.initId != null

    private val initFolder = initParams.initFolder

    /** Выбранные значения фильтра */
    private var filterPriceList: List<Long> = params.filterPriceList.priceIds()

    /** Идентификаторы прайслистов */
    private var queuePriceIdList: List<Long> = params.priceIdList

    /** Идентификаторы прайслистов */
    private var priceIdList: List<Long> = emptyList()

    /**
     * The compilation filter needs client, sale point and compilation type before
     * initLoadCatalogCollection can query it.
     */
    init {
        Timber.w("catalog_list_menu_tag folderId=${initParams.initId}")
        compilationFilter.apply {
            clientId = initParams.clientId
            salePointId = initParams.salePointId
            compilationType = MenuPlugin.catalogUtilsProvider.get()
                .getCompilationType(initParams.catalogType, initParams.orderFlowType)
        }
    }

    /**
     * The interactor calls back with a frame type or error info; both callbacks post their work
     * through runOnUiThread and register it in disposer, and only the DETAILS type opens the item
     * card as a first addition.
     */
    private fun addItem(model: MenuListClickModel) {
        val actionDone: (MenuFrameItemType) -> Unit = { type ->
            disposer += runOnUiThread {
                if (type == MenuFrameItemType.DETAILS) {
                    toItemDetails(model.id, params.createOrderAvailable, isFirstItemAdded = true)
                }
            }
        }
        val actionError: (ErrorInfo?) -> Unit = { info ->
            disposer += runOnUiThread {
                info?.let(::onErrorInfo)
            }
        }
        // Stream errors show their message and are then swallowed, so the click chain completes
        // instead of failing.
        disposer += interactor.addItem(model.id, actionDone, actionError).doOnError {
            it.localizedMessage?.let { message -> view?.showErrorMessage(message) }
        }.onErrorComplete().subscribe()
    }

    private fun changeItemCount(model: MenuListClickModel) {
        // Only a strict decrease removes an item; equal quantities, as with an increase, go
        // through addItem.
        if (model.quantity > model.newQuantity) {
            removeItem(model)
        } else {
            addItem(model)
        }
    }

    /**
     * Mutates and returns the shared menuListParams rather than a new object; it is handed to
     * getPriceData as the callback for price type and price list ids.
     */
    private fun createFilter(type: MenuListPriceType?, pricesListsIds: List<Int>?): CatalogMenuListParams {
        return menuListParams.apply {
            priceType = type
            this.pricesListsIds = pricesListsIds
            companyUuid = params.companyUuid
            orderFlowType = params.orderFlowType
            pointId = params.prestoTablePointId
            initCartParams = cartParams
        }
    }

    private fun createMenuByParent() {
        Timber.w("catalog_list_menu_tag folderId=${params.initId} createMenuByParent")
        // Folder builds always show the navigation header.
        disposer += interactor.createMenuByParent(menuListParams, actionQueueSubject, params.initId, params.clientId)
            .subscribe { processLoadingMenuListOC(true) }
    }

    private fun createMenuByPattern() {
        Timber.w("catalog_list_menu_tag folderId=${params.initId} createMenuByPattern")
        // Pattern builds hide the navigation header.
        disposer += interactor.createMenuByPattern(menuListParams, actionQueueSubject, params.initId, params.clientId)
            .subscribe { processLoadingMenuListOC(false) }
    }

    private fun createMenuRoot() {
        Timber.w("catalog_list_menu_tag folderId=${params.initId} createMenuByPriceType")
        // Root builds first open the initial folder when needed, then show the header only when
        // the screen has a non-blank title.
        disposer += interactor.createMenuRoot(menuListParams, actionQueueSubject, params.initId, params.clientId)
            .subscribe {
                openFolderIfNecessary()
                processLoadingMenuListOC(params.title.isNotBlank())
            }
    }

    /**
     * Clamps negative indexes to 0 and gives 0 without a view, so the paging check in onScroll
     * still works.
     */
    private val dataListLastIndex: Int
        get() = view?.getDataListLastIndex()?.coerceAtLeast(0) ?: 0

    /** Подборка показывается только вне папки и без привязки к очереди. */
    private fun hasCatalogCollection(): Boolean {
        return !hasFolderId && params.queueId == null &&
                CatalogListPlugin.cartUtilsProvider.get().getQueueId(cartParams) == null
    }

    /**
     * onSuccess runs only after the cart initializes and canAddToCart is set; on failure the error
     * picks a network or service-unavailable message, and the pending action is dropped.
     */
    private fun initCart(onSuccess: () -> Unit) {
        disposer += interactor.initCart(cartParams)
            .doOnComplete {
                canAddToCart = true
                onSuccess.invoke()
            }.doOnError {
                if (it.isNetworkErrorWhenInitCart()) {
                    view?.showNetworkErrorMessage()
                } else {
                    view?.showServiceUnavailableErrorInformer()
                }
            }.onErrorComplete().subscribe()
    }

    private fun initLoadCatalogCollection() {
        // Both compilation ids must differ from -1 for the collection request to be made.
        if (hasCatalogCollection() &&
            (compilationFilter.salePointId != -1 && compilationFilter.clientId != -1)
        ) {
            disposer += interactor.getCatalogCollectionWithRefreshed(compilationFilter, cartParams)
                .subscribe {
                    if (it.fromEvent) {
                        isCollectionMenuLoaded = true
                    }
                    val items = it.result.mapNotNull(MenuListItem::element)
                    val isCatalogVisible = collectionCatalog != null
                    val collectionCanBeVisible = items.isNotEmpty()
                    // Skips a non-event result that would empty a shown collection. For example,
                    // with a collection visible, no items and fromEvent false, nothing changes and
                    // the current block stays.
                    if (!(isCatalogVisible && !collectionCanBeVisible && !it.fromEvent)) {
                        val item = items to it.heading
                        val baseItem = toBaseItem(
                            CatalogItemsDesignR.id.common_catalog_items_design_catalog_collection,
                            item
                        )
                        // Only a non-empty result is remembered, so an empty result clears
                        // collectionCatalog.
                        collectionCatalog = baseItem.takeIf { collectionCanBeVisible }
                        // While a search pattern is active the new collection is stored but not
                        // pushed; otherwise visible plus items replaces, visible alone removes,
                        // and items alone adds.
                        val event = when {
                            isMenuWithPattern() -> null
                            isCatalogVisible && collectionCanBeVisible -> MenuDomainR.id.collection_replace_action to baseItem
                            isCatalogVisible -> MenuDomainR.id.collection_remove_action to Unit
                            collectionCanBeVisible -> MenuDomainR.id.collection_add_action to baseItem
                            else -> null
                        }
                        event?.let {
                            view?.onNextDataAction(event)
                        }
                    }
                }
        } else {
            // When a collection no longer applies, one that is shown is removed once and
            // forgotten.
            if (collectionCatalog != null) {
                collectionCatalog = null
                view?.onNextDataAction(MenuDomainR.id.collection_remove_action to Unit)
            }
        }
    }

    private fun initMenu() {
        disposer += interactor.initPageLength().subscribe {
            // restoreMenu is called after getPriceData returns; the price data reaches
            // menuListParams through the createFilter callback.
            MenuPlugin.catalogUtilsProvider.get()
                .getPriceData(
                    params.orderFlowType,
                    isReservationStage,
                    params.preorderFrom,
                    priceType,
                    priceIdList.map(Long::toInt)
                ) { type, pricesListsIds -> createFilter(type, pricesListsIds) }
            restoreMenu()
        }
    }

    private fun isMenuWithPattern(): Boolean {
        return searchDelegate.lastSearchQuery.isNotEmpty()
    }

    private fun onChangeCountClick(model: MenuListClickModel) {
        // In the reservation stage, or once the cart is ready, counts change at once; otherwise
        // the cart is initialized first and the change waits for success.
        if (isReservationStage || canAddToCart) {
            changeItemCount(model)
        } else {
            initCart { changeItemCount(model) }
        }
    }

    private fun openFolderIfNecessary() {
        // The flag lives in the view model and is set before navigating, so later menu builds and
        // re-attaches do not open the folder again.
        if (initFolder != null && !catalogListViewModel.isInitFolderInitialized) {
            catalogListViewModel.isInitFolderInitialized = true
            toCatalogFolder(initFolder)
        }
    }

    private fun processLoadingMenuListOC(isNavDataVisible: Boolean) {
        Timber.w("catalog_list_menu_tag folderId=${params.initId} processLoadingMenuListOC")
        // Stored so that attachView can restore header visibility on the next attach.
        navDataVisible = isNavDataVisible
        view?.setNavigationDataVisible(isNavDataVisible)
        // A fresh menu build re-enables paging.
        hasMore = true
    }

    private fun removeItem(model: MenuListClickModel) {
        disposer += interactor.removeItem(model.id).doOnError {
            it.localizedMessage?.let { message -> view?.showErrorMessage(message) }
        }.onErrorComplete().subscribe()
    }

    private fun restoreMenu() {
        // Order matters: a requested catalog update wins over an active search, a search wins over
        // a folder, and a folder wins over the root.
        when {
            params.requestUpdateCatalog -> createMenuRoot()
            isMenuWithPattern() -> {
                // A blank last query becomes a null pattern.
                menuListParams.pattern = searchDelegate.lastSearchQuery
                    .takeIf {
                        it.isNotBlank()
                    }
                createMenuByPattern()
            }
            hasFolderId -> {
                menuListParams.parentId = params.initId
                createMenuByParent()
            }
            else -> createMenuRoot()
        }
    }

    /**
     * Showing needs a stored collection, or nothing happens; hiding always sends the remove
     * action, even when no block is shown.
     */
    private fun setCollectionVisibleOnSearch(isVisible: Boolean) {
        val collection = collectionCatalog
        when {
            isVisible && collection != null -> {
                view?.onNextDataAction(MenuDomainR.id.collection_add_action to collection)
            }
            !isVisible -> {
                view?.onNextDataAction(MenuDomainR.id.collection_remove_action to Unit)
            }
        }
    }

    /**
     * Non-sync actions re-open paging; a sync action ends a pending page load and hides its
     * progress. Example: onScroll sets loading true and hasMore false, a data action sets hasMore
     * true, then a sync action clears loading.
     */
    private fun subscribeMenuActions(view: CatalogListViewContract.View) {
        disposer += actionQueueSubject
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val isSyncAction = it.first == MenuDomainR.id.catalog_list_menu_observer_sync_action
                if (!isSyncAction) {
                    hasMore = true
                }
                if (isLoadingInProcess && isSyncAction) {
                    isLoadingInProcess = false
                    view.showListLoadingProgress(false)
                }
            }
            .subscribe(view::onNextDataAction)
    }

    /**
     * The child screen gets initFolder null so it does not re-open a folder, and
     * requestUpdateCatalog false so it builds by parent; the current cartParams are passed on.
     */
    private fun toCatalogFolder(folder: MenuListItemFolder) {
        view?.clearSearchPanel()
        routerProxy.executeWithoutThrottle {
            it.toCatalogFolder(
                params.copy(
                    initId = folder.id,
                    title = folder.name,
                    initFolder = null,
                    initCartParams = cartParams,
                    requestUpdateCatalog = false
                )
            )
        }
    }

    /**
     * clear keeps disposer usable for the next attachView, unlike dispose in onDestroy.
     */
    override fun detachView() {
        disposer.clear()
        interactor.disposeMenuListOC()
        view = null
    }

    /**
     * Offers an empty placeholder collection only when a collection applies, none is stored and no
     * event result has arrived.
     */
    override val catalogCollectionIfNeedShowSkeleton: BaseItem<Any>? get() {
        return run {
            if (!hasCatalogCollection() || isCollectionMenuLoaded || collectionCatalog != null) return@run null
            val item = emptyList<MenuListItemElement>() to ""
            return@run toBaseItem(CatalogItemsDesignR.id.common_catalog_items_design_catalog_collection, item).also {
                // Storing the placeholder makes later calls return null and lets
                // initLoadCatalogCollection replace or remove it, while non-event empty results
                // leave it in place.
                collectionCatalog = it
            } as BaseItem<Any>
        }
    }

    private fun toItemDetails(elementId: String, createOrderAvailable: Boolean, isFirstItemAdded: Boolean = false) {
        val details = CatalogDetailsBy.CommonCatalogId(
            elementId,
            params.catalogType,
            params.cartKeyUuid,
            isFirstItemAdded,
            params.salePointId,
            params.clientId,
            companyUuid,
            params.orderFlowType,
            params.isReservationStage,
            createOrderAvailable,
            cartParams
        )
        // Uses the throttled execute, unlike the other navigation calls here.
        routerProxy.execute {
            it.toItemDetails(details)
        }
    }

    /**
     * Returns true when the press is handled here: an active search is cleared, or a folder or
     * titled screen goes back; false leaves the press to the caller.
     */
    override fun onBackPressed(): Boolean {
        return when {
            isMenuWithPattern() -> {
                view?.clearSearchPanel()
                true
            }
            else -> {
                return if (hasFolderId || params.title.isNotBlank()) {
                    routerProxy.executeWithoutThrottle { it.goBack() }
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * Terminal teardown: after dispose the disposer rejects new subscriptions, so the presenter
     * cannot be attached again.
     */
    override fun onDestroy() {
        interactor.disposeMenuListOC()
        interactor.setNullToMenuListOC()
        routerProxy.onDestroy()
        disposer.dispose()
    }

    /**
     * Network errors get the network message; other errors show only a non-empty user message and
     * are otherwise ignored.
     */
    override fun onErrorInfo(errorInfo: ErrorInfo) {
        if (errorInfo.isNetworkError()) {
            view?.showNetworkErrorMessage()
        } else if (errorInfo.userMessage.isNotEmpty()) {
            view?.showErrorMessage(errorInfo.userMessage)
        }
    }

    override fun onListActionMove() {
        // Scroll results are reported only when the caller supplied a result key.
        val resultKey = params.catalogListScrollResultKey
        if (resultKey != null) {
            routerProxy.executeWithoutThrottle { it.setScrollResult(resultKey) }
        }
    }

    override fun onScroll(dy: Int, lastVisibleItemPosition: Int, computeVerticalScrollOffset: Int) {
        scrollHelper.onScroll(dy, computeVerticalScrollOffset)
        // A page is requested only while scrolling down, with no load in flight, paging open and
        // the last data item visible. Example: last index 19, last visible 19, dy 5 loads the next
        // page.
        if (!isLoadingInProcess && dy > 0 && dataListLastIndex <= lastVisibleItemPosition && hasMore) {
            Timber.w("catalog_list_menu_tag folderId=${params.initId} load the next page")
            isLoadingInProcess = true
            hasMore = false
            view?.showListLoadingProgress(true)
            interactor.nextMenuListOC()
        }
    }

    override fun setSearchPanelObservables(panel: SearchInput) {
        // Query changes go to the search delegate; cancel only clears the panel, and the clear is
        // expected to reach the delegate as a query change.
        disposer += panel.searchQueryChangedObservable()
            .subscribe { searchDelegate.onSearchQueryChanged(it) }
        disposer += panel.cancelSearchObservable()
            .subscribe {
                view?.clearSearchPanel()
            }
    }

    override fun attachView(view: CatalogListViewContract.View) {
        this.view = view
        if (isReservationStage) {
            val queueId = params.queueId
            // canAddToCart is only re-checked while it is true, so here it can switch off but
            // never on; enabling happens in initCart.
            if (canAddToCart) {
                canAddToCart = CatalogListPlugin.cartUtilsProvider.get().canAddToCart(queueId, cartParams)
            }
            cartParams = CatalogListPlugin.cartUtilsProvider.get().updateInitCartParamsBy(queueId, cartParams)
            if (params.requestUpdateCatalog && !hasFolderId) {
                routerProxy.executeWithoutThrottle { it.onCatalogUpdateRequested() }
            }
        }
        // The price list ids are recomputed on every attach. A changed queue preset wins, then a
        // changed filter (even an empty one, which gives an empty list), then any non-empty
        // filter, and otherwise the queue list. For example, a preset change from [1] to [2] with
        // filter [3] gives [2].
        val isPricePresetChanged = queuePriceIdList != params.priceIdList
        queuePriceIdList = params.priceIdList
        val nextFilterList = params.filterPriceList.priceIds()
        val isFilterChanged = filterPriceList != nextFilterList
        filterPriceList = nextFilterList
        priceIdList = when {
            isPricePresetChanged -> queuePriceIdList
            isFilterChanged -> nextFilterList
            nextFilterList.isNotEmpty() -> nextFilterList
            else -> queuePriceIdList
        }
        if (params.hasFilter) {
            // Filter chips come from the unresolved filter items; the click opens the filter
            // screen with the queue preset, the filter items and the selected ids.
            view.setSelectedFilters(params.filterPriceList.map(PriceItemData::name))
            disposer += view.getFilterClickObservable().subscribe {
                routerProxy.executeWithoutThrottle {
                    it.toPriceListFilter(
                        PriceFilterParams(
                            queuePriceIdList,
                            params.filterPriceList,
                            filterPriceList
                        )
                    )
                }
            }
        }
        // The action queue must be subscribed before initMenu, because the subject does not replay
        // menu actions.
        subscribeMenuActions(view)
        initMenu()
        initLoadCatalogCollection()
        view.setNavigationDataTitle(params.title)
        // Restores the header visibility stored by the last menu build until a new build updates
        // it.
        view.setNavigationDataVisible(navDataVisible)
        // Gift certificates never allow order creation from the card; count changes are not
        // throttled, so every tap reaches the interactor.
        disposer.addAll(
            clicksWrapper.elementClicks.subscribeThrottleClick { element ->
                val createOrderAvailable = params.createOrderAvailable &&
                        element.category != CategoryType.GIFT_CERTIFICATE
                toItemDetails(element.id, createOrderAvailable)
            },
            clicksWrapper.folderClicks.subscribeThrottleClick {
                toCatalogFolder(it)
            },
            clicksWrapper.changeCountClicks.subscribe {
                onChangeCountClick(it)
            },
            clicksWrapper.menuItemClicks.subscribeThrottleClick {
                it.elementId?.let { elementId ->
                    toItemDetails(elementId, it.createOrderAvailable)
                }
            }
        )
    }
}
