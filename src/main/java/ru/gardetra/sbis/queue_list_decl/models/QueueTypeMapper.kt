package ru.gardetra.sbis.queue_list_decl.models

import ru.gardetra.electronic.queue.mobile.generated.QueueType as ControllerQueueType

/**
 * Преобразовать тип очереди в сгенерированный тип контроллера.
 */
fun QueueType.map(): ControllerQueueType = when (this) {
    QueueType.EMPLOYEE -> ControllerQueueType.EMPLOYEE
    QueueType.RESOURCE -> ControllerQueueType.RESOURCE
}

/**
 * Преобразовать сгенерированный тип очереди контроллера в тип модели.
 */
fun ControllerQueueType.map(): QueueType = when (this) {
    ControllerQueueType.EMPLOYEE -> QueueType.EMPLOYEE
    ControllerQueueType.RESOURCE -> QueueType.RESOURCE
}
