package ru.obnera.pagination

import androidx.annotation.StringRes
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import ru.gardetra.sbis.common.R as CommonR
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.filter.ListFilter
import ru.gardetra.sbis.mvp.presenter.BasePresenter
import ru.gardetra.sbis.viper.helper.DefaultSearchDelegate
import timber.log.Timber

/**
 * Презентер списка по фильтру [filter]: страница - это первые записи выборки, следующая страница
 * перечитывает выборку с большим числом записей; строка поиска фильтра перезагружает список.
 *
 * @param T элемент списка
 * @param V view списка
 * @param F фильтр экрана, строит фильтр ядра [CF]
 * @param I интерактор списка
 */
abstract class SabyClientsPaginationPresenter2<T, V : SabyClientsPaginationView2<T>, F : ListFilter, CF, I : SabyClientsPaginationInteractor2<T, CF>>(
    protected val filter: F,
    private val interactor: I
) : BasePresenter<V> {

    /** Подписки презентера; освобождаются в [onDestroy]. */
    protected val disposer = CompositeDisposable()

    /** Привязанная view; null, пока её нет. */
    protected var view: V? = null
        private set

    /** Загруженные элементы списка. */
    protected var content: List<T> = emptyList()
        private set

    private val listDisposable = SerialDisposable()
    private var itemsCount = PAGE_SIZE
    private var hasMore = false
    private var isLoading = false
    private var isLoaded = false

    /** Загрузить первую страницу. Наследник вызывает, когда [filter] заполнен. */
    protected fun initLoading() {
        itemsCount = PAGE_SIZE
        load(isPaging = false)
    }

    /** Перезагрузить список с первой страницы. */
    protected fun forceReloadDataList() = initLoading()

    /** Поиск по строке: новый запрос задаётся фильтру [filter] и перезагружает список [presenter]. */
    protected fun createSearchDelegate(filter: F, presenter: SabyClientsPaginationPresenter2<T, V, F, CF, I>) =
        DefaultSearchDelegate(null) { query ->
            filter.setSearchQuery(query.takeIf { it.isNotBlank() })
            presenter.forceReloadDataList()
        }

    /**
     * Прокрутка списка на [dy]: у конца загруженного списка ([lastVisibleItemPosition]) грузится
     * следующая страница.
     */
    open fun onScroll(dy: Int, lastVisibleItemPosition: Int, computeVerticalScrollOffset: Int) {
        if (hasMore && !isLoading && lastVisibleItemPosition >= content.size - PAGE_THRESHOLD) {
            itemsCount += PAGE_SIZE
            load(isPaging = true)
        }
    }

    /** Список перед показом: наследник добавляет или убирает свои строки. */
    protected open fun prepareList(updatedDataList: ArrayList<T>): ArrayList<T> = updatedDataList

    /** Заглушка пустого списка или ошибки с сообщением [messageResId]; null - без заглушки. */
    protected abstract fun getStubContent(@StringRes messageResId: Int): StubViewContent?

    /** Показать загруженный список [result]; пустой список показывает заглушку. */
    protected open fun processLoadingListResult(result: PagedListResult<T>) {
        content = result.dataList
        hasMore = result.hasMore()
        isLoaded = true
        showContent()
    }

    /** Ошибка загрузки; [isPaging] - при загрузке следующей страницы. */
    protected open fun processLoadingError(error: Throwable, isPaging: Boolean) {
        Timber.w(error)
        if (!isPaging && content.isEmpty()) view?.showStubViewContent(getStubContent(CommonR.string.common_unknown_error))
    }

    override fun attachView(view: V) {
        this.view = view
        if (isLoaded) showContent() else if (isLoading) view.showListLoadingProgress(isVisible = true)
    }

    override fun detachView() {
        view = null
    }

    override fun onDestroy() {
        listDisposable.dispose()
        disposer.dispose()
    }

    private fun showContent() {
        view?.run {
            updateDataList(prepareList(ArrayList(content)))
            showStubViewContent(if (content.isEmpty()) getStubContent(EMPTY_MESSAGE) else null)
        }
    }

    private fun load(isPaging: Boolean) {
        isLoading = true
        if (!isLoaded) view?.showListLoadingProgress(isVisible = true)
        val coreFilter = filter.queryBuilder().itemsCount(itemsCount).build()
        @Suppress("UNCHECKED_CAST")
        val source = if (isPaging) interactor.loadPage(coreFilter as CF) else interactor.loadList(coreFilter as CF)
        listDisposable.set(source.subscribe({ result ->
            isLoading = false
            view?.showListLoadingProgress(isVisible = false)
            processLoadingListResult(result)
        }, { error ->
            isLoading = false
            view?.showListLoadingProgress(isVisible = false)
            processLoadingError(error, isPaging)
        }))
    }

    private companion object {
        /** Записей на странице. */
        const val PAGE_SIZE = 30L

        /** За сколько записей до конца списка грузится следующая страница. */
        const val PAGE_THRESHOLD = 5

        /** Сообщение заглушки пустого списка. */
        val EMPTY_MESSAGE = ru.gardetra.sbis.viper.R.string.viper_no_items_placeholder
    }
}
