/*
 * Wraps one service-side collection storage for MU view models and forwards every storage call to
 * it unchanged. The delegate is built once in init from the provider with an empty filter and a
 * single forward pagination unit. All later calls, from filtering to paging to disposal, reach
 * that same object, so the paging settings chosen here hold for its whole life.
 */
package ru.gardetra.sbis.catalog_screens.presentation.classifiers.ui.crud

import ru.gardetra.sbis.catalog.mu.crud.generated.CollectionStorageOfMuViewModelMuFilter
import ru.gardetra.sbis.catalog.mu.crud.generated.HierarchyCollectionOfMuViewModel
import ru.gardetra.sbis.catalog.mu.crud.generated.HierarchyPaginationOfMuViewModelPkAnchor
import ru.gardetra.sbis.catalog.mu.crud.generated.MuCollectionStorageProvider
import ru.gardetra.sbis.catalog.mu.crud.generated.MuFilter
import ru.gardetra.sbis.catalog.mu.crud.generated.PaginationOfPkAnchor
import ru.gardetra.sbis.catalog.mu.crud.generated.PaginationUnitOfMuViewModelPkAnchor
import ru.gardetra.sbis.catalog.mu.crud.generated.PathModelOfMuViewModelMapOfStringString
import ru.gardetra.sbis.catalog.mu.crud.generated.TupleOfUuid
import ru.gardetra.sbis.catalog_screens.presentation.Pagination
import ru.gardetra.sbis.crud4.hierarchy_storage.CollectionStorage
import ru.gardetra.sbis.service.generated.DirectionType

/**
 * Имплементация для [CollectionStorage]
 * */
internal class ClassifierCollectionStorage : CollectionStorage<HierarchyCollectionOfMuViewModel, PathModelOfMuViewModelMapOfStringString, TupleOfUuid, MuFilter> {

    /**
     * The one delegate behind every override. It is assigned only in init, so it exists as soon as
     * the constructor returns.
     */
    private val storage: CollectionStorageOfMuViewModelMuFilter

    init {
        // The provider instance supplies the storage; the filter starts empty, so the first query
        // has no filter conditions.
        val protocol = MuCollectionStorageProvider.instance()
        val filter = MuFilter()
        val anchor = HierarchyPaginationOfMuViewModelPkAnchor()
        // A single pagination unit with no node and no anchor, reading FORWARD in pages of
        // Pagination.PAGE_SIZE items.
        anchor.pagination = arrayListOf(
            PaginationUnitOfMuViewModelPkAnchor(
                node = null,
                pagination = PaginationOfPkAnchor(
                    anchor = null,
                    direction = DirectionType.FORWARD,
                    pageSize = Pagination.PAGE_SIZE
                )
            )
        )
        // The provider returns a broader type. If it returns anything other than
        // CollectionStorageOfMuViewModelMuFilter, this cast throws ClassCastException and
        // construction fails.
        storage = protocol.get(
            filter = filter,
            paginationAnchor = anchor
        ) as CollectionStorageOfMuViewModelMuFilter
    }

    override fun changeFilter(filter: MuFilter) =
        storage.changeFilter(filter)

    override fun commitPrev() {
        storage.commitPrev()
    }

    override fun createPrev(folder: TupleOfUuid?): HierarchyCollectionOfMuViewModel =
        storage.createPrev(folder)

    override fun dispose() {
        storage.dispose()
    }

    override fun get(): HierarchyCollectionOfMuViewModel =
        storage.get()

    override fun move(path: PathModelOfMuViewModelMapOfStringString): HierarchyCollectionOfMuViewModel =
        storage.move(path)

    override fun next(view: TupleOfUuid, folder: TupleOfUuid?): HierarchyCollectionOfMuViewModel =
        storage.next(view, folder)

    override fun prev(folder: TupleOfUuid?): HierarchyCollectionOfMuViewModel =
        storage.prev(folder)

    override fun rollbackPrev() {
        storage.rollbackPrev()
    }
}
