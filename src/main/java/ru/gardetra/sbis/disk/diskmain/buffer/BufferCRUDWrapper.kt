/*
 * Adapts the buffer collection service to the generic CRUD Wrapper contract used by the attachment
 * list. It builds pagination anchors and filters, opens a collection through the lazily obtained
 * BufferCollectionProvider, and forwards paging, refresh and disposal calls to that collection.
 * Items travel as IndexedValue of AttachmentModel, and the observers it creates convert raw
 * FileInfoViewModel events through the supplied mapper. A collection from createCollection is what
 * setObserver, goNext, goPrev, refresh and dispose then act on. Each of these steps logs with this
 * instance's hash code, so calls from one wrapper can be matched in the log.
 */
package ru.gardetra.sbis.disk.diskmain.buffer

import kotlin.collections.IndexedValue

import ru.gardetra.sbis.attachments.decl.v2.BufferListParams
import ru.gardetra.sbis.attachments.decl.v2.STUB_PARAMS
import ru.gardetra.sbis.attachments.generated.FileInfoViewModel
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel
import ru.gardetra.sbis.crud3.domain.ObserverCallback
import ru.gardetra.sbis.crud3.domain.Wrapper
import ru.gardetra.sbis.service.generated.DirectionType
import ru.gardetra.sbis.smartbuffer.generated.BufferCollectionProvider
import ru.gardetra.sbis.smartbuffer.generated.CollectionObserverOfFileInfoViewModel
import ru.gardetra.sbis.smartbuffer.generated.CollectionOfFileInfoViewModel
import ru.gardetra.sbis.smartbuffer.generated.PaginationOfBufferAnchor

/**
 * Адаптер для буфера.
 */
@Suppress("DEPRECATION")
internal class BufferCRUDWrapper(
    private val collectionProvider: Lazy<BufferCollectionProvider>,
    private val mapper: (FileInfoViewModel) -> AttachmentModel,
    private val isNeedFolders: Boolean,
) : Wrapper<
    CollectionOfFileInfoViewModel,
    CollectionObserverOfFileInfoViewModel,
    BufferListParams,
    PaginationOfBufferAnchor,
    IndexedValue<AttachmentModel>,
    AttachmentModel
    > {

    // Passes null as the anchor's first value, so only the direction and page size are set; for
    // example, itemsOnPage 20 asks for pages of 20 items in the given direction.
    override fun createPaginationAnchor(
        itemsOnPage: Long,
        directionType: DirectionType,
    ): PaginationOfBufferAnchor = PaginationOfBufferAnchor(
        null,
        directionType,
        itemsOnPage,
    )

    // Returns the shared STUB_PARAMS constant instead of building a new filter object.
    override fun createEmptyFilter() = STUB_PARAMS

    override fun createCollection(
        filter: BufferListParams,
        anchor: PaginationOfBufferAnchor
    ): CollectionOfFileInfoViewModel {
        logBufferCRUD3("BufferCRUDWrapper ${hashCode()} createCollection")
        // The provider is Lazy, so it is first obtained here on the first createCollection call
        // rather than when the wrapper is built, and the filter is converted with isNeedFolders
        // before it reaches the provider.
        return collectionProvider.value.get(filter.buildControllerFilter(isNeedFolders), anchor)
    }

    // The CRUD contract works with Long indices while IndexedValue stores an Int, so the index is
    // widened here; getItem below drops the index and keeps only the model.
    override fun getIndex(itemWithIndex: IndexedValue<AttachmentModel>) = itemWithIndex.index.toLong()

    override fun getItem(itemWithIndex: IndexedValue<AttachmentModel>) = itemWithIndex.value

    // Attaches the observer directly to the given collection; the observer usually comes from
    // createCollectionObserver below.
    override fun setObserver(
        observer: CollectionObserverOfFileInfoViewModel,
        toCollection: CollectionOfFileInfoViewModel
    ) {
        logBufferCRUD3("BufferCRUDWrapper ${hashCode()} setObserver")
        toCollection.setObserver(observer)
    }

    // Each call builds a new BufferCollectionObserver, and every one of them shares this wrapper's
    // mapper.
    override fun createCollectionObserver(
        observer: ObserverCallback<IndexedValue<AttachmentModel>, AttachmentModel>
    ): CollectionObserverOfFileInfoViewModel {
        logBufferCRUD3("BufferCRUDWrapper ${hashCode()} createCollectionObserver")
        return BufferCollectionObserver(observer, mapper)
    }

    // The count goes to the collection unchanged; for example, count 20 asks it for the next 20
    // items.
    override fun goNext(collection: CollectionOfFileInfoViewModel, count: Long) {
        logBufferCRUD3("BufferCRUDWrapper ${hashCode()} goNext")
        collection.next(count)
    }

    override fun goPrev(collection: CollectionOfFileInfoViewModel, count: Long) {
        logBufferCRUD3("BufferCRUDWrapper ${hashCode()} goPrev")
        collection.prev(count)
    }

    override fun refresh(collection: CollectionOfFileInfoViewModel) {
        logBufferCRUD3("BufferCRUDWrapper ${hashCode()} refresh")
        collection.refresh()
    }

    // Ends the collection's life; the caller should not page or refresh it after this call.
    override fun dispose(collection: CollectionOfFileInfoViewModel) {
        logBufferCRUD3("BufferCRUDWrapper ${hashCode()} dispose")
        collection.dispose()
    }

}
