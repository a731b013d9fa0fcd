/*
 * Implements the crud3 Wrapper for the controller's queue collection. It builds the controller
 * filter and paging anchor, creates the collection and its observer through the injected
 * functions, and forwards paging, refresh and disposal to the collection. A collection comes from
 * createCollection and gets its observer through createCollectionObserver and setObserver. It is
 * then moved and released through goPrev, goNext, refresh and dispose. Items travel as
 * IndexedValue pairs that getItem and getIndex split back apart.
 */
package ru.gardetra.sbis.queue_list.queue_list.domain.command

import ru.gardetra.electronic.queue.mobile.generated.CollectionOfQueue
import ru.gardetra.electronic.queue.mobile.generated.PaginationOfQueuesAnchor
import ru.gardetra.electronic.queue.mobile.generated.QueueCollectionProvider
import ru.gardetra.electronic.queue.mobile.generated.QueuesFilter
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.crud3.domain.ObserverCallback
import ru.gardetra.sbis.crud3.domain.Wrapper
import ru.gardetra.sbis.queue_list_decl.models.Queue
import ru.gardetra.sbis.queue_list_decl.models.map
import ru.gardetra.sbis.service.generated.DirectionType

/**
 * Обертка коллекции очередей ядра для списка.
 *
 * @param collectionProvider поставщик коллекций ядра.
 * @param createCollection создание коллекции поставщиком по фильтру и первой странице.
 * @param createObserver создание обсервера коллекции.
 * @param filter фильтр, с которым список создаётся.
 */
internal class QueueListWrapperImpl(
    private val collectionProvider: DependencyProvider<QueueCollectionProvider>,
    private val createCollection: (QueueCollectionProvider, QueuesFilter, PaginationOfQueuesAnchor) -> CollectionOfQueue,
    private val createObserver: (ObserverCallback<IndexedValue<Queue>, Queue>) -> QueueListObserver,
    private val filter: QueuesListFilter
) : Wrapper<CollectionOfQueue, QueueListObserver, QueuesListFilter, PaginationOfQueuesAnchor, IndexedValue<Queue>, Queue> {

    /**
     * The "empty" filter is the one the screen was opened with, so resetting the filter returns to
     * the screen parameters rather than to no filter at all.
     */
    override fun createEmptyFilter(): QueuesListFilter = filter

    /**
     * Null goes into the first anchor field, and only the direction and page size come from the
     * caller; for example, itemsOnPage 30 asks for pages of 30 queues.
     */
    override fun createPaginationAnchor(itemsOnPage: Long, directionType: DirectionType) =
        PaginationOfQueuesAnchor(null, directionType, itemsOnPage)

    /**
     * The collection provider is resolved on each call. The same anchor goes both inside the
     * controller filter and as a separate argument.
     */
    override fun createCollection(filter: QueuesListFilter, anchor: PaginationOfQueuesAnchor): CollectionOfQueue =
        createCollection(collectionProvider.get(), filter.toControllerFilter(anchor), anchor)

    override fun setObserver(observer: QueueListObserver, toCollection: CollectionOfQueue) = toCollection.setObserver(observer)

    override fun createCollectionObserver(observer: ObserverCallback<IndexedValue<Queue>, Queue>) = createObserver(observer)

    override fun getItem(itemWithIndex: IndexedValue<Queue>): Queue = itemWithIndex.value

    override fun getIndex(itemWithIndex: IndexedValue<Queue>): Long = itemWithIndex.index.toLong()

    override fun goPrev(collection: CollectionOfQueue, anchorIndex: Long) = collection.prev(anchorIndex)

    override fun goNext(collection: CollectionOfQueue, anchorIndex: Long) = collection.next(anchorIndex)

    override fun refresh(collection: CollectionOfQueue) = collection.refresh()

    override fun dispose(collection: CollectionOfQueue) = collection.dispose()

    /** Фильтр ядра: на шаге записи — только очереди с онлайн-записью. */
    private fun QueuesListFilter.toControllerFilter(pagination: PaginationOfQueuesAnchor) = QueuesFilter(
        clientId,
        salePointId,
        null,
        searchQuery,
        null,
        null,
        nomenclatureIds,
        queueType?.map(),
        pagination,
        isReservationStage,
        isWorking,
        isArchived
    )
}
