package ru.gardetra.sbis.queue_domain.checking_queues_helper

import io.reactivex.Single
import ru.gardetra.electronic.queue.mobile.generated.PaginationOfQueuesAnchor
import ru.gardetra.electronic.queue.mobile.generated.QueuesFilter
import ru.gardetra.sbis.queue_domain.command.QueueDomainCommandWrapper
import ru.gardetra.sbis.queue_list_decl.models.NomsByQueue
import ru.gardetra.sbis.service.generated.DirectionType

/** Проверка, что услуги корзины можно записать в одну очередь (к одному мастеру). */
interface CheckingDifferentQueuesInteractorDelegate {

    /**
     * Пусто, если одна очередь точки [salePointId] клиента [clientId] оказывает все услуги
     * [nomenclatureIds]; иначе услуги по очередям, которые их оказывают; ошибка, если ни одну из услуг
     * не оказывает ни одна очередь точки.
     */
    fun checkDifferentQueues(nomenclatureIds: List<Int>, clientId: Int, salePointId: Int): Single<List<NomsByQueue>>
}

/** Проверка очередей через домен очередей [queueWrapper]. */
class CheckingDifferentQueuesInteractorDelegateImpl(
    private val queueWrapper: QueueDomainCommandWrapper
) : CheckingDifferentQueuesInteractorDelegate {

    override fun checkDifferentQueues(nomenclatureIds: List<Int>, clientId: Int, salePointId: Int): Single<List<NomsByQueue>> =
        queues(nomenclatureIds, clientId, salePointId).flatMap { common ->
            if (common.isNotEmpty() || nomenclatureIds.isEmpty()) {
                Single.just(emptyList())
            } else {
                // Каждая услуга уходит к первой очереди, которая её оказывает.
                Single.concat(nomenclatureIds.distinct().map { id -> queues(listOf(id), clientId, salePointId).map { id to it.firstOrNull() } })
                    .toList()
                    .map { pairs ->
                        pairs.filter { it.second != null }
                            .groupBy({ it.second!! }, { it.first })
                            .map { (queue, ids) -> NomsByQueue(queue, ids) }
                            .ifEmpty { throw NoSuchElementException("No queue of sale point $salePointId provides $nomenclatureIds") }
                    }
            }
        }

    private fun queues(nomenclatureIds: List<Int>, clientId: Int, salePointId: Int) =
        queueWrapper.getQueues(
            QueuesFilter(
                clientId, salePointId, null, null, null, null, ArrayList(nomenclatureIds), null,
                PaginationOfQueuesAnchor(null, DirectionType.FORWARD, PAGE_SIZE), onlineBooking = false,
                workingToday = false, removed = false
            ),
            asDemand = true
        ).firstOrError().map { it.items }

    private companion object {
        const val PAGE_SIZE = 50L
    }
}
