package ru.gardetra.sbis.queue_domain.command

import io.reactivex.Observable
import ru.gardetra.electronic.queue.mobile.generated.DataRefreshedQueuesManagerCallback
import ru.gardetra.electronic.queue.mobile.generated.QueuesFilter
import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.queue_list_decl.models.Queue

/**
 * Команды домена очередей.
 */
interface QueueDomainCommandWrapper {

    /**
     * Очереди по фильтру [filter] и число всех подходящих очередей.
     * @param asDemand читать сразу из облака, без кэша.
     */
    fun getQueues(filter: QueuesFilter, asDemand: Boolean): Observable<QueuesData>

    /**
     * Первая очередь по фильтру [filter] и хэш фильтра; пусто, если очереди нет.
     */
    fun read(filter: QueuesListFilter): Observable<Pair<Queue, Long>>

    /**
     * Подписка [callback] на обновление данных очередей; подписка выдаётся включённой.
     */
    fun subscribeDataRefreshedCallback(callback: DataRefreshedQueuesManagerCallback): Observable<Subscription>
}

/**
 * Очереди [items] и число всех подходящих под фильтр очередей [count].
 */
data class QueuesData(val items: List<Queue>, val count: Int)
