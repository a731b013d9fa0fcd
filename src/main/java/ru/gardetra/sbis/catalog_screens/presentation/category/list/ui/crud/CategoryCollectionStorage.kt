/*
 * Adapts one generated category collection storage to the `CollectionStorage` interface that the
 * list code expects. The storage is fetched from `CategoryCollectionStorageProvider` when the
 * object is built, with an empty `CategoryFilter` and one forward pagination unit. Every override
 * passes its arguments to that storage and returns its result unchanged, so filter changes, moves
 * and paging all reach the same storage instance.
 */
package ru.gardetra.sbis.catalog_screens.presentation.category.list.ui.crud

import ru.gardetra.sbis.catalog.nomenclature.crud.generated.CategoryCollectionStorageProvider
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.CategoryFilter
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.CollectionStorageOfCategoryViewModelCategoryFilter
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.HierarchyCollectionOfCategoryViewModel
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.HierarchyPaginationOfCategoryViewModelPkAnchor
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.PaginationOfPkAnchor
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.PaginationUnitOfCategoryViewModelPkAnchor
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.PathModelOfCategoryViewModelMapOfStringString
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.TupleOfUuid
import ru.gardetra.sbis.catalog_screens.presentation.Pagination
import ru.gardetra.sbis.crud4.hierarchy_storage.CollectionStorage
import ru.gardetra.sbis.service.generated.DirectionType

class CategoryCollectionStorage : CollectionStorage<HierarchyCollectionOfCategoryViewModel, PathModelOfCategoryViewModelMapOfStringString, TupleOfUuid, CategoryFilter> {
    /**
     * Set exactly once in `init` and shared by every method; `dispose()` forwards to it, so the
     * wrapper has no state beyond this storage.
     */
    private val storage: CollectionStorageOfCategoryViewModelCategoryFilter

    init {
        // The provider result is asserted non-null and cast. A null result makes the constructor
        // throw `NullPointerException`, and any other storage type makes it throw
        // `ClassCastException`, so no half-built wrapper can exist.
        this.storage = CategoryCollectionStorageProvider.instance().get(
            CategoryFilter(),
            HierarchyPaginationOfCategoryViewModelPkAnchor().also {
                // A single pagination unit is configured, moving FORWARD, with null anchor
                // arguments and Pagination.PAGE_SIZE passed as is.
                it.pagination = ArrayList(listOf(PaginationUnitOfCategoryViewModelPkAnchor(
                    null,
                    PaginationOfPkAnchor(null, DirectionType.FORWARD, Pagination.PAGE_SIZE)
                )))
            }
        )!! as CollectionStorageOfCategoryViewModelCategoryFilter
    }

    /**
     * Returns the collection produced by the storage for the new filter; the filter object is
     * passed through without copying or validation.
     */
    override fun changeFilter(filter: CategoryFilter): HierarchyCollectionOfCategoryViewModel {
        return storage.changeFilter(filter)
    }

    override fun commitPrev() {
        storage.commitPrev()
    }

    /**
     * The folder may be null, and that null is forwarded as is; `commitPrev` and `rollbackPrev`
     * below are likewise plain forwards with no local bookkeeping.
     */
    override fun createPrev(folder: TupleOfUuid?): HierarchyCollectionOfCategoryViewModel {
        return storage.createPrev(folder)
    }

    override fun dispose() {
        storage.dispose()
    }

    override fun get(): HierarchyCollectionOfCategoryViewModel {
        return storage.get()
    }

    override fun move(path: PathModelOfCategoryViewModelMapOfStringString): HierarchyCollectionOfCategoryViewModel {
        return storage.move(path)
    }

    /**
     * The view key is required and the folder key is optional; both go to the storage unchanged.
     */
    override fun next(view: TupleOfUuid, folder: TupleOfUuid?): HierarchyCollectionOfCategoryViewModel {
        return storage.next(view, folder)
    }

    override fun prev(folder: TupleOfUuid?): HierarchyCollectionOfCategoryViewModel {
        return storage.prev(folder)
    }

    override fun rollbackPrev() {
        storage.rollbackPrev()
    }
}
