/*
 * Implements the generic CRUD3 Wrapper for Disk lists. It creates filters, pagination anchors and
 * collections, and attaches observers. It forwards paging, refresh and dispose calls to the
 * collection, logging each with this instance's hash. An EMPTY filter gives the stub collection
 * and leaves the lazy provider untouched, while any other filter goes through the provider.
 * getItem and getIndex unpack the IndexedValue items produced by DiskCollectionObserver.
 */
package ru.gardetra.sbis.disk.diskmain.v2.list_component.crud3

import kotlin.Lazy
import kotlin.collections.IndexedValue

import ru.gardetra.sbis.crud3.domain.ObserverCallback
import ru.gardetra.sbis.crud3.domain.Wrapper
import ru.gardetra.sbis.disk.diskmain.v2.list_component.model.DiskCollectionModel
import ru.gardetra.sbis.disk.diskmain.v2.list_component.params.DiskListParams
import ru.gardetra.sbis.disk.generated.CollectionObserverOfDiskViewModel
import ru.gardetra.sbis.disk.generated.CollectionOfDiskViewModel
import ru.gardetra.sbis.disk.generated.DiskFilesCollectionProvider
import ru.gardetra.sbis.disk.generated.PaginationOfAnchorVariant
import ru.gardetra.sbis.service.generated.DirectionType

/** Враппер над CRUD. */
internal class DiskCrud3Wrapper(
    private val collectionProvider: Lazy<DiskFilesCollectionProvider>,
    private val mapper: DiskCollectionModelMapper,
) : Wrapper<
    CollectionOfDiskViewModel,
    CollectionObserverOfDiskViewModel,
    DiskListParams,
    PaginationOfAnchorVariant,
    IndexedValue<DiskCollectionModel>,
    DiskCollectionModel,
    > {

    /**
     * EMPTY is the value that createCollection compares against to choose the stub.
     */
    override fun createEmptyFilter(): DiskListParams = DiskListParams.EMPTY

    /**
     * The anchor is built from the direction and page size only, and its first argument is always
     * null.
     */
    override fun createPaginationAnchor(
        itemsOnPage: Long,
        directionType: DirectionType,
    ): PaginationOfAnchorVariant = PaginationOfAnchorVariant(null, directionType, itemsOnPage)

    /**
     * The filter is compared by equality with EMPTY. Reading collectionProvider.value starts the
     * lazy provider, so it happens only for a non-empty filter.
     */
    override fun createCollection(filter: DiskListParams, anchor: PaginationOfAnchorVariant): CollectionOfDiskViewModel =
        if (filter == DiskListParams.EMPTY) {
            log("createCollection EMPTY filter")
            DiskCollectionStub()
        } else {
            log("createCollection")
            collectionProvider.value.get(filter.buildControllerFilter(), anchor)
        }

    override fun setObserver(observer: CollectionObserverOfDiskViewModel, toCollection: CollectionOfDiskViewModel) {
        log("setObserver")
        // The collection reports changes only to the observer set here. On the stub this call does
        // nothing, so no events follow.
        toCollection.setObserver(observer)
    }

    override fun createCollectionObserver(
        observer: ObserverCallback<IndexedValue<DiskCollectionModel>, DiskCollectionModel>,
    ): CollectionObserverOfDiskViewModel {
        log("createCollectionObserver")
        return DiskCollectionObserver(observer, mapper)
    }

    override fun getItem(itemWithIndex: IndexedValue<DiskCollectionModel>) = itemWithIndex.value
    /**
     * Widens the Int index stored by the observer back to Long for the generic layer.
     */
    override fun getIndex(itemWithIndex: IndexedValue<DiskCollectionModel>) = itemWithIndex.index.toLong()

    /**
     * Paging goes straight to the collection. On the stub collection this call does nothing.
     */
    override fun goPrev(collection: CollectionOfDiskViewModel, anchorIndex: Long) {
        log("goPrev $anchorIndex")
        collection.prev(anchorIndex)
    }
    override fun goNext(collection: CollectionOfDiskViewModel, anchorIndex: Long) {
        log("goNext $anchorIndex")
        collection.next(anchorIndex)
    }
    override fun refresh(collection: CollectionOfDiskViewModel) {
        log("refresh")
        collection.refresh()
    }
    override fun dispose(collection: CollectionOfDiskViewModel) {
        log("dispose")
        collection.dispose()
    }

    /**
     * The hashCode tells wrapper instances apart when several lists log at once.
     */
    private fun log(action: String) = logDiskCrud3("DiskCRUDWrapper ${hashCode()} $action")
}
