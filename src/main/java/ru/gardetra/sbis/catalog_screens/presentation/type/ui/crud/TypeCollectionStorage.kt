/*
 * Keeps a paged buffer of the type hierarchy by getting a storage object from the generated
 * provider once, at construction, and passing every CollectionStorage call straight to it. The
 * init block sets up that storage with an empty TypeFilter and one forward pagination unit of
 * PAGE_SIZE records. This class adds no state and no logic of its own. The results of next, prev,
 * createPrev, get, changeFilter and move are returned exactly as the storage produces them. Any
 * order that createPrev, commitPrev and rollbackPrev require is kept by the storage, not here.
 */
package ru.gardetra.sbis.catalog_screens.presentation.type.ui.crud

import ru.gardetra.sbis.catalog.nomenclature.crud.generated.CollectionStorageOfTypeViewModelTypeFilter
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.HierarchyCollectionOfTypeViewModel
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.HierarchyPaginationOfTypeViewModelPkAnchor
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.PaginationOfPkAnchor
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.PaginationUnitOfTypeViewModelPkAnchor
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.PathModelOfTypeViewModelMapOfStringString
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.TupleOfUuid
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.TypeCollectionStorageProvider
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.TypeFilter
import ru.gardetra.sbis.crud4.hierarchy_storage.CollectionStorage
import ru.gardetra.sbis.service.CollectionStorageProviderProtocol
import ru.gardetra.sbis.service.generated.DirectionType

/**
 * Объект, хранящий постраничный буфер иерархических данных.
 */
class TypeCollectionStorage: CollectionStorage<
        HierarchyCollectionOfTypeViewModel,
        PathModelOfTypeViewModelMapOfStringString,
        TupleOfUuid,
        TypeFilter> {

    /**
     * The storage is assigned only in init and never reassigned; every override forwards to it.
     */
    private val storage: CollectionStorageOfTypeViewModelTypeFilter

    init {
        val collectionStorageProvider: CollectionStorageProviderProtocol =
            TypeCollectionStorageProvider.instance()
        // The provider result is forced non-null with !! and then cast. A null result throws
        // NullPointerException during construction, and a result of another type throws
        // ClassCastException, so the object is never left half-built.
        storage = collectionStorageProvider.get(
            TypeFilter(),
            HierarchyPaginationOfTypeViewModelPkAnchor().apply {
                // Only one pagination unit is configured. It reads DirectionType.FORWARD with a
                // size of PAGE_SIZE, and its other arguments are passed as null.
                pagination = arrayListOf(
                    PaginationUnitOfTypeViewModelPkAnchor(
                        null,
                        PaginationOfPkAnchor(null, DirectionType.FORWARD, PAGE_SIZE)
                    )
                )
            }
        )!!.let { it as CollectionStorageOfTypeViewModelTypeFilter }
    }

    /**
     * next is the only call that takes a view tuple in addition to the optional folder. The other
     * navigation calls take only the folder, which may be null.
     */
    override fun next(
        view: TupleOfUuid,
        folder: TupleOfUuid?
    ): HierarchyCollectionOfTypeViewModel {
        return storage.next(view, folder)
    }

    override fun prev(folder: TupleOfUuid?): HierarchyCollectionOfTypeViewModel {
        return storage.prev(folder)
    }

    override fun createPrev(folder: TupleOfUuid?): HierarchyCollectionOfTypeViewModel {
        return storage.createPrev(folder)
    }

    override fun rollbackPrev() {
        storage.rollbackPrev()
    }

    override fun commitPrev() {
        storage.commitPrev()
    }

    override fun get(): HierarchyCollectionOfTypeViewModel {
        return storage.get()
    }

    override fun changeFilter(filter: TypeFilter): HierarchyCollectionOfTypeViewModel {
        return storage.changeFilter(filter)
    }

    override fun move(path: PathModelOfTypeViewModelMapOfStringString): HierarchyCollectionOfTypeViewModel {
        return storage.move(path)
    }

    override fun dispose() {
        storage.dispose()
    }

    private companion object {
        /**
         * The value 45 is used only for the storage pagination above. TypeListScope passes
         * Pagination.VIEW_POST_SIZE to the list component separately, so the two sizes are
         * independent of each other.
         */
        const val PAGE_SIZE = 45L
    }
}
