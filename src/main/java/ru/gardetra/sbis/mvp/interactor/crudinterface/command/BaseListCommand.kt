package ru.gardetra.sbis.mvp.interactor.crudinterface.command

import io.reactivex.Observable
import io.reactivex.functions.Function
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.BaseListRepository
import ru.gardetra.sbis.platform.generated.Subscription
import timber.log.Timber

/**
 * Команда загрузки списка через репозиторий [mRepository]: страницы контроллера [RESULT]
 * преобразуются [mapper] в [PagedListResult] элементов [ITEM]. Репозиторий вызывается при подписке.
 */
open class BaseListCommand<ITEM, RESULT : Any, FILTER, CALLBACK>(
    protected val mRepository: BaseListRepository<RESULT, FILTER, CALLBACK>,
    private val mapper: Function<RESULT, PagedListResult<ITEM>>
) : BaseListObservableCommand<PagedListResult<ITEM>, FILTER, CALLBACK> {

    override fun list(filter: FILTER): Observable<PagedListResult<ITEM>> =
        fetch(Observable.fromCallable { mRepository.list(filter) }, false)

    override fun refresh(filter: FILTER): Observable<PagedListResult<ITEM>> =
        fetch(Observable.fromCallable { mRepository.refresh(filter) }, true)

    override fun subscribeDataRefreshedEvent(callback: CALLBACK): Observable<Subscription> =
        Observable.fromCallable { mRepository.subscribeDataRefreshedEvent(callback) }

    /**
     * Страница из [source], преобразованная маппером.
     *
     * @param isRefresh страница обновляется с сервера (а не читается списком)
     */
    protected fun fetch(source: Observable<RESULT>, isRefresh: Boolean): Observable<PagedListResult<ITEM>> =
        source.map(mapper).doOnNext {
            Timber.d("%s: %s, %d items, has more %b", javaClass.simpleName, if (isRefresh) "refresh" else "list", it.dataList.size, it.hasMore())
        }
}
