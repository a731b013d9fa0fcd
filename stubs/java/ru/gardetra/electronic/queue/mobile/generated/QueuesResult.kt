// Stand-in for the native core's binding (electronic queue module): one page of queues.
package ru.gardetra.electronic.queue.mobile.generated

/** Страница очередей, число всех подходящих очередей и хэш фильтра без страницы. */
class QueuesResult(
    val queues: ArrayList<Queue>,
    val haveMore: Boolean,
    val count: Int,
    val filterHash: Long
)
