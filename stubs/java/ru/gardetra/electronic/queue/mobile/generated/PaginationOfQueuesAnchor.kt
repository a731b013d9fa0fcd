// Stand-in for the native core's binding (electronic queue module): the page of a queues request.
package ru.gardetra.electronic.queue.mobile.generated

import ru.gardetra.sbis.service.generated.DirectionType

/** Страница запроса очередей. */
class PaginationOfQueuesAnchor(
    val anchor: QueuesAnchor?,
    val direction: DirectionType,
    val pageSize: Long
)
