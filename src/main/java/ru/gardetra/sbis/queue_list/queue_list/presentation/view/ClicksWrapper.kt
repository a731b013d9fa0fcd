package ru.gardetra.sbis.queue_list.queue_list.presentation.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.gardetra.sbis.queue_list_decl.models.Queue

/**
 * Нажатия на элементы списка очередей.
 */
internal class ClicksWrapper {

    private val queueClicks = MutableSharedFlow<Queue>(extraBufferCapacity = 1)

    /** Нажатые очереди. */
    val clicks: Flow<Queue> = queueClicks

    /** Нажата очередь [queue]. */
    suspend fun onQueueClick(queue: Queue) = queueClicks.emit(queue)
}
