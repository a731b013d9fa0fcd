/*
 * Adapts the generic list Wrapper to the hierarchical MU collection. Each operation passes
 * straight through to the collection object it receives. The wrapper keeps no state, so one
 * instance can serve several collections. It also unpacks indexed items, and it wraps the
 * framework callback in ClassifierListCollectionObserver, which setObserver then attaches to a
 * collection.
 */
package ru.gardetra.sbis.catalog_screens.presentation.classifiers.ui.crud

import ru.gardetra.sbis.catalog.mu.crud.generated.DecoratedOfMuViewModel
import ru.gardetra.sbis.catalog.mu.crud.generated.HierarchyCollectionObserverOfMuViewModel
import ru.gardetra.sbis.catalog.mu.crud.generated.HierarchyCollectionOfMuViewModel
import ru.gardetra.sbis.catalog.mu.crud.generated.HierarchyPaginationOfMuViewModelPkAnchor
import ru.gardetra.sbis.catalog.mu.crud.generated.ItemWithIndexOfDecoratedOfMuViewModel
import ru.gardetra.sbis.catalog.mu.crud.generated.MuFilter
import ru.gardetra.sbis.catalog.mu.crud.generated.PathModelOfMuViewModelMapOfStringString
import ru.gardetra.sbis.catalog.mu.crud.generated.TupleOfUuid
import ru.gardetra.sbis.crud4.domain.ObserverCallback
import ru.gardetra.sbis.crud4.domain.Wrapper
import ru.gardetra.sbis.service.SelectionDataProtocol

/**
 * Враппер над сервисом иерархических списков
 * */
internal class ClassifierListServiceWrapper : Wrapper<
       HierarchyCollectionOfMuViewModel,
       HierarchyCollectionObserverOfMuViewModel,
       MuFilter,
       HierarchyPaginationOfMuViewModelPkAnchor,
       ItemWithIndexOfDecoratedOfMuViewModel,
       DecoratedOfMuViewModel,
       PathModelOfMuViewModelMapOfStringString,
       TupleOfUuid
        > {

    // Returns a new forwarding observer for each call. The caller must still pass it to
    // setObserver before any events arrive.
    override fun createCollectionObserver(observer: ObserverCallback<ItemWithIndexOfDecoratedOfMuViewModel, DecoratedOfMuViewModel, PathModelOfMuViewModelMapOfStringString>) =
        ClassifierListCollectionObserver(observer)

    override fun dispose(collection: HierarchyCollectionOfMuViewModel) {
        collection.dispose()
    }

    override fun expand(collection: HierarchyCollectionOfMuViewModel, pos: Long) {
        collection.expand(pos)
    }

    override fun collapse(collection: HierarchyCollectionOfMuViewModel, pos: Long) {
        collection.collapse(pos)
    }

    // getIndex and getItem split an indexed item into its position and its decorated model.
    override fun getIndex(item: ItemWithIndexOfDecoratedOfMuViewModel) =
        item.index

    override fun getItem(item: ItemWithIndexOfDecoratedOfMuViewModel) =
        item.item

    // The argument order is reversed here: the observer comes first in the wrapper, while the
    // collection's own method takes only the observer.
    override fun setObserver(observer: HierarchyCollectionObserverOfMuViewModel, to: HierarchyCollectionOfMuViewModel) {
        to.setObserver(observer)
    }

    override fun getSelection(collection: HierarchyCollectionOfMuViewModel): SelectionDataProtocol<TupleOfUuid> =
        collection.selection

    override fun changeRoot(collection: HierarchyCollectionOfMuViewModel, newRoot: PathModelOfMuViewModelMapOfStringString?) {
        // Only the identifier of the path model reaches the collection; a null root is passed on
        // as null.
        collection.changeRoot(newRoot?.ident)
    }

    override fun select(collection: HierarchyCollectionOfMuViewModel, pos: Long) {
        // Selection always passes null as the second argument, so only the position matters.
        collection.select(pos, null)
    }

    override fun goNext(collection: HierarchyCollectionOfMuViewModel, pos: Long) {
        collection.next(pos)
    }

    override fun goPrev(collection: HierarchyCollectionOfMuViewModel, pos: Long) {
        collection.prev(pos)
    }

    override fun refresh(collection: HierarchyCollectionOfMuViewModel) {
        collection.refresh()
    }

    override fun mark(collection: HierarchyCollectionOfMuViewModel, pos: Long) {
        collection.mark(pos)
    }
}
