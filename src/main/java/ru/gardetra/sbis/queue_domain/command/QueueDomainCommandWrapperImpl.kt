/*
 * Adapts the blocking core QueuesManager to RxJava streams and maps its results to the app's Queue
 * model. Each command defers the manager call with Observable.fromCallable, so nothing runs until
 * subscription, and an exception from the manager arrives as onError.
 */
package ru.gardetra.sbis.queue_domain.command

import io.reactivex.Observable
import ru.gardetra.electronic.queue.mobile.generated.DataRefreshedQueuesManagerCallback
import ru.gardetra.electronic.queue.mobile.generated.QueuesFilter
import ru.gardetra.electronic.queue.mobile.generated.QueuesManager
import ru.gardetra.electronic.queue.mobile.generated.QueuesResult
import ru.gardetra.sbis.common.data.mapper.base.toBaseItem
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.queue_domain.R
import ru.gardetra.sbis.queue_list_decl.models.Queue
import ru.gardetra.sbis.queue_list_decl.models.map

fun QueuesResult.mapToBaseItemList(): PagedListResult<BaseItem<Queue>> {
    // The hash travels with the page as a string under a fixed key; for example, three queues and
    // haveMore = true give a page of three items tagged R.id.queue_domain_id.
    val filterHash = hashMapOf("MASTER_FILTER_HASH_KEY" to this.filterHash.toString())
    val baseItems = queues.map { queue ->
        toBaseItem(R.id.queue_domain_id, queue.map())
    }
    return PagedListResult(
        baseItems,
        haveMore,
        filterHash
    )
}

/**
 * Команды домена очередей через службу ядра [QueuesManager].
 */
internal class QueueDomainCommandWrapperImpl(
    private val manager: QueuesManager
) : QueueDomainCommandWrapper {

    override fun getQueues(filter: QueuesFilter, asDemand: Boolean): Observable<QueuesData> =
        Observable.fromCallable {
            // Maps every returned queue and keeps the result's total count alongside them.
            manager.read(filter, asDemand).let { result -> QueuesData(result.queues.map { it.map() }, result.count) }
        }

    /**
     * Converts the list filter into the core filter (casting the builder output) and emits only
     * the first queue paired with the filter hash; an empty result completes without emitting
     * anything.
     */
    override fun read(filter: QueuesListFilter): Observable<Pair<Queue, Long>> =
        Observable.fromCallable { manager.read(filter.queryBuilder().build() as QueuesFilter, false) }
            .flatMap { result ->
                result.queues.firstOrNull()?.let { Observable.just(it.map() to result.filterHash) } ?: Observable.empty()
            }

    override fun subscribeDataRefreshedCallback(callback: DataRefreshedQueuesManagerCallback): Observable<Subscription> =
        Observable.fromCallable { manager.dataRefreshed().subscribe(callback).apply { enable() } }
}
