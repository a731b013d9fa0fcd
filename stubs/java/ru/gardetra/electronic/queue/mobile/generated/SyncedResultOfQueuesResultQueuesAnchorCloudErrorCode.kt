// Stand-in for the native core's binding (electronic queue module): a page of queues synced with the
// cloud, delivered by the data-refreshed event.
package ru.gardetra.electronic.queue.mobile.generated

/** Обновлённая страница очередей и хэш её фильтра. */
class SyncedResultOfQueuesResultQueuesAnchorCloudErrorCode(
    val result: QueuesResult,
    val filterHash: Long
)
