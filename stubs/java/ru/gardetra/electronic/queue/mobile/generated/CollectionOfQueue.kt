// Stand-in for the native core's binding (electronic queue module): a paged collection of queues over
// QueuesManager. The first page is read when the observer is set; the records are local, so pages
// come at once.
package ru.gardetra.electronic.queue.mobile.generated

import ru.gardetra.sbis.service.generated.StubType
import ru.gardetra.sbis.service.generated.ViewPosition

/** Коллекция очередей по фильтру. */
class CollectionOfQueue internal constructor(
    private val manager: QueuesManager,
    private val filter: QueuesFilter
) {

    private var observer: CollectionObserverOfQueue? = null
    private val loaded = ArrayList<Queue>()
    private var haveMore = false

    /** Подписать обсервер и загрузить первую страницу. */
    fun setObserver(observer: CollectionObserverOfQueue) {
        this.observer = observer
        reload()
    }

    /** Загрузить страницу после позиции [index]. */
    fun next(index: Long) {
        val observer = observer ?: return
        if (!haveMore) return
        val result = manager.read(page(loaded.lastOrNull()?.id), true)
        val from = loaded.size.toLong()
        loaded.addAll(result.queues)
        haveMore = result.haveMore
        observer.onAdd(ArrayList(result.queues.mapIndexed { i, queue -> ItemWithIndexOfQueue(from + i, queue) }))
    }

    /** Загрузить страницу перед позицией [index]: страницы грузятся с начала, её нет. */
    fun prev(index: Long) = Unit

    /** Перечитать данные коллекции. */
    fun refresh() = reload()

    /** Освободить коллекцию. */
    fun dispose() {
        observer = null
    }

    private fun reload() {
        val observer = observer ?: return
        observer.onAddThrobber(ViewPosition.IN_PLACE)
        val result = manager.read(page(null), true)
        loaded.clear()
        loaded.addAll(result.queues)
        haveMore = result.haveMore
        observer.onRemoveThrobber()
        observer.onRemoveStub()
        observer.onReset(ArrayList(loaded))
        if (loaded.isEmpty()) {
            val stub = if (filter.searchString.isNullOrBlank()) StubType.NO_DATA_STUB else StubType.BAD_FILTER_STUB
            observer.onAddStub(stub, ViewPosition.IN_PLACE)
        }
    }

    /** Фильтр страницы после очереди [anchorId]. */
    private fun page(anchorId: Int?) = with(filter) {
        QueuesFilter(
            clientId, salePointId, folderId, searchString, queueIds, faceIds, nomenclatureIds, type,
            PaginationOfQueuesAnchor(anchorId?.let(::QueuesAnchor), pagination.direction, pagination.pageSize),
            onlineBooking, workingToday, removed
        )
    }
}
