/*
 * Builds a one-item queue request for a given sale point and client, and returns the resulting
 * queues together with their total count as a Flow. The injected domain filter is changed in place
 * on every call: its client and sale point are overwritten, then it is turned into a generated
 * QueuesFilter. The Rx result is mapped to a pair and converted with kotlinx-coroutines-rx2
 * asFlow.
 */
package ru.gardetra.sbis.queue_list.queue_list.domain.command

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

import ru.gardetra.electronic.queue.mobile.generated.QueuesFilter
import ru.gardetra.sbis.queue_domain.command.QueueDomainCommandWrapper
import ru.gardetra.sbis.queue_list.queue_list.contract.QueueInteractor
import ru.gardetra.sbis.queue_list_decl.models.Queue

/**
 * Имплементация контракта интерактора для работы с данными.
 *
 * @property queueDomainCommandWrapper обертка команд [ru.gardetra.sbis.queue_domain.QueueDomainCommandProvider].
 * @property queueFilter фильтр списка очередей.
 *
 * @see QueueInteractor
 */
internal class QueueInteractorImpl(
    private val queueDomainCommandWrapper: QueueDomainCommandWrapper,
    private val queueFilter: ru.gardetra.sbis.queue_domain.command.QueuesListFilter
) : QueueInteractor {

    override fun getQueueAndCount(
        salePointId: Int,
        clientId: Int
    ): Flow<Pair<List<Queue>, Int>> {
        // The map is applied on the Rx side before the conversion. Each emitted result becomes
        // (items, count), where items holds at most the one requested entry and count comes from
        // the result itself.
        return queueDomainCommandWrapper.getQueues(
            filter = getQueueListFilter(salePointId, clientId),
            asDemand = true
        ).map { result -> result.items to result.count }.asFlow()
    }

    private fun getQueueListFilter(salePointId: Int, clientId: Int): QueuesFilter {
        // apply writes into the single shared queueFilter instance, so each call overwrites the
        // ids set by the previous one. itemsCount(1) limits the page to one item; the cast assumes
        // build() returns a QueuesFilter and throws ClassCastException otherwise.
        return queueFilter.apply {
            this.clientId = clientId
            this.salePointId = salePointId
        }.queryBuilder()
            .itemsCount(1)
            .build() as QueuesFilter
    }
}
