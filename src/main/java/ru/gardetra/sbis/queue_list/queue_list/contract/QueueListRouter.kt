package ru.gardetra.sbis.queue_list.queue_list.contract

import ru.gardetra.sbis.queue_list_decl.models.Queue

/**
 * Переходы экрана списка очередей.
 */
internal interface QueueListRouter {

    /** Вернуть выбранную очередь [queue] вызвавшему экрану. */
    fun setResult(queue: Queue)

    /** Закрыть экран. */
    fun back()
}
