/*
 * Loads a catalog folder, or search results, page by page, and joins each page with the cart so
 * every nomenclature row carries its amount. reload resets paging and cancels any request in
 * flight. loadPage zips a page with the current cart and adds the rows to loaded, the list behind
 * both items and the positions in updateNomenclature. Plus and minus write to the cart first and
 * change the stored row only when the cart accepts the change. The first load starts in the
 * constructor, after the cart is cleared when a new cart is asked for.
 */
package ru.gardetra.sbis.catalog.presentation.module.sale.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import ru.gardetra.sbis.catalog.domain.CatalogErrorMessageProvider
import ru.gardetra.sbis.catalog.presentation.module.base.list.viewmodel.CatalogViewState
import ru.gardetra.sbis.catalog.presentation.module.filter.CatalogUserSettingsDataService
import ru.gardetra.sbis.catalog.presentation.module.sale.contract.CatalogSaleContract
import ru.gardetra.sbis.catalog_common.ExternalNavigationEvents
import ru.gardetra.sbis.catalog_decl.catalog.CatalogCartDataSource
import ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature
import ru.gardetra.sbis.catalog_decl.catalog.CatalogItemData
import ru.gardetra.sbis.catalog_decl.catalog.CatalogListDataSource
import ru.gardetra.sbis.catalog_decl.catalog.ListResultWrapper
import ru.gardetra.sbis.catalog_decl.catalog.RouterNavigationEvent
import ru.gardetra.sbis.common.util.SingleLiveEvent
import ru.gardetra.sbis.verification_decl.login.LoginInterface

/**
 * Вью-модель каталога продажи: страницы папки [dataParams] или поиска с количеством номенклатуры
 * в корзине [catalogCartDataSource]; плюс и минус меняют количество сразу в корзине.
 *
 * @param routerModule маршрутизатор, которому уходят нажатия на папки и номенклатуру
 * @param isNewCart начать с пустой корзины
 * @param loginInterface авторизация: без неё корзина не меняется
 * @param externalNavigationEvents навигация во внешние модули; получает открытие номенклатуры
 * @param userSettingsDataService настройки пользователя; пока список их не читает
 */
internal class CatalogSaleViewModel(
    private val routerModule: RouterNavigationEvent,
    viewConfig: CatalogFeature.CatalogListViewConfig,
    private val catalogListDataSource: CatalogListDataSource,
    private val dataParams: CatalogFeature.CatalogListDataParams,
    private val catalogCartDataSource: CatalogCartDataSource,
    isNewCart: Boolean,
    private val errorMessageProvider: CatalogErrorMessageProvider,
    private val loginInterface: LoginInterface,
    private val externalNavigationEvents: ExternalNavigationEvents,
    @Suppress("UNUSED_PARAMETER") userSettingsDataService: CatalogUserSettingsDataService
) : ViewModel(), CatalogSaleContract.ViewModel {

    override val items = MutableLiveData<CatalogSaleContract.ItemsData>()
    override val updateNomenclature = SingleLiveEvent<Pair<Int, CatalogSaleNomenclatureVm>>()
    override val showPageProgress = MutableLiveData(false)
    override val emptyProgress = MutableLiveData(false)
    override val emptyData = MutableLiveData(false)
    override val toastMsg = SingleLiveEvent<String?>()

    /** The old design shows no pictures in rows. */
    override val viewState = CatalogViewState(showImages = viewConfig.newDesign)

    private val disposables = CompositeDisposable()
    /**
     * Non-null while a page request runs; loadNextPage uses it as the busy flag.
     */
    private var pageDisposable: Disposable? = null

    /**
     * Folders stay as CatalogItemData and nomenclature becomes CatalogSaleNomenclatureVm, kept in
     * list order.
     */
    private val loaded = mutableListOf<Any>()
    private var searchQuery: String? = null
    private var haveMore = true
    private var nextOffset = 0

    init {
        // The cart is cleared before the first load, so the first page already shows zero amounts.
        if (isNewCart) catalogCartDataSource.clear()
        reload()
    }

    override fun loadNextPage() {
        // Ignored while a page is loading or after the last page has arrived.
        if (pageDisposable != null || !haveMore) return
        loadPage(refresh = false)
    }

    override fun onItemClick(item: CatalogSaleNomenclatureVm) {
        externalNavigationEvents.sendNavigationEvent(CatalogFeature.ClickNomenclature(item.nomenclature))
    }

    /**
     * Example: a row with amount 2 asks the cart for 3.
     */
    override fun onAddClick(item: CatalogSaleNomenclatureVm) = changeAmount(item, item.amount + 1)

    /** The amount never goes below zero. */
    override fun onRemoveClick(item: CatalogSaleNomenclatureVm) = changeAmount(item, (item.amount - 1).coerceAtLeast(0))

    override fun onFolderClick(folder: CatalogItemData) {
        // The folder opens with the sort from the parameters.
        routerModule.sendNavigationEvent(CatalogFeature.ClickFolder(folder, dataParams.sortType))
    }

    override fun onSearch(query: String) {
        // Repeating the current query does nothing, so the list does not reload for it.
        if (query == searchQuery) return
        searchQuery = query
        reload()
    }

    override fun onResetSearch() {
        // Only an active search is reset; otherwise the list stays as it is.
        if (searchQuery == null) return
        searchQuery = null
        reload()
    }

    override fun onCleared() {
        pageDisposable?.dispose()
        disposables.dispose()
        super.onCleared()
    }

    private fun changeAmount(item: CatalogSaleNomenclatureVm, amount: Int) {
        // Without authorization a tap changes neither the cart nor the row.
        if (!loginInterface.isAuthorized) return
        // Rows compare by value, so an item whose amount is out of date is not found and the tap
        // is ignored.
        val position = loaded.indexOf(item)
        // Minus at amount 0 yields 0 again and stops here without touching the cart.
        if (position < 0 || amount == item.amount) return
        // The row changes only when the cart reports success; a false result leaves it as it was.
        if (catalogCartDataSource.setItem(item.nomenclature, amount)) {
            val changed = item.copy(amount = amount)
            loaded[position] = changed
            updateNomenclature.value = position to changed
        }
    }

    private fun reload() {
        // Disposing the old request keeps its page from mixing into the new list.
        pageDisposable?.dispose()
        // Cleared so loadNextPage sees no running request until loadPage sets the new one.
        pageDisposable = null
        haveMore = true
        nextOffset = 0
        loadPage(refresh = true)
    }

    private fun loadPage(refresh: Boolean) {
        val offset = nextOffset
        (if (refresh) emptyProgress else showPageProgress).value = true
        // The folder is left while searching: a search runs over the whole catalog.
        val parent: UUID? = if (searchQuery.isNullOrBlank()) dataParams.catalogFolder?.uuid else null
        // zip waits for both the page and the cart, so amounts reflect the cart at this load; if
        // either one fails, the error branch runs.
        pageDisposable = Single.zip(
            catalogListDataSource.fetchItems(parent, searchQuery, offset, PAGE_SIZE),
            catalogCartDataSource.getCart()
        ) { page: ListResultWrapper<CatalogItemData>, cart: Map<UUID, Int> -> page to cart }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (page, cart) ->
                pageDisposable = null
                haveMore = page.haveMore
                // Example: offset 30 plus a full 30-row page gives 60 for the next request.
                nextOffset = offset + page.result.size
                // Nomenclature missing from the cart shows amount 0.
                val rows = page.result.map { item ->
                    if (item.isFolder) item else CatalogSaleNomenclatureVm(item, cart[item.uuid] ?: 0)
                }
                // A refresh replaces the list only when its first page arrives, so the old rows
                // stay visible until then.
                if (refresh) loaded.clear()
                loaded.addAll(rows)
                hideProgress()
                emptyData.value = loaded.isEmpty()
                // data is a copy, so later appends do not change a list already given to the view;
                // newPageData lets the view add just the new rows.
                items.value = CatalogSaleContract.ItemsData(
                    data = loaded.toList(),
                    newPageData = if (refresh) null else rows,
                    refreshState = refresh
                )
            }, { error ->
                pageDisposable = null
                hideProgress()
                // A failed first page with nothing loaded shows the empty state along with the
                // message.
                emptyData.value = loaded.isEmpty()
                toastMsg.value = errorMessageProvider.provideMessage(error)
            })
    }

    private fun hideProgress() {
        // Both indicators are cleared, because the callbacks do not track which one was shown.
        emptyProgress.value = false
        showPageProgress.value = false
    }

    private companion object {
        const val PAGE_SIZE = 30
    }
}
