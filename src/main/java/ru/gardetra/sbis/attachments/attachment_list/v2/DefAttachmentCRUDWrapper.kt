/*
 * Adapts the core attachments collection to the generic CRUD3 Wrapper. List params become an
 * AttachmentsFilter, paging calls pass straight to the collection, and collection events reach the
 * list callback with each FileInfoViewModel mapped to an AttachmentModel. The collection provider
 * is lazy and is first resolved inside createCollection. A new collection gets its event adapter
 * from createCollectionObserver, which setObserver attaches to it, and dispose releases the
 * collection when the list no longer needs it.
 */
package ru.gardetra.sbis.attachments.attachment_list.v2

import ru.gardetra.sbis.attachments.decl.attachment_list.data.AttachmentCategory
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListSortType
import ru.gardetra.sbis.attachments.decl.mapper.NewAttachmentModelFromVMMapper
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListParams
import ru.gardetra.sbis.attachments.generated.AttachmentsCollectionProvider
import ru.gardetra.sbis.attachments.generated.AttachmentsFilter
import ru.gardetra.sbis.attachments.generated.CollectionObserverOfFileInfoViewModel
import ru.gardetra.sbis.attachments.generated.CollectionOfFileInfoViewModel
import ru.gardetra.sbis.attachments.generated.FileInfoViewModel
import ru.gardetra.sbis.attachments.generated.ItemWithIndexOfFileInfoViewModel
import ru.gardetra.sbis.attachments.generated.PaginationOfAttachAnchor
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel
import ru.gardetra.sbis.attachments.ui.logAttachmentsCRUD3
import ru.gardetra.sbis.crud3.domain.ObserverCallback
import ru.gardetra.sbis.crud3.domain.Wrapper
import ru.gardetra.sbis.service.generated.DirectionType
import ru.gardetra.sbis.service.generated.IndexPair
import ru.gardetra.sbis.service.generated.StubType
import ru.gardetra.sbis.service.generated.ViewPosition

/**
 * Обертка над коллекцией вложений ядра для стандартного списка: фильтр - каталог открытой папки
 * объекта (или его корень), категория из базового фильтра и сортировка списка.
 */
internal class DefAttachmentCRUDWrapper(
    private val collectionProvider: Lazy<AttachmentsCollectionProvider>,
    private val mapper: NewAttachmentModelFromVMMapper
) : Wrapper<
    CollectionOfFileInfoViewModel,
    CollectionObserverOfFileInfoViewModel,
    DefAttachmentListParams,
    PaginationOfAttachAnchor,
    IndexedValue<AttachmentModel>,
    AttachmentModel
    > {

    // The EMPTY sentinel is the same value the component config treats as "no initial params".
    override fun createEmptyFilter(): DefAttachmentListParams = DefAttachmentListParams.EMPTY

    // No anchor item is given, only the paging direction and the page size.
    override fun createPaginationAnchor(itemsOnPage: Long, directionType: DirectionType) =
        PaginationOfAttachAnchor(null, directionType, itemsOnPage)

    override fun createCollection(
        filter: DefAttachmentListParams,
        anchor: PaginationOfAttachAnchor
    ): CollectionOfFileInfoViewModel {
        log("createCollection ${filter.entityId}")
        // A missing category is passed on as null; any set category becomes a boolean that is true
        // only for FOLDER, so a non-folder category gives false.
        val category = filter.baseFilterParams?.attachmentCategory
        val sort = filter.sortParams
        // Reading collectionProvider.value resolves the lazy provider on the first call. With no
        // sort params both sort flags are false, so by-name sorting and folders-first are both
        // off.
        return collectionProvider.value.get(
            AttachmentsFilter(
                filter.blObjectName,
                filter.entityId,
                category?.let { it == AttachmentCategory.FOLDER },
                sort?.type == AttachmentListSortType.BY_NAME,
                sort?.foldersFirst == true
            ),
            anchor
        )
    }

    override fun setObserver(observer: CollectionObserverOfFileInfoViewModel, toCollection: CollectionOfFileInfoViewModel) =
        toCollection.setObserver(observer)

    override fun createCollectionObserver(
        observer: ObserverCallback<IndexedValue<AttachmentModel>, AttachmentModel>
    ): CollectionObserverOfFileInfoViewModel = Observer(observer)

    // Only the model is handed to the list; the index is read separately through getIndex.
    override fun getItem(itemWithIndex: IndexedValue<AttachmentModel>) = itemWithIndex.value

    // The Int index is widened to Long for the CRUD3 contract.
    override fun getIndex(itemWithIndex: IndexedValue<AttachmentModel>) = itemWithIndex.index.toLong()

    override fun goPrev(collection: CollectionOfFileInfoViewModel, anchorIndex: Long) = collection.prev(anchorIndex)

    override fun goNext(collection: CollectionOfFileInfoViewModel, anchorIndex: Long) = collection.next(anchorIndex)

    override fun refresh(collection: CollectionOfFileInfoViewModel) = collection.refresh()

    override fun dispose(collection: CollectionOfFileInfoViewModel) {
        log("dispose")
        collection.dispose()
    }

    // hashCode tells apart log lines from different wrapper instances.
    private fun log(message: String) = logAttachmentsCRUD3("DefAttachmentCRUDWrapper ${hashCode()} $message")

    /** Передаёт события коллекции списку, сведения о файлах - моделями вложений. */
    private inner class Observer(
        private val callback: ObserverCallback<IndexedValue<AttachmentModel>, AttachmentModel>
    ) : CollectionObserverOfFileInfoViewModel() {

        // Begin and end update markers are ignored, so the callback only sees the individual
        // changes between them.
        override fun onBeginUpdate() = Unit

        override fun onEndUpdate() = Unit

        // Added and replaced items keep their collection positions while their contents are mapped
        // to models.
        override fun onAdd(param: ArrayList<ItemWithIndexOfFileInfoViewModel>) = callback.onAdd(param.indexed())

        override fun onReplace(param: ArrayList<ItemWithIndexOfFileInfoViewModel>) = callback.onReplace(param.indexed())

        // Removals and moves carry only indexes, so they pass through without mapping.
        override fun onRemove(index: ArrayList<Long>) = callback.onRemove(index)

        override fun onMove(param: ArrayList<IndexPair>) = callback.onMove(param)

        // A reset brings the full list without indexes, so the items are mapped in the order they
        // arrive.
        override fun onReset(items: ArrayList<FileInfoViewModel>) = callback.onReset(items.map(mapper::map))

        override fun onAddThrobber(position: ViewPosition) = callback.onAddThrobber(position)

        override fun onRemoveThrobber() = callback.onRemoveThrobber()

        override fun onAddStub(stubType: StubType, position: ViewPosition) = callback.onAddStub(stubType, position)

        override fun onRemoveStub() = callback.onRemoveStub()

        // Each core item becomes an IndexedValue. Its Long index is narrowed with toInt, and its
        // model comes from the outer class's mapper.
        private fun List<ItemWithIndexOfFileInfoViewModel>.indexed() =
            map { IndexedValue(it.index.toInt(), mapper.map(it.item)) }
    }
}
