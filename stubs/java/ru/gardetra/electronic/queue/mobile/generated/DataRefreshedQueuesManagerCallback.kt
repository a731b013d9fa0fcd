// Stand-in for the native core's binding (electronic queue module): the callback of the
// data-refreshed event of QueuesManager.
package ru.gardetra.electronic.queue.mobile.generated

/** Обработчик события обновления данных очередей. */
abstract class DataRefreshedQueuesManagerCallback {

    /** Данные по фильтру обновлены. */
    abstract fun onEvent(result: SyncedResultOfQueuesResultQueuesAnchorCloudErrorCode)
}
