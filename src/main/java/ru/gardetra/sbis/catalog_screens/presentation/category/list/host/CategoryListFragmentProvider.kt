/*
 * Supplies the fragment and the storage that HierarchyListFragment uses to show categories. It is
 * Parcelable because it is passed into HierarchyListFragment.newInstance. create delegates to the
 * factory obtained from registering CategoryListFragmentContract, passing along the retail-theme
 * flag captured when the host built this provider. createStorage builds the collection storage.
 */
package ru.gardetra.sbis.catalog_screens.presentation.category.list.host

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.CategoryFilter
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.HierarchyCollectionOfCategoryViewModel
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.PathModelOfCategoryViewModelMapOfStringString
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.TupleOfUuid
import ru.gardetra.sbis.catalog_screens.presentation.category.list.CategoryListFragmentContract
import ru.gardetra.sbis.catalog_screens.presentation.category.list.ui.crud.CategoryCollectionStorage
import ru.gardetra.sbis.crud4.hierarchy_storage.CollectionStorage
import ru.gardetra.sbis.crud4.hierarchy_storage.ListComponentFragment
import ru.gardetra.sbis.crud4.hierarchy_storage.ListComponentProvider

/**
 * Провайдер для создания фрагмента списка с номенклатурами.
 *
 * @param listFactory реализация интерфейса [CategoryListFragmentContract.CategoryListFactory]
 * для создания фрагмента списка
 */
@Parcelize
class CategoryListFragmentProvider(
    private val listFactory: CategoryListFragmentContract.CategoryListFactory,
    private val isRetail: Boolean
) :
    ListComponentProvider<PathModelOfCategoryViewModelMapOfStringString, HierarchyCollectionOfCategoryViewModel,
            TupleOfUuid, CategoryFilter>, Parcelable {

    /**
     * nestedArgs and currentPath are ignored, so every folder level gets the same kind of fragment
     * from the factory, differing only by the retail flag.
     */
    override fun create(
        nestedArgs: Bundle?,
        currentPath: PathModelOfCategoryViewModelMapOfStringString?
    ): ListComponentFragment<HierarchyCollectionOfCategoryViewModel, CategoryFilter,
            PathModelOfCategoryViewModelMapOfStringString, TupleOfUuid> =
        listFactory.create(isRetail)

    /**
     * A new CategoryCollectionStorage is built on every call, so nothing in this provider is
     * shared between the storages it returns.
     */
    override fun createStorage(): CollectionStorage<
            HierarchyCollectionOfCategoryViewModel, PathModelOfCategoryViewModelMapOfStringString,
            TupleOfUuid, CategoryFilter> = CategoryCollectionStorage()
}
