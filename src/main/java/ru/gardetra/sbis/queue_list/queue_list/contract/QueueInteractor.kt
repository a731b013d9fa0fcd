package ru.gardetra.sbis.queue_list.queue_list.contract

import kotlinx.coroutines.flow.Flow
import ru.gardetra.sbis.queue_list_decl.models.Queue

/**
 * Данные экрана списка очередей.
 */
internal interface QueueInteractor {

    /** Первая очередь точки [salePointId] клиента [clientId] и число всех её очередей. */
    fun getQueueAndCount(salePointId: Int, clientId: Int): Flow<Pair<List<Queue>, Int>>
}
