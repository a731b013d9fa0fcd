/*
 * Implements the generic `Wrapper` for categories, so shared list code can drive a
 * `HierarchyCollectionOfCategoryViewModel` without knowing its concrete calls. Each method takes
 * the collection, or an item-with-index pair, and forwards to the matching collection call.
 * `createCollectionObserver` builds a `CategoryListCollectionObserver` around a callback, and
 * `setObserver` attaches an observer to a collection. The class holds no fields, so one instance
 * can serve any number of collections.
 */
package ru.gardetra.sbis.catalog_screens.presentation.category.list.ui.crud

import ru.gardetra.sbis.catalog.nomenclature.crud.generated.CategoryFilter
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.DecoratedOfCategoryViewModel
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.HierarchyCollectionObserverOfCategoryViewModel
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.HierarchyCollectionOfCategoryViewModel
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.HierarchyPaginationOfCategoryViewModelPkAnchor
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.ItemWithIndexOfDecoratedOfCategoryViewModel
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.PathModelOfCategoryViewModelMapOfStringString
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.TupleOfUuid
import ru.gardetra.sbis.crud4.domain.ObserverCallback
import ru.gardetra.sbis.crud4.domain.Wrapper
import ru.gardetra.sbis.service.SelectionDataProtocol

class CategoryListServiceWrapper :
    Wrapper<HierarchyCollectionOfCategoryViewModel,
            HierarchyCollectionObserverOfCategoryViewModel,
            CategoryFilter,
            HierarchyPaginationOfCategoryViewModelPkAnchor,
            ItemWithIndexOfDecoratedOfCategoryViewModel,
            DecoratedOfCategoryViewModel,
            PathModelOfCategoryViewModelMapOfStringString,
            TupleOfUuid> {

    /**
     * Read from the collection on every call; nothing is cached here.
     */
    override fun getSelection(collection: HierarchyCollectionOfCategoryViewModel): SelectionDataProtocol<TupleOfUuid> =
        collection.selection

    /**
     * `getIndex` and `getItem` split the index-item pairs that the observer forwards on add and
     * replace.
     */
    override fun getIndex(itemWithIndex: ItemWithIndexOfDecoratedOfCategoryViewModel) = itemWithIndex.index

    override fun getItem(itemWithIndex: ItemWithIndexOfDecoratedOfCategoryViewModel) = itemWithIndex.item

    /**
     * The collection's `select` always receives `null` as its second argument here; only the
     * position comes from the caller.
     */
    override fun select(
        collection: HierarchyCollectionOfCategoryViewModel,
        pos: Long
    ) = collection.run { select(pos, null) }

    override fun mark(collection: HierarchyCollectionOfCategoryViewModel, pos: Long) = collection.mark(pos)

    override fun dispose(collection: HierarchyCollectionOfCategoryViewModel) = collection.dispose()

    /**
     * A new observer is built on each call and nothing keeps it. It receives no events until it is
     * passed to `setObserver` for a collection.
     */
    override fun createCollectionObserver(
        observer: ObserverCallback<ItemWithIndexOfDecoratedOfCategoryViewModel, DecoratedOfCategoryViewModel, PathModelOfCategoryViewModelMapOfStringString>
    ) = CategoryListCollectionObserver(observer)

    override fun setObserver(
        observer: HierarchyCollectionObserverOfCategoryViewModel,
        toCollection: HierarchyCollectionOfCategoryViewModel
    ) = toCollection.setObserver(observer)

    /**
     * The position goes straight to the collection's `next`, or to `prev` in `goPrev`; the
     * collection decides what to load from that position.
     */
    override fun goNext(collection: HierarchyCollectionOfCategoryViewModel, pos: Long) =
        collection.next(pos)

    override fun goPrev(collection: HierarchyCollectionOfCategoryViewModel, pos: Long) =
        collection.prev(pos)

    override fun refresh(collection: HierarchyCollectionOfCategoryViewModel) {
        collection.refresh()
    }

    /**
     * `expand` and `collapse` only forward the position; the folder state lives in the collection.
     */
    override fun expand(
        collection: HierarchyCollectionOfCategoryViewModel,
        pos: Long
    ) = collection.run { expand(pos) }

    override fun collapse(
        collection: HierarchyCollectionOfCategoryViewModel,
        pos: Long
    ) = collection.run { collapse(pos) }

    /**
     * Only the path model's `ident` is passed on. A null `pathModel` gives a null root through the
     * safe call.
     */
    override fun changeRoot(
        collection: HierarchyCollectionOfCategoryViewModel,
        pathModel: PathModelOfCategoryViewModelMapOfStringString?
    ) = collection.run { changeRoot(pathModel?.ident) }
}
