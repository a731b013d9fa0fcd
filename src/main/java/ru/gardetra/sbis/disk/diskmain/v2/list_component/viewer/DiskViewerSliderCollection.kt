/*
 * Adapts a disk-file collection from DiskFilesCollectionProvider to the viewer slider's collection
 * interface. The underlying collection is created lazily on first use, from the list parameters'
 * controller filter and the pagination anchor given to the constructor. Paging, refresh and
 * dispose calls go straight to that collection. setObserver wraps the slider observer so that each
 * collection event is translated before it is forwarded: disk items become ViewerArgs through the
 * mapper, entries that are not files are dropped, and stub types, positions and move pairs are
 * converted to their slider counterparts.
 */
package ru.gardetra.sbis.disk.diskmain.v2.list_component.viewer

import ru.gardetra.sbis.disk.diskmain.v2.list_component.params.DiskListParams
import ru.gardetra.sbis.disk.generated.CollectionObserverOfDiskViewModel
import ru.gardetra.sbis.disk.generated.CollectionOfDiskViewModel
import ru.gardetra.sbis.disk.generated.DiskFilesCollectionProvider
import ru.gardetra.sbis.disk.generated.DiskViewModel
import ru.gardetra.sbis.disk.generated.ItemWithIndexOfDiskViewModel
import ru.gardetra.sbis.disk.generated.PaginationOfAnchorVariant
import ru.gardetra.sbis.service.generated.IndexPair
import ru.gardetra.sbis.service.generated.StubType
import ru.gardetra.sbis.service.generated.ViewPosition
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerSliderCollection
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerSliderCollectionObserver
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerSliderStubType
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerSliderViewPosition
import ru.gardetra.sbis.viewer.decl.slider.source.logViewerCollection
import ru.gardetra.sbis.viewer.decl.viewer.ViewerArgs

/**
 * Реализация [ViewerSliderCollection] для поддержки списка дисковых файлов и папок в информационном вьюере.
 *
 * @param collectionProvider Способ получения коллекции дисковых файлов и папок.
 * @param mapper Маппер сущностей диска в ViewerArgs.
 * @param listParams Параметры списка дисковых файлов и папок.
 * @param anchor Стартовый идентификатор для подгрузки коллекции.
 */
internal class DiskViewerSliderCollection(
    private val collectionProvider: Lazy<DiskFilesCollectionProvider>,
    private val mapper: DiskViewerArgsMapper,
    private val listParams: DiskListParams,
    private val anchor: PaginationOfAnchorVariant
) : ViewerSliderCollection {

    /**
     * Prefixes every message with TAG so that entries from this class can be picked out in the
     * shared viewer collection log.
     */
    private fun log(message: String) {
        logViewerCollection("$TAG $message")
    }

    /** Коллекция дисковых файлов и папок. */
    private val collection: CollectionOfDiskViewModel by lazy {
            val filter = listParams.buildControllerFilter(true)
            log("create $filter, $anchor")
            // Because this runs inside lazy, the first call to dispose, loadNext, loadPrevious,
            // refresh or setObserver both resolves the provider and builds the collection, so
            // calling dispose first still creates the collection before disposing it.
            collectionProvider.value.get(filter, anchor)
        }

    /** Использует [mapper] для преобразования дисковой сущности в [ViewerArgs].*/
    private fun DiskViewModel.map(): ViewerArgs? =
            if (data.isDiskFileInfoViewModel)
                /**
                 * Only entries whose data is a file info view model are mapped; the !! relies on
                 * isDiskFileInfoViewModel being true only when that field is set, and every other
                 * entry yields null so the list helpers drop it.
                 */
                mapper.map(data.fieldDiskFileInfoViewModel!!)
            else
                null

    /**
     * Keeps each item's index from the disk collection instead of its position in the filtered
     * list. For example, items at indexes 3, 4 and 5 where 4 is not a file give IndexedValue(3, …)
     * and IndexedValue(5, …).
     */
    private fun List<ItemWithIndexOfDiskViewModel>.toIndexedViewerArgsList() =
            mapNotNull {
                val index = it.index.toInt()
                it.item.map()
                        ?.let { args -> IndexedValue(index, args) }
            }

    /**
     * Reset items carry no indexes, so when an entry that is not a file is dropped, every later
     * entry moves up one position in the result.
     */
    private fun List<DiskViewModel>.toViewerArgsList() =
            mapNotNull { it.map() }

    override fun dispose() {
        log("dispose")
        collection.dispose()
    }

    override fun loadNext(anchorIndex: Long) {
        log("loadNext $anchorIndex")
        collection.next(anchorIndex)
    }

    override fun loadPrevious(anchorIndex: Long) {
        log("loadPrevious $anchorIndex")
        collection.prev(anchorIndex)
    }

    override fun refresh() {
        log("refresh")
        collection.refresh()
    }

    /**
     * The collection holds only the anonymous wrapper below; the slider observer receives events
     * after each has been converted and logged.
     */
    override fun setObserver(observer: ViewerSliderCollectionObserver) {
        log("setObserver $observer")
        collection.setObserver(
                object : CollectionObserverOfDiskViewModel() {
                    override fun onAdd(items: ArrayList<ItemWithIndexOfDiskViewModel>) {
                        log("onAdd ${items.size}")
                        observer.onAdd(items.toIndexedViewerArgsList())
                    }

                    override fun onAddStub(stubType: StubType, position: ViewPosition) {
                        log("onAddStub $stubType, $position")
                        observer.onAddStub(stubType.toSliderStubType(), position.toSliderViewPosition())
                    }

                    override fun onAddThrobber(position: ViewPosition) {
                        log("onAddThrobber $position")
                        observer.onAddThrobber(position.toSliderViewPosition())
                    }

                    // Update brackets are not forwarded, so the slider observer sees only the
                    // individual changes.
                    override fun onBeginUpdate() {}

                    override fun onEndUpdate() {}

                    override fun onMove(pairs: ArrayList<IndexPair>) {
                        log("onMove")
                        // Each IndexPair becomes a Kotlin Pair of firstIndex to secondIndex,
                        // keeping the order of the list.
                        observer.onMove(pairs.map { it.firstIndex to it.secondIndex })
                    }

                    override fun onRemove(index: ArrayList<Long>) {
                        log("onRemove")
                        // Indexes pass through unchanged; they refer to positions in the disk
                        // collection, the same numbering that onAdd and onReplace keep.
                        observer.onRemove(index)
                    }

                    override fun onRemoveStub() {
                        log("onRemoveStub")
                        observer.onRemoveStub()
                    }

                    override fun onRemoveThrobber() {
                        log("onRemoveThrobber")
                        observer.onRemoveThrobber()
                    }

                    override fun onReplace(items: ArrayList<ItemWithIndexOfDiskViewModel>) {
                        log("onReplace")
                        observer.onReplace(items.toIndexedViewerArgsList())
                    }

                    override fun onReset(items: ArrayList<DiskViewModel>) {
                        log("onReset ${items.size}")
                        observer.onReset(items.toViewerArgsList())
                    }

                    /** Преобразует тип заглушки в коллекции дисковых сущностей в тип заглушки слайдера просмоторщика. */
                    private fun StubType.toSliderStubType() = when (this) {
                        // The when has no else branch, so adding a StubType constant stops this
                        // from compiling until a mapping is written for it.
                        StubType.BAD_FILTER_STUB -> ViewerSliderStubType.BAD_FILTER_STUB
                        StubType.NO_DATA_STUB -> ViewerSliderStubType.NO_DATA_STUB
                        StubType.NO_NETWORK_STUB -> ViewerSliderStubType.NO_NETWORK_STUB
                        StubType.SERVER_TROUBLE -> ViewerSliderStubType.SERVER_TROUBLE
                    }

                    /** Преобразует позицию в коллекции дисковых сущностей в позицию слайдера просмоторщика. */
                    private fun ViewPosition.toSliderViewPosition() = when (this) {
                        ViewPosition.HEADER -> ViewerSliderViewPosition.HEADER
                        ViewPosition.IN_PLACE -> ViewerSliderViewPosition.IN_PLACE
                    }
                }
        )
    }

    private companion object {
        const val TAG = "DiskViewerSliderCollection"
    }
}
