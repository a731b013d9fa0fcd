/*
 * Coordinates the chips menu screen by turning view clicks, list data changes, cart updates and
 * stub events into interactor calls, router navigation and view updates. The subscriptions made in
 * init go into viewDisposables and outlive view detachment, while click subscriptions made on
 * attachView go into disposables and are cleared on every detach. A first quantity change
 * initialises the cart through the interactor before the item is added or removed. Selecting a
 * folder or searching resets the list view model with a new filter, and the next data change
 * scrolls the list and picks an AppBar state. A next-screen signal carrying this presenter's
 * cartKeyUuid opens the order flow, going through queue checking first for beauty service booking.
 */
package ru.obnera.chips_menu.chips_menu.presentation.presenter

import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject

import java.util.UUID

import ru.obnera.chips_menu.chips_menu.contract.internal.AppBarExpandedType
import ru.obnera.chips_menu.chips_menu.contract.internal.ChipsMenuInteractor
import ru.obnera.chips_menu.chips_menu.contract.internal.ChipsMenuRouter
import ru.obnera.chips_menu.chips_menu.contract.internal.ChipsMenuViewContract
import ru.obnera.chips_menu.chips_menu.domain.command.EventType
import ru.obnera.chips_menu.chips_menu.presentation.view.ChipsMenuSavedInstateStateParams
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuClicksWrapper
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuParams
import ru.obnera.declaration.feature.chips_menu.ui.FolderListPanelParams
import ru.obnera.declaration.feature.chips_menu.ui.FolderSelection
import ru.obnera.models.model.OrderFlowParams
import ru.obnera.models.model.OrderFlowType
import ru.obnera.models.model.chips_menu_elements.ChipsMenuDataItem
import ru.obnera.models.model.chips_menu_elements.ChipsMenuFilter
import ru.obnera.models.model.chips_menu_elements.ChipsMenuFolderItem
import ru.obnera.models.model.chips_menu_elements.FilterType
import ru.obnera.models.model.chips_menu_elements.FolderType
import ru.obnera.models.model.chips_menu_elements.copy
import ru.obnera.models.model.common_catalog_items.SabyClientsInitCartParams
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.cart_domain.command.isNetworkErrorWhenInitCart
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.asArrayList
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common.util.runOnUiThread
import ru.gardetra.sbis.common.util.subscribeThrottleClick
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogDetailsBy
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.Cart
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.ChipsMenuFolderId
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.CatalogClickParams
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.ErrorInfo
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuFrameItemType
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListClickModel
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListItemFolder
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.isNetworkError
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CartParams
import ru.gardetra.sbis.crud3.ItemWithSection
import ru.gardetra.sbis.crud3.ListComponentViewViewModel
import ru.gardetra.sbis.crud3.domain.ResetWithSection
import ru.gardetra.sbis.list.view.item.Item
import ru.gardetra.sbis.order_message.OrderMessageNomenclatures
import ru.gardetra.sbis.order_message.OrderMessageParams
import ru.gardetra.sbis.order_message.mapToNomenclature
import ru.gardetra.sbis.queue_domain.checking_queues_helper.CheckingDifferentQueuesDelegate
import ru.gardetra.sbis.queue_domain.checking_queues_helper.CheckingDifferentQueuesDelegateImpl
import ru.gardetra.sbis.queue_domain.checking_queues_helper.CheckingParams
import ru.gardetra.sbis.queue_list_decl.models.NomsByQueue
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import ru.gardetra.sbis.viper.helper.DefaultSearchDelegate
import ru.gardetra.sbis.viper.informer.InformerType

/**
 * Presenter for chips menu.
 */
internal class ChipsMenuPresenter(
    private val params: ChipsMenuParams,
    override val routerProxy: RouterProxy<ChipsMenuRouter>,
    private val interactor: ChipsMenuInteractor,
    private val menuFilter: ChipsMenuFilter,
    private val listViewModel: ListComponentViewViewModel<ItemWithSection<Item<Any, RecyclerView.ViewHolder>>, ChipsMenuFilter, ChipsMenuDataItem<Any>>,
    private val clicksWrapper: ChipsMenuClicksWrapper,
    private val events: Subject<EventType>,
    private val resourceProvider: ResourceProvider
) : ChipsMenuViewContract.Presenter {
    /**
     * Every view call goes through a safe call, so events that arrive while no view is attached
     * only update presenter fields and are otherwise dropped.
     */
    private var view: ChipsMenuViewContract.View? = null

    /**
     * Becomes true only when interactor.initCart completes; until then each quantity change starts
     * a cart initialisation first.
     */
    private var isInitialized = false
    /**
     * Set only from stub events and read by updateStubVisibility, which shows either the stub or
     * the header/search views.
     */
    private var isStubShown = false

    /**
     * Folder whose anchor the list should scroll to; it stays set until a data change contains an
     * item with the same anchorId, then it is cleared.
     */
    private var currentFolder: ChipsMenuFolderItem? = null

    /**
     * Attach-scoped subscriptions; the queues delegate gets this same composite, so its checks are
     * cleared on detachView as well.
     */
    private val disposables = CompositeDisposable()

    private var cart: Cart? = null

    /**
     * Set by applySearch so that the next data change scrolls to the top once and then clears it.
     */
    private var isSearchPending = false

    /**
     * Random per presenter instance and replaced by restoreSavedInstanceState; it is passed to the
     * cart and item details screens and matched against showNextScreenSubject emissions.
     */
    private var cartKeyUuid = UUID.randomUUID()

    private val viewDisposables = CompositeDisposable()

    private val companyUuid = params.companyUuid
    private val orderFlowType = params.orderFlowType
    private val catalogType = params.catalogType
    /**
     * True for nested folder screens; it decides whether back navigates away and whether the
     * search panel or the full header views are toggled.
     */
    private val hasFolderId = params.folderId != null
    /**
     * Lazy, with applySearch as the callback that receives search queries handed to
     * onSearchQueryChanged.
     */
    private val searchDelegate: DefaultSearchDelegate by lazy { DefaultSearchDelegate(null, ::applySearch) }
    private var initFolder: MenuListItemFolder? = params.initFolder
    /**
     * Gets this presenter, the interactor and the attach-scoped disposables; this presenter
     * overrides the checking callbacks used further down.
     */
    private val queuesDelegate: CheckingDifferentQueuesDelegate by lazy {
        CheckingDifferentQueuesDelegateImpl(this, interactor, disposables)
    }

    /**
     * Параметры инициализации корзины.
     */
    private val cartParams: SabyClientsInitCartParams by lazy {
        // Built once from the screen params and shared by the cart subscription, the cart screen
        // and the item details params.
        SabyClientsInitCartParams(
            companyUuid,
            orderFlowType,
            catalogType
        )
    }

    /**
     * Состояние AppBar.
     */
    private var appBarType: AppBarExpandedType = AppBarExpandedType.EXPANDED_AND_VISIBLE

    /**
     * These subscriptions start before any view is attached, so early emissions still update cart,
     * appBarType and isStubShown for the view that attaches later.
     */
    init {
        subscribeEvents()
        subscribeDataChanges()
        subscribeCartChanges()
        subscribeNextScreen()
    }

    /**
     * Runs on every attach: initFolder navigation happens at most once because it is consumed,
     * clicks are re-subscribed because detachView cleared them, and the stored stub state is
     * applied to the new view.
     */
    override fun attachView(view: ChipsMenuViewContract.View) {
        this.view = view
        navigateToInitFolder()
        subscribeClicks()
        updateStubVisibility()
    }

    /**
     * A FOLDER item opens a new folder screen; any other type stays on this screen and refilters
     * the list to the item's anchor.
     */
    private fun onFolderSelected(item: ChipsMenuFolderItem) {
        if (item.type == FolderType.FOLDER) {
            openFolder(item)
        } else {
            selectFolder(item)
        }
    }

    /**
     * Before cart initialisation the change is deferred until initCart completes; if
     * initialisation fails the change is not applied.
     */
    private fun onQuantityChanged(item: MenuListClickModel) {
        if (!isInitialized) {
            initCartThen { changeItemQuantity(item) }
        } else {
            changeItemQuantity(item)
        }
    }

    /**
     * This only clears `disposables`, so the composite can still be reused. `viewDisposables`
     * (stub events and the data, cart and next-screen subscriptions made in `init`) is left
     * running until `onDestroy`.
     */
    override fun detachView() {
        this.view = null
        disposables.clear()
    }

    /**
     * The first value is true once initFolder has been consumed or was never passed, which lets a
     * restored presenter skip navigating to it again.
     */
    override fun getSavedStateParams() = ChipsMenuSavedInstateStateParams(
        initFolder == null,
        cartKeyUuid
    )

    override fun restoreSavedInstanceState(params: ChipsMenuSavedInstateStateParams) {
        if (params.isInitFolderInitialized) {
            initFolder = null
        }
        cartKeyUuid = params.cartKeyUuid
    }

    /**
     * Both composites are disposed, not cleared, so any subscription added to them afterwards is
     * disposed immediately.
     */
    override fun onDestroy() {
        routerProxy.onDestroy()
        disposables.dispose()
        viewDisposables.dispose()
    }

    /**
     * Показывает ошибку с сообщением об ошибке. Если оно пустое - не показываем.
     * Если по сообщение указывает на отсутствие сети - показываем ошибку отсутствия сети.
     */
    fun onErrorInfo(info: ErrorInfo) {
        // The network check wins over the message, so a network error always shows the network
        // message; a non-network error with an empty message shows nothing.
        when {
            info.isNetworkError() -> view?.showNetworkErrorMessage()
            info.userMessage.isNotEmpty() -> view?.showErrorMessage(info.userMessage)
        }
    }

    /**
     * Навигация к начальной папке.
     * Используется только для обработки начальной папки переданной через параметры.
     */
    private fun navigateToInitFolder() {
        // initFolder is nulled before navigating so that a later attach or saved state does not
        // open the same folder twice; the pushed params also carry initFolder = null so the new
        // screen does not repeat it.
        initFolder?.let { folder ->
            initFolder = null
            routerProxy.executeWithoutThrottle {
                toFolder(
                    params = params.copy(
                        folderId = ChipsMenuFolderId(folder.id),
                        folderName = folder.name,
                        initFolder = null
                    )
                )
            }
        }
    }

    override fun onCartButtonCLick() {
        val isFoodDelivery = orderFlowType == OrderFlowType.FOOD_DELIVERY
        // isFoodDelivery is true only for the FOOD_DELIVERY order flow; the lazy cart init params
        // are passed along with the cart key.
        val cartParams = CartParams(
            cartKeyUuid,
            companyUuid,
            isFoodDelivery,
            params.clientId,
            params.salePointId,
            this.cartParams
        )
        routerProxy.executeWithoutThrottle {
            toCart(cartParams)
        }
    }

    /**
     * Открываем выбор роут по флоу заказа.
     */
    private fun openOrderFlow() {
        // isCartAlreadyHaveItems is fixed to true because this path is entered from the cart's
        // next-screen signal or after queue checking.
        val params = OrderFlowParams(
            companyUuid = companyUuid,
            orderFlowType = orderFlowType,
            catalogType = catalogType,
            isCartAlreadyHaveItems = true,
            clientId = this.params.clientId,
            salePointId = this.params.salePointId,
            preOrderAvailable = this.params.preOrderAvailable
        )
        routerProxy.executeWithoutThrottle {
            toOrderFlow(params)
            // Hides the cart progress after handing off to the order flow, the same reset
            // onCheckingDifferentQueuesFinally performs.
            setCartProgressVisibleResult(false)
        }
    }

    override fun showCheckingErrorMessage(textRes: Int) {
        view?.showErrorMessage(resourceProvider.getString(textRes), InformerType.FAILURE)
    }

    override fun onCheckingDifferentQueuesFinally() {
        routerProxy.executeWithoutThrottle {
            setCartProgressVisibleResult(false)
        }
    }

    /**
     * Groups cart items by queue: for each NomsByQueue, cart items whose id is in its
     * nomenclatureIds are mapped to nomenclatures; with no cart received yet nothing is shown.
     */
    override fun showDifferentQueuesErrorMessage(result: List<NomsByQueue>) {
        cart?.let { cart ->
            val queues = result.map { item ->
                val nomenclatures = cart.items.filter { item.nomenclatureIds.contains(it.id) }
                    .map { it.mapToNomenclature() }
                OrderMessageNomenclatures.QueueNomenclatures(nomenclatures, item.queue)
            }
            val params = OrderMessageParams(queues)
            routerProxy.executeWithoutThrottle {
                toOrderMessageFragment(params)
            }
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (requestKey) {
            "FOLDER_LIST_PANEL_RESULT_KEY" -> {
                val folder: ChipsMenuFolderItem? =
                    bundle.getParcelableUniversally("FOLDER_LIST_PANEL_RESULT_KEY", ChipsMenuFolderItem::class.java)
                // The list is refiltered and the view's chip selection is updated to match, so the
                // chips reflect a folder picked from the panel.
                folder?.let {
                    selectFolder(it)
                    view?.selectFolder(FolderSelection(it))
                }
            }
        }
    }

    /**
     * Обработать нажатие "Назад".
     * Возвращает результат обработки.
     */
    override fun onBackPressed(): Boolean {
        // Priority order: an open search panel is closed first, then a nested folder screen
        // navigates back; on the root screen without search it returns false so the caller handles
        // back.
        return when {
            view?.isVisibleSearch() == true -> {
                view?.clearSearchPanel()
                true
            }
            hasFolderId -> {
                navigateBack()
                true
            }
            else -> false
        }
    }

    /**
     * Метод навигации "назад".
     */
    private fun navigateBack() {
        routerProxy.executeWithoutThrottle {
            back()
        }
    }

    /**
     * Добавление элемента в корзину.
     */
    private fun addItem(item: MenuListClickModel) {
        // Если тип — комплексно — переходим в карточку
        val onComplexProductAdd = { type: MenuFrameItemType ->
            disposables += runOnUiThread {
                if (type == MenuFrameItemType.COMPLEX) {
                    openCatalogItem(
                        id = item.id,
                        createOrderAvailable = true,
                        isFirstItemAdded = true
                    )
                }
            }
        }
        // Если ошибка - проверяем каким сообщением показать (сеть или не сеть)
        val onAddError = { errorInfo: ErrorInfo? ->
            disposables += runOnUiThread {
                errorInfo?.let { onErrorInfo(it) }
            }
        }

        // Errors reported by the chain are shown by localizedMessage, and the empty error consumer
        // then keeps them from reaching the global Rx error handler.
        disposables += interactor.addItem(
            nomId = item.id,
            onComplexProductAdd = onComplexProductAdd,
            onAddError = onAddError
        )
            // Если цепочка завершилась ошибкой - показываем сообщение с ошибкой.
            .doOnError { throwable ->
                throwable.localizedMessage?.let {
                    view?.showErrorMessage(it)
                }
            }
            .subscribe({}, {})
    }

    /**
     * Убрать item из корзины.
     */
    private fun removeItem(item: MenuListClickModel) {
        // Same error handling as addItem: the message is shown if present and the error is then
        // swallowed.
        disposables += interactor.removeItem(item.id)
            .doOnError {
                it.localizedMessage?.let { message ->
                    view?.showErrorMessage(message)
                }
            }
            .subscribe({}, {})
    }

    /**
     * Изменить количество.
     */
    private fun changeItemQuantity(item: MenuListClickModel) {
        // Only a decrease removes; for example quantity 2 to newQuantity 1 calls removeItem, while
        // 2 to 3 and also an unchanged 2 to 2 call addItem.
        if (item.quantity > item.newQuantity) {
            removeItem(item)
        } else {
            addItem(item)
        }
    }

    /**
     * Открывает карточку товара.
     */
    private fun openCatalogItem(
        id: String, createOrderAvailable: Boolean, isFirstItemAdded: Boolean = false
    ) {
        // Enum types are passed by ordinal, and order creation is never automatic from this
        // screen.
        val detailsViewParams = CatalogDetailsBy.CommonCatalogId(
            nomId = id,
            catalogType = catalogType.ordinal,
            cartKeyUuid = cartKeyUuid,
            isFirstItemAdded = isFirstItemAdded,
            salePointId = params.salePointId,
            clientId = params.clientId,
            companyUuid = companyUuid,
            orderFlowType = orderFlowType.ordinal,
            createOrderAuto = false,
            createOrderAvailable = createOrderAvailable,
            cartParams = cartParams
        )

        routerProxy.execute {
            toCatalogItemDetails(detailsViewParams)
        }
    }

    /**
     * Открытие папки.
     * @param item элемент
     */
    private fun openFolder(item: ChipsMenuFolderItem) {
        view?.clearSearchPanel()
        routerProxy.executeWithoutThrottle {
            toFolder(
                params = params.copy(
                    folderId = item.folderId,
                    folderName = item.name,
                    initFolder = null
                )
            )
        }
    }

    ///region -----------------------------------------КЛИКИ НА ЭЛЕМЕНТЫ---------------------------------------------------

    /**
     * Подписка на все клики.
     */
    private fun subscribeClicks() {
        // Обработчик кликов на элемент
        disposables += clicksWrapper.folderClicks
            .subscribe { onFolderSelected(it) }
        // Обработчик кликов на список элементов
        disposables += clicksWrapper
            .listItemFolderClicks
            .subscribe { openFolder(it.first) }
        // Обработчик кликов на элементы меню
        disposables += clicksWrapper.menuItemClicks
            .subscribeThrottleClick { clickModel: CatalogClickParams ->
                openCatalogItem(
                    id = clickModel.elementId!!,
                    createOrderAvailable = clickModel.createOrderAvailable
                )
            }

        // Изменить кол-во элемента в корзине
        disposables += clicksWrapper.changeCountClicks
            .subscribe { onQuantityChanged(it) }

        // Throttled so repeated taps open the folder panel only once.
        disposables += clicksWrapper.moreButtonClicks
            .subscribeThrottleClick { showFolderListPanel() }

        // Подписка на изменения в поиске
        disposables += clicksWrapper.searchTextChanges
            .subscribe {
                // Queries go through the search delegate, which calls applySearch.
                searchDelegate.onSearchQueryChanged(it)
            }
    }

    ///endregion

    ///region-------------------------------------------------ПОДПИСКИ-----------------------------------------------------

    /**
     * Подписка на изменения в списке.
     */
    private fun subscribeDataChanges() {
        // Data changes are handled on the main thread because the handler scrolls the list and
        // updates the AppBar.
        viewDisposables += listViewModel.dataChangeMapped
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A new search result scrolls to the top exactly once, on the first data change
                // after applySearch.
                if (isSearchPending) {
                    view?.scrollListToPosition(0)
                    isSearchPending = false
                }

                // Looks for the folder item with the selected anchorId; for example if it sits at
                // index 5 the list scrolls to 5 and currentFolder is cleared, while if it is
                // absent currentFolder stays set for the next change.
                currentFolder?.let { currentFolder ->
                    val index = it.allItems.indexOfFirst {
                        (it.item.data as? ChipsMenuFolderItem)?.let { item ->
                            currentFolder.anchorId == item.anchorId
                        } ?: false
                    }
                    if (index >= 0) {
                        this.currentFolder = null
                        view?.scrollListToPosition(index)
                    }
                }

                // Проверяем, является ли первый элемент списка верхним элементом.
                val hasTopItem = it.allItems.firstOrNull()?.item?.data?.let { data ->
                    data is ChipsMenuDataItem<*> && data.isTopItem
                } ?: false
                // True when the list has items but the first is not a top item; an empty list
                // yields false here and is handled by the first branch.
                val isAppBarVisibilityNeedUpdate = !hasTopItem && it.allItems.isNotEmpty()

                // Empty list gives EXPANDED_AND_VISIBLE, a first item that is not a top item gives
                // COLLAPSED_AND_GONE, and a top item while COLLAPSED or COLLAPSED_AND_GONE gives
                // COLLAPSED_AND_VISIBLE; any other case leaves the AppBar unchanged.
                when {
                    // Если нет данных после DataChange - папка пустая, показать расширенную шапку.
                    it.allItems.isEmpty() -> setAppBarType(AppBarExpandedType.EXPANDED_AND_VISIBLE)
                    // Если первый элемент не верхний - показать collapsed и невидимый AppBar.
                    isAppBarVisibilityNeedUpdate -> setAppBarType(AppBarExpandedType.COLLAPSED_AND_GONE)
                    // Если первый элемент верхний, а AppBar свернут - показать collapsed и видимый AppBar.
                    listOf(AppBarExpandedType.COLLAPSED_AND_GONE, AppBarExpandedType.COLLAPSED).contains(
                        this.appBarType
                    ) -> setAppBarType(AppBarExpandedType.COLLAPSED_AND_VISIBLE)
                }
            }
    }

    /**
     * Установить состояние AppBar.
     * @param type состояние
     */
    private fun setAppBarType(type: AppBarExpandedType) {
        // The field is stored even without a view, so later data changes decide from the latest
        // state.
        appBarType = type
        view?.setAppBarTypeExpanded(type)
    }

    /**
     * Установить текущую папку.
     * @param currentFolder папка
     */
    private fun setCurrentFolder(currentFolder: ChipsMenuFolderItem) {
        this.currentFolder = currentFolder
    }

    /**
     * Sets COLLAPSED before resetting the list so that, if the refiltered data starts with a top
     * item, the data-change handler switches it to COLLAPSED_AND_VISIBLE.
     */
    private fun selectFolder(folder: ChipsMenuFolderItem) {
        view?.clearSearchPanel()
        setCurrentFolder(folder)
        setAppBarType(AppBarExpandedType.COLLAPSED)
        // Only the anchorId of the shared base filter is replaced, so other filter fields stay as
        // configured.
        listViewModel.reset(
            params = ResetWithSection.Filter(
                menuFilter.copy(anchorId = folder.anchorId)
            )
        )
    }

    /**
     * Подписка на обновления корзины.
     */
    private fun subscribeCartChanges() {
        // This subscription uses a fresh random UUID, not cartKeyUuid; each emission is stored for
        // queue checking and the error message screen and pushed to the view.
        viewDisposables += interactor
            .cartChanges(
                cartParams,
                UUID.randomUUID()
            )
            .subscribe {
                this.cart = it
                view?.setCartInfo(it)
            }
    }

    /**
     * Подписка на команду перехода к следующему экрану во флоу заказа.
     */
    private fun subscribeNextScreen() {
        viewDisposables += interactor
            .showNextScreenSubject
            .subscribe {
                // Emissions for other cart keys are ignored, so only the screen owning this cart
                // continues the order flow.
                if (it == cartKeyUuid) {
                    if (orderFlowType == OrderFlowType.BEAUTY_SERVICE_BOOKING) {
                        checkQueuesBeforeOrder()
                    } else {
                        openOrderFlow()
                    }
                }
            }
    }

    /**
     * Подписка на события показа и скрытия заглушки.
     */
    private fun subscribeEvents() {
        viewDisposables += events
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Stub add/remove events change isStubShown only while the search query is empty;
                // other event types are ignored.
                val isAdd = it == EventType.ADD_STUB
                val isRemove = it == EventType.REMOVE_STUB
                if (isRemove || isAdd) {
                    val searchQuery = searchDelegate.lastSearchQuery
                    if (searchQuery.isEmpty()) {
                        isStubShown = isAdd
                        updateStubVisibility()
                    }
                }
            }
    }
    ///endregion

    private fun setHeaderVisible(value: Boolean) {
        // Nested folder screens toggle only the search panel, the root screen toggles all header
        // views.
        if (hasFolderId) {
            view?.setSearchPanelVisible(value)
        } else {
            view?.setHeaderViewsVisible(value)
        }
    }

    private fun updateStubVisibility() {
        // The header and the stub are always set to opposite visibility.
        val showContent = !isStubShown
        setHeaderVisible(showContent)
        view?.setStubVisible(isStubShown)
    }

    /**
     * Показать список папок.
     */
    private fun showFolderListPanel() {
        val folderParams = FolderListPanelParams(
            companyUuid,
            params.priceType,
            orderFlowType
        )
        routerProxy.executeWithoutThrottle {
            showFolderListPanel(folderParams)
        }
    }

    /**
     * Отправить запрос на поиск содержимого папки.
     */
    private fun applySearch(query: String) {
        // Set for both branches so either result scrolls to the top; an empty query resets the
        // list without a filter argument instead of using a pattern filter.
        isSearchPending = true
        if (query.isNotEmpty()) {
            listViewModel.reset(
                ResetWithSection.Filter(
                    menuFilter.copy(filterType = FilterType.ByPattern(query))
                )
            )
        } else {
            listViewModel.reset()
        }
    }

    /**
     * Инициализируем корзину при изменении кол-ва первого элемента и выполняем изменения кол-ва после инициализации.
     * @param onInit действие при успешной инициализации
     */
    private fun initCartThen(onInit: () -> Unit) {
        // On completion the flag is set before onInit runs; errors show a network message or a
        // service-unavailable informer, and the empty error consumer then swallows them.
        disposables += interactor
            .initCart()
            .doOnComplete {
                isInitialized = true
                onInit()
            }
            .doOnError {
                if (it.isNetworkErrorWhenInitCart()) {
                    view?.showNetworkErrorMessage()
                } else {
                    view?.showServiceUnavailableErrorInformer()
                }
            }
            .subscribe({}, {})
    }

    /**
     * Собрать список идентификаторов из корзины и начать проверку разных очередей.
     */
    private fun checkQueuesBeforeOrder() {
        cart?.let {
            // Items without an id are dropped; openOrderFlow is handed to the delegate as the step
            // to run once the check passes, and with no cart yet nothing is checked.
            val nomIds = it.items.mapNotNull { item -> item.id }.asArrayList()
            val checkingParams = CheckingParams(
                nomIds,
                params.clientId,
                params.salePointId,
                ::openOrderFlow
            )
            queuesDelegate.checkDifferentQueues(checkingParams)
        }
    }
}
