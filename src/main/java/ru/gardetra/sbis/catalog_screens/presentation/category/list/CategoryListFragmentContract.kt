/*
 * Describes how to open the category list and read its result. requestKey names the result; the
 * factory, which is Parcelable and can therefore be passed in a bundle, builds the retail or
 * default list fragment with that same key; extractResult decodes a result bundle into a
 * CategoryFragmentResult.
 */
package ru.gardetra.sbis.catalog_screens.presentation.category.list

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.CategoryFilter
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.HierarchyCollectionOfCategoryViewModel
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.PathModelOfCategoryViewModelMapOfStringString
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.TupleOfUuid
import ru.gardetra.sbis.catalog_screens.presentation.category.list.ui.CategoryListFragmentDefault
import ru.gardetra.sbis.catalog_screens.presentation.category.list.ui.CategoryListFragmentRetail
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.DefaultFragmentContract
import ru.gardetra.sbis.crud4.hierarchy_storage.ListComponentFragment

/** Контракт списка категорий: фрагмент отдаёт [CategoryFragmentResult] по ключу [requestKey]. */
class CategoryListFragmentContract(
    override val requestKey: String = "CATEGORY_LIST_REQUEST_KEY"
) : DefaultFragmentContract<CategoryListFragmentContract.CategoryListFactory, CategoryFragmentResult>(requestKey) {

    /** Создаёт список категорий для розницы или по умолчанию. */
    interface CategoryListFactory : Parcelable {
        /**
         * Builds the category list fragment, choosing its variant by isRetail.
         */
        fun create(isRetail: Boolean): ListComponentFragment<HierarchyCollectionOfCategoryViewModel, CategoryFilter,
            PathModelOfCategoryViewModelMapOfStringString, TupleOfUuid>
    }

    /**
     * Parcelize stores requestKey, so the factory keeps its key after being parceled; the class is
     * private, so callers see only the interface.
     */
    @Parcelize
    private class Factory(private val requestKey: String) : CategoryListFactory {
        override fun create(isRetail: Boolean): ListComponentFragment<HierarchyCollectionOfCategoryViewModel, CategoryFilter,
            PathModelOfCategoryViewModelMapOfStringString, TupleOfUuid> =
            if (isRetail) CategoryListFragmentRetail.newInstance(requestKey) else CategoryListFragmentDefault.newInstance(requestKey)
    }

    /**
     * A new Factory is made on every access, carrying the current requestKey.
     */
    override val factory: CategoryListFactory get() = Factory(requestKey)

    /**
     * Results of both list variants are decoded through the default fragment's extractResult.
     */
    override fun extractResult(data: Bundle): CategoryFragmentResult = CategoryListFragmentDefault.extractResult(data)
}
