package ru.obnera.pagination

import androidx.annotation.StringRes
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import ru.gardetra.sbis.common.R as CommonR
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.presenter.BasePresenter
import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.viper.R as ViperR

/**
 * Базовый презентер постраничного списка: грузит страницы через [SabyClientsPaginationInteractor]
 * по фильтру [filter], подписан на обновление данных ядра и показывает элементы, прогресс и
 * заглушки во view.
 *
 * @param T элемент списка
 * @param V view списка
 * @param F фильтр экрана
 * @param CF фильтр ядра страницы
 * @param I интерактор списка
 */
abstract class SabyClientsPaginationPresenter<T, V : SabyClientsPaginationView<T>, F : SabyClientsPaginationFilter<CF>, CF, I : SabyClientsPaginationInteractor<T, CF>>(
    protected val filter: F,
    private val paginationInteractor: I
) : BasePresenter<V> {

    /** Подписки презентера; освобождаются в [onDestroy]. */
    protected val disposer = CompositeDisposable()

    /** Подписки на загрузку страниц; очищаются при перезагрузке списка. */
    protected val listDisposer = CompositeDisposable()

    /** Загруженные элементы списка. */
    protected var content: List<T> = emptyList()
        private set

    private var hasMore = false
    private var isLoading = false
    private var isLoaded = false

    /** Начало следующей страницы в выборке ядра. */
    private var nextStartFrom = 0L

    private var view: V? = null
    private var dataRefreshedSubscription: Subscription? = null

    /** Привязанная view; null, пока её нет. */
    protected fun getView(): V? = view

    /**
     * Подписаться на обновление данных ядра и загрузить первую страницу. Наследник вызывает,
     * когда [filter] заполнен.
     */
    protected fun initLoading() {
        disposer += paginationInteractor.setListCallback { params ->
            AndroidSchedulers.mainThread().scheduleDirect { onDataRefreshed(params) }
        }.subscribe({ subscription ->
            dataRefreshedSubscription = subscription.apply { enable() }
        }, ::onLoadingError)
        loadPage(startFrom = 0L, count = PAGE_SIZE, fromCallback = false, nextPage = false)
    }

    /** Перезагрузить список с первой страницы (из кэша ядра). */
    protected fun forceReloadDataList() {
        listDisposer.clear()
        loadPage(startFrom = 0L, count = PAGE_SIZE, fromCallback = false, nextPage = false)
    }

    /** Обновить список с первой страницы из облака (жест обновления). */
    open fun onRefresh() {
        listDisposer.clear()
        loadPage(startFrom = 0L, count = PAGE_SIZE, fromCallback = true, nextPage = false)
    }

    /** Догрузить следующую страницу, если она есть и загрузка не идёт (конец списка на экране). */
    fun loadNextPage() {
        if (hasMore && !isLoading) {
            loadPage(startFrom = nextStartFrom, count = PAGE_SIZE, fromCallback = false, nextPage = true)
        }
    }

    /** По параметрам события обновления [param] нужно перезагрузить весь список. */
    protected abstract fun refreshDataListNeeded(param: HashMap<String, String>): Boolean

    /** По параметрам события обновления [param] нужно обновить уже загруженные страницы. */
    protected abstract fun refreshNextPageNeeded(param: HashMap<String, String>): Boolean

    /** Заглушка пустого списка или ошибки с сообщением [messageTextId]. */
    protected abstract fun getStubContent(@StringRes messageTextId: Int): StubViewContent

    /** Сообщение заглушки пустого списка. */
    @StringRes
    protected open fun getEmptyViewErrorId(): Int = ViperR.string.viper_no_items_placeholder

    /**
     * Показать загруженную страницу [pagedListResult]: следующая страница ([nextPage])
     * добавляется к загруженным, иначе заменяет их; пустой список показывает заглушку.
     * Прогресс и заглушка к этому моменту уже скрыты.
     */
    protected open fun processLoadingPageResult(
        pagedListResult: PagedListResult<T>,
        fromCallback: Boolean,
        nextPage: Boolean
    ) {
        content = if (nextPage) content + pagedListResult.dataList else pagedListResult.dataList
        hasMore = pagedListResult.hasMore()
        isLoaded = true
        view?.updateDataList(content, hasMore)
        if (content.isEmpty()) view?.showStubViewContent(getStubContent(getEmptyViewErrorId()))
    }

    override fun attachView(view: V) {
        this.view = view
        when {
            isLoaded -> {
                view.updateDataList(content, hasMore)
                if (content.isEmpty()) view.showStubViewContent(getStubContent(getEmptyViewErrorId()))
            }
            isLoading -> view.showListLoadingProgress(isVisible = true)
        }
    }

    override fun detachView() {
        view = null
    }

    override fun onDestroy() {
        dataRefreshedSubscription?.disable()
        dataRefreshedSubscription = null
        listDisposer.dispose()
        disposer.dispose()
    }

    private fun onDataRefreshed(params: HashMap<String, String>) {
        when {
            refreshDataListNeeded(params) -> {
                listDisposer.clear()
                loadPage(startFrom = 0L, count = PAGE_SIZE, fromCallback = true, nextPage = false)
            }
            // Загруженные страницы перечитываются одним запросом с начала списка.
            refreshNextPageNeeded(params) -> {
                listDisposer.clear()
                loadPage(startFrom = 0L, count = maxOf(nextStartFrom, PAGE_SIZE), fromCallback = true, nextPage = false)
            }
        }
    }

    private fun loadPage(startFrom: Long, count: Long, fromCallback: Boolean, nextPage: Boolean) {
        isLoading = true
        if (!isLoaded) view?.showListLoadingProgress(isVisible = true)
        listDisposer += paginationInteractor.loadList(filter.toCoreFilter(startFrom, count), fromCallback)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                isLoading = false
                nextStartFrom = startFrom + count
                view?.run {
                    showListLoadingProgress(isVisible = false)
                    hideStubViewContent()
                }
                processLoadingPageResult(result, fromCallback, nextPage)
            }, ::onLoadingError)
    }

    private fun onLoadingError(error: Throwable) {
        isLoading = false
        view?.showListLoadingProgress(isVisible = false)
        if (content.isEmpty()) view?.showStubViewContent(getStubContent(CommonR.string.common_unknown_error))
    }

    private companion object {
        /** Размер страницы списка. */
        const val PAGE_SIZE = 30L
    }
}
