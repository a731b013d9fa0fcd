/*
 * Adapts the generated hierarchy collection observer to the crud4 ObserverCallback by relaying
 * collection events to the callback given at construction. Most events pass through one-to-one
 * with unchanged arguments. There are three exceptions: onBeginUpdate and onRestorePosition do
 * nothing, and onSelect drops totalCount. TypeListServiceWrapper.createCollectionObserver creates
 * these instances, and setObserver attaches them to a collection.
 */
package ru.gardetra.sbis.catalog_screens.presentation.type.ui.crud

import java.util.ArrayList

import ru.gardetra.sbis.catalog.nomenclature.crud.generated.DecoratedOfTypeViewModel
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.HierarchyCollectionObserverOfTypeViewModel
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.ItemWithIndexOfDecoratedOfTypeViewModel
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.PathModelOfTypeViewModelMapOfStringString
import ru.gardetra.sbis.crud4.domain.ObserverCallback
import ru.gardetra.sbis.service.generated.DirectionStatus
import ru.gardetra.sbis.service.generated.IndexPair
import ru.gardetra.sbis.service.generated.Mark
import ru.gardetra.sbis.service.generated.Selection
import ru.gardetra.sbis.service.generated.StubType
import ru.gardetra.sbis.service.generated.ViewPosition

/**
 * Простая реализация обратного вызова, предоставляемого front-часть сервиса элементов иерархической коллекции.
 */
internal class TypeListCollectionObserver(
    private val callback: ObserverCallback<ItemWithIndexOfDecoratedOfTypeViewModel, DecoratedOfTypeViewModel, PathModelOfTypeViewModelMapOfStringString>
) : HierarchyCollectionObserverOfTypeViewModel() {

    /**
     * This is a no-op, so the callback gets no signal that a batch is starting. It learns that a
     * batch has finished only through onEndUpdate.
     */
    override fun onBeginUpdate() = Unit

    override fun onReset(items: ArrayList<DecoratedOfTypeViewModel>) {
        callback.onReset(items)
    }

    override fun onMove(param: ArrayList<IndexPair>) {
        callback.onMove(param)
    }

    /**
     * The DirectionStatus is passed on as is, so the callback can decide whether to ask for more
     * pages.
     */
    override fun onEndUpdate(haveMore: DirectionStatus) {
        callback.onEndUpdate(haveMore)
    }

    override fun onAdd(param: ArrayList<ItemWithIndexOfDecoratedOfTypeViewModel>) {
        callback.onAdd(param)
    }

    override fun onRemove(removed: ArrayList<Long>) {
        callback.onRemove(removed)
    }

    override fun onReplace(param: ArrayList<ItemWithIndexOfDecoratedOfTypeViewModel>) {
        callback.onReplace(param)
    }

    override fun onAddStub(stubType: StubType, position: ViewPosition) {
        callback.onAddStub(stubType, position)
    }

    override fun onAddThrobber(position: ViewPosition) {
        callback.onAddThrobber(position)
    }

    override fun onRemoveStub() {
        callback.onRemoveStub()
    }

    override fun onRemoveThrobber() {
        callback.onRemoveThrobber()
    }

    /**
     * totalCount, which may be null, is discarded. The callback receives only the list of
     * Selection entries, so it never sees a total count from this observer.
     */
    override fun onSelect(selected: ArrayList<Selection>, totalCount: Long?) {
        callback.onSelect(selected)
    }

    override fun onMark(marked: Mark) {
        callback.onMark(marked)
    }

    override fun onPath(path: ArrayList<PathModelOfTypeViewModelMapOfStringString>) {
        callback.onPath(path)
    }

    /**
     * The target position is ignored and never forwarded, so the callback is never asked to
     * restore a position through this observer.
     */
    override fun onRestorePosition(target: Long) = Unit
}
