// Stand-in for the native core's binding (electronic queue module): the factory of collections of
// queues.
package ru.gardetra.electronic.queue.mobile.generated

/** Поставщик коллекций очередей. */
class QueueCollectionProvider private constructor() {

    /** Коллекция очередей по фильтру [filter] со страницами [pagination]. */
    fun get(filter: QueuesFilter, pagination: PaginationOfQueuesAnchor): CollectionOfQueue =
        CollectionOfQueue(QueuesManager.instance(), with(filter) {
            QueuesFilter(
                clientId, salePointId, folderId, searchString, queueIds, faceIds, nomenclatureIds, type,
                pagination, onlineBooking, workingToday, removed
            )
        })

    companion object {

        private val instance = QueueCollectionProvider()

        /** @SelfDocumented */
        @JvmStatic
        fun instance(): QueueCollectionProvider = instance
    }
}
