/*
 * Implements the crud4 Wrapper for type hierarchy collections by turning each generic list
 * operation into a direct call on the generated collection. createCollectionObserver wraps the
 * crud4 callback in a TypeListCollectionObserver. setObserver attaches it by assigning the
 * collection's observer property, and only after that assignment do collection events reach the
 * callback. Navigation, expand, collapse, select and mark calls pass their Long position through
 * unchanged. getItem and getIndex unpack the item-with-index pairs that arrive in onAdd and
 * onReplace. TypeListScope supplies a lazily created instance of this class to
 * ListComponentView.inject.
 */
package ru.gardetra.sbis.catalog_screens.presentation.type.ui.crud

import ru.gardetra.sbis.catalog.nomenclature.crud.generated.DecoratedOfTypeViewModel
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.HierarchyCollectionObserverOfTypeViewModel
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.HierarchyCollectionOfTypeViewModel
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.HierarchyPaginationOfTypeViewModelPkAnchor
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.ItemWithIndexOfDecoratedOfTypeViewModel
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.PathModelOfTypeViewModelMapOfStringString
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.TupleOfUuid
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.TypeFilter
import ru.gardetra.sbis.crud4.domain.ObserverCallback
import ru.gardetra.sbis.crud4.domain.Wrapper
import ru.gardetra.sbis.service.SelectionDataProtocol

/**
 * Обёртка вызовов сервиса Номенклатуры.
 */
internal class TypeListServiceWrapper : Wrapper<
        HierarchyCollectionOfTypeViewModel,
        HierarchyCollectionObserverOfTypeViewModel,
        TypeFilter,
        HierarchyPaginationOfTypeViewModelPkAnchor,
        ItemWithIndexOfDecoratedOfTypeViewModel,
        DecoratedOfTypeViewModel,
        PathModelOfTypeViewModelMapOfStringString,
        TupleOfUuid> {

    override fun createCollectionObserver(observer: ObserverCallback<ItemWithIndexOfDecoratedOfTypeViewModel, DecoratedOfTypeViewModel, PathModelOfTypeViewModelMapOfStringString>): TypeListCollectionObserver {
        return TypeListCollectionObserver(observer)
    }

    override fun setObserver(
        observer: HierarchyCollectionObserverOfTypeViewModel,
        toCollection: HierarchyCollectionOfTypeViewModel
    ) {
        // This is a plain property assignment, so it replaces any observer previously set on the
        // same collection.
        toCollection.observer = observer
    }

    override fun changeRoot(
        collection: HierarchyCollectionOfTypeViewModel,
        pathModel: PathModelOfTypeViewModelMapOfStringString?
    ) {
        // Only the ident of the path model is passed on. A null pathModel becomes
        // changeRoot(null), and any other path becomes changeRoot(pathModel.ident).
        collection.changeRoot(pathModel?.ident)
    }

    override fun dispose(collection: HierarchyCollectionOfTypeViewModel) {
        collection.dispose()
    }

    override fun refresh(collection: HierarchyCollectionOfTypeViewModel) {
        collection.refresh()
    }

    override fun expand(
        collection: HierarchyCollectionOfTypeViewModel,
        pos: Long
    ) {
        collection.expand(pos)
    }

    override fun collapse(collection: HierarchyCollectionOfTypeViewModel, pos: Long) {
        collection.collapse(pos)
    }

    /**
     * goPrev and goNext map onto the collection's prev and next methods with the same position
     * index.
     */
    override fun goPrev(
        collection: HierarchyCollectionOfTypeViewModel,
        pos: Long
    ) {
        collection.prev(pos)
    }

    override fun goNext(
        collection: HierarchyCollectionOfTypeViewModel,
        pos: Long
    ) {
        collection.next(pos)
    }

    /**
     * Each pair holds a decorated item and its Long index. These two getters let generic crud4
     * code read either half without knowing the generated type.
     */
    override fun getItem(itemWithIndex: ItemWithIndexOfDecoratedOfTypeViewModel): DecoratedOfTypeViewModel {
        return itemWithIndex.item
    }

    override fun getIndex(itemWithIndex: ItemWithIndexOfDecoratedOfTypeViewModel): Long {
        return itemWithIndex.index
    }

    override fun select(
        collection: HierarchyCollectionOfTypeViewModel,
        pos: Long
    ) {
        // The second argument to select is always null here, and the Wrapper signature gives no
        // way to supply a value for it.
        collection.select(pos, null)
    }

    override fun getSelection(collection: HierarchyCollectionOfTypeViewModel): SelectionDataProtocol<TupleOfUuid> {
        // The collection's selection property is returned directly, typed as a
        // SelectionDataProtocol keyed by TupleOfUuid.
        return collection.selection
    }

    override fun mark(
        collection: HierarchyCollectionOfTypeViewModel,
        pos: Long
    ) {
        collection.mark(pos)
    }
}
