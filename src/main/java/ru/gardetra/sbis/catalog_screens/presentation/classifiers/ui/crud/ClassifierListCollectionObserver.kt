/*
 * Receives change events from the hierarchical MU collection and passes them to one
 * ObserverCallback, which keeps the on-screen list in step. Most events go through with their
 * arguments unchanged. Two are handled differently: the start-of-update notice is dropped, and the
 * selection event loses its size. The callback is fixed at construction and shared by every event.
 */
package ru.gardetra.sbis.catalog_screens.presentation.classifiers.ui.crud

import ru.gardetra.sbis.catalog.mu.crud.generated.DecoratedOfMuViewModel
import ru.gardetra.sbis.catalog.mu.crud.generated.HierarchyCollectionObserverOfMuViewModel
import ru.gardetra.sbis.catalog.mu.crud.generated.ItemWithIndexOfDecoratedOfMuViewModel
import ru.gardetra.sbis.catalog.mu.crud.generated.PathModelOfMuViewModelMapOfStringString
import ru.gardetra.sbis.crud4.domain.ObserverCallback
import ru.gardetra.sbis.service.generated.DirectionStatus
import ru.gardetra.sbis.service.generated.IndexPair
import ru.gardetra.sbis.service.generated.Mark
import ru.gardetra.sbis.service.generated.Selection
import ru.gardetra.sbis.service.generated.StubType
import ru.gardetra.sbis.service.generated.ViewPosition

/**
 * Observer коллекции для классификаторов СБИС
 * */
internal class ClassifierListCollectionObserver(
    private val callback: ObserverCallback<ItemWithIndexOfDecoratedOfMuViewModel, DecoratedOfMuViewModel, PathModelOfMuViewModelMapOfStringString>
) : HierarchyCollectionObserverOfMuViewModel() {

    /**
     * The same list object goes to the callback, with indices still attached, so the callback
     * reads positions straight from each item.
     */
    override fun onAdd(items: ArrayList<ItemWithIndexOfDecoratedOfMuViewModel>) {
        callback.onAdd(items)
    }

    override fun onAddStub(stub_type: StubType, position: ViewPosition) {
        callback.onAddStub(stub_type, position)
    }

    override fun onAddThrobber(position: ViewPosition) {
        callback.onAddThrobber(position)
    }

    /**
     * Nothing reaches the callback when a batch begins; only onEndUpdate marks the batch boundary
     * for it.
     */
    override fun onBeginUpdate() {
    }

    /**
     * have_more tells the callback which directions still have data to load.
     */
    override fun onEndUpdate(have_more: DirectionStatus) {
        callback.onEndUpdate(have_more)
    }

    override fun onMark(marked: Mark) {
        callback.onMark(marked)
    }

    override fun onMove(indices: ArrayList<IndexPair>) {
        callback.onMove(indices)
    }

    override fun onPath(path: ArrayList<PathModelOfMuViewModelMapOfStringString>) {
        callback.onPath(path)
    }

    override fun onRemove(indices: ArrayList<Long>) {
        callback.onRemove(indices)
    }

    override fun onRemoveStub() {
        callback.onRemoveStub()
    }

    override fun onRemoveThrobber() {
        callback.onRemoveThrobber()
    }

    override fun onReplace(items: ArrayList<ItemWithIndexOfDecoratedOfMuViewModel>) {
        callback.onReplace(items)
    }

    override fun onReset(items: ArrayList<DecoratedOfMuViewModel>) {
        callback.onReset(items)
    }

    override fun onRestorePosition(pos: Long) {
        //TODO Implement method
    }

    /**
     * Only the selection list is forwarded; the size argument, which may be null, is dropped here.
     */
    override fun onSelect(selected: ArrayList<Selection>, size: Long?) {
        callback.onSelect(selected)
    }
}
