/*
 * Relays events from the generated hierarchy collection observer to the single `ObserverCallback`
 * given at construction. Item additions, replacements, removals, moves, resets, path changes,
 * marks, stubs and throbbers are forwarded one to one with unchanged arguments. Two events stop
 * here: `onBeginUpdate` and `onRestorePosition` have empty bodies. `onSelect` forwards only the
 * selection list and drops its size argument.
 */
package ru.gardetra.sbis.catalog_screens.presentation.category.list.ui.crud

import ru.gardetra.sbis.catalog.nomenclature.crud.generated.DecoratedOfCategoryViewModel
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.HierarchyCollectionObserverOfCategoryViewModel
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.ItemWithIndexOfDecoratedOfCategoryViewModel
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.PathModelOfCategoryViewModelMapOfStringString
import ru.gardetra.sbis.crud4.domain.ObserverCallback
import ru.gardetra.sbis.service.generated.DirectionStatus
import ru.gardetra.sbis.service.generated.IndexPair
import ru.gardetra.sbis.service.generated.Mark
import ru.gardetra.sbis.service.generated.Selection
import ru.gardetra.sbis.service.generated.StubType
import ru.gardetra.sbis.service.generated.ViewPosition

/**
 * Наблюдатель коллекции категорий, передающий события в [ObserverCallback]
 */
class CategoryListCollectionObserver(
    private val callback: ObserverCallback<ItemWithIndexOfDecoratedOfCategoryViewModel, DecoratedOfCategoryViewModel, PathModelOfCategoryViewModelMapOfStringString>
) : HierarchyCollectionObserverOfCategoryViewModel() {

    override fun onAdd(param: ArrayList<ItemWithIndexOfDecoratedOfCategoryViewModel>) {
        callback.onAdd(param)
    }

    override fun onAddStub(stubType: StubType, position: ViewPosition) {
        callback.onAddStub(stubType, position)
    }

    override fun onAddThrobber(position: ViewPosition) {
        callback.onAddThrobber(position)
    }

    /**
     * Swallowed on purpose of the empty body: the callback learns only when an update batch ends,
     * through `onEndUpdate`.
     */
    override fun onBeginUpdate() {}

    /**
     * The `DirectionStatus` telling whether more data exists is handed over untouched; this is the
     * only per-batch signal the callback gets.
     */
    override fun onEndUpdate(haveMore: DirectionStatus) {
        callback.onEndUpdate(haveMore)
    }

    override fun onMark(marked: Mark) {
        callback.onMark(marked)
    }

    override fun onMove(param: ArrayList<IndexPair>) {
        callback.onMove(param)
    }

    override fun onPath(path: ArrayList<PathModelOfCategoryViewModelMapOfStringString>) {
        callback.onPath(path)
    }

    /**
     * Indexes arrive as `Long` values in a list and reach the callback in the same order, without
     * conversion to `Int`.
     */
    override fun onRemove(index: ArrayList<Long>) {
        callback.onRemove(index)
    }

    override fun onRemoveStub() {
        callback.onRemoveStub()
    }

    override fun onRemoveThrobber() {
        callback.onRemoveThrobber()
    }

    override fun onReplace(param: ArrayList<ItemWithIndexOfDecoratedOfCategoryViewModel>) {
        callback.onReplace(param)
    }

    override fun onReset(items: ArrayList<DecoratedOfCategoryViewModel>) {
        callback.onReset(items)
    }

    /**
     * Any position the collection asks to restore is ignored, so the callback never sees it.
     */
    override fun onRestorePosition(pos: Long) {}

    /**
     * The `size` argument is dropped whether it is null or not; the callback gets only the
     * selected entries.
     */
    override fun onSelect(selected: ArrayList<Selection>, size: Long?) {
        callback.onSelect(selected)
    }

}
