/*
 * Adapts a core collection of FileInfoViewModel items to the viewer slider's collection interface.
 * The core collection is created lazily, when setObserver or any loading, refresh or dispose call
 * first touches it. setObserver registers a core observer that forwards changes to the slider
 * observer. On the way it maps each file to ViewerArgs through mapper, turns Long indexes into Int
 * for added and replaced items, turns index pairs into Kotlin pairs, and converts stub and
 * position enums by name. Paging, refresh and dispose calls go straight to the core collection.
 */
package ru.gardetra.sbis.attachments.viewer.slider

import ru.gardetra.sbis.attachments.generated.CollectionObserverOfFileInfoViewModel
import ru.gardetra.sbis.attachments.generated.CollectionOfFileInfoViewModel
import ru.gardetra.sbis.attachments.generated.FileInfoViewModel
import ru.gardetra.sbis.attachments.generated.ItemWithIndexOfFileInfoViewModel
import ru.gardetra.sbis.service.generated.DirectionType
import ru.gardetra.sbis.service.generated.IndexPair
import ru.gardetra.sbis.service.generated.StubType
import ru.gardetra.sbis.service.generated.ViewPosition
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerSliderCollection
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerSliderCollectionObserver
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerSliderDirection
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerSliderStubType
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerSliderViewPosition
import ru.gardetra.sbis.viewer.decl.slider.source.logViewerCollection
import ru.gardetra.sbis.viewer.decl.viewer.ViewerArgs

/**
 * Коллекция слайдера просмотрщика над коллекцией файлов ядра: файлы передаются просмотрщику
 * аргументами из [mapper].
 *
 * @param collection коллекция файлов; создаётся при первом обращении
 */
class FileInfoViewerSliderCollection(
    collection: Lazy<CollectionOfFileInfoViewModel>,
    private val mapper: (FileInfoViewModel) -> ViewerArgs
) : ViewerSliderCollection {

    /**
     * Delegating to the Lazy means the constructor does not create the core collection; the first
     * access inside an override does.
     */
    private val collection by collection

    override fun setObserver(observer: ViewerSliderCollectionObserver) {
        log("setObserver $observer")
        collection.setObserver(object : CollectionObserverOfFileInfoViewModel() {
            // Batch boundaries are dropped, so the slider receives only the individual changes.
            override fun onBeginUpdate() = Unit

            override fun onEndUpdate() = Unit

            // Each Long index is narrowed with toInt, which wraps values outside Int range. For
            // example, an item at index 5 becomes IndexedValue(5, mapped args).
            override fun onAdd(param: ArrayList<ItemWithIndexOfFileInfoViewModel>) = observer.onAdd(param.indexed())

            override fun onReplace(param: ArrayList<ItemWithIndexOfFileInfoViewModel>) =
                observer.onReplace(param.indexed())

            // Removal indexes pass through as Long, unlike add and replace, which convert them to
            // Int.
            override fun onRemove(index: ArrayList<Long>) = observer.onRemove(index)

            // Each IndexPair becomes firstIndex to secondIndex, keeping firstIndex as the pair's
            // first element.
            override fun onMove(param: ArrayList<IndexPair>) =
                observer.onMove(param.map { it.firstIndex to it.secondIndex })

            // Reset maps every item through mapper in list order and carries no indexes.
            override fun onReset(items: ArrayList<FileInfoViewModel>) = observer.onReset(items.map(mapper))

            override fun onAddThrobber(position: ViewPosition) = observer.onAddThrobber(position.toSlider())

            override fun onRemoveThrobber() = observer.onRemoveThrobber()

            override fun onAddStub(stubType: StubType, position: ViewPosition) =
                observer.onAddStub(stubType.toSlider(), position.toSlider())

            override fun onRemoveStub() = observer.onRemoveStub()
        })
    }

    /**
     * anchorIndex is passed unchanged to the core next call; loadPrevious does the same with prev.
     */
    override fun loadNext(anchorIndex: Long) = collection.next(anchorIndex)

    override fun loadPrevious(anchorIndex: Long) = collection.prev(anchorIndex)

    override fun refresh() = collection.refresh()

    override fun dispose() {
        // Logging comes first. Calling dispose also creates the lazy collection if nothing has
        // touched it yet.
        log("dispose")
        collection.dispose()
    }

    /**
     * Shared by onAdd and onReplace; mapper runs once per forwarded item.
     */
    private fun List<ItemWithIndexOfFileInfoViewModel>.indexed() = map { IndexedValue(it.index.toInt(), mapper(it.item)) }

    /** Виды заглушек слайдера названы как у коллекций ядра. */
    private fun StubType.toSlider() = ViewerSliderStubType.valueOf(name)

    /** Позиции слайдера названы как у коллекций ядра. */
    private fun ViewPosition.toSlider() = ViewerSliderViewPosition.valueOf(name)

    /**
     * Every message is prefixed with the class name before it reaches the shared viewer collection
     * logger.
     */
    private fun log(message: String) = logViewerCollection("FileInfoViewerSliderCollection $message")
}

/** Направление загрузки коллекции ядра для направления слайдера. */
fun ViewerSliderDirection.toDirectionType(): DirectionType = when (this) {
    ViewerSliderDirection.FORWARD -> DirectionType.FORWARD
    ViewerSliderDirection.BACKWARD -> DirectionType.BACKWARD
    // Mapped explicitly because the core name BOTHWAY differs from BOTH_WAY. The when has no else
    // branch, so it must cover every slider direction.
    ViewerSliderDirection.BOTH_WAY -> DirectionType.BOTHWAY
}
