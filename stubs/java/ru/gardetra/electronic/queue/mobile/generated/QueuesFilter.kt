// Stand-in for the native core's binding (electronic queue module): the filter of a queues request.
package ru.gardetra.electronic.queue.mobile.generated

/** Фильтр очередей; null и пустые списки не ограничивают выборку. */
class QueuesFilter(
    val clientId: Int,
    val salePointId: Int,
    val folderId: Int?,
    val searchString: String?,
    val queueIds: ArrayList<Int>?,
    val faceIds: ArrayList<Int>?,
    val nomenclatureIds: ArrayList<Int>,
    val type: QueueType?,
    val pagination: PaginationOfQueuesAnchor,
    val onlineBooking: Boolean,
    val workingToday: Boolean,
    val removed: Boolean
)
