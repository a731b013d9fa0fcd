/*
 * Opens the category selection host and reads its result under requestKey: the factory creates
 * CategoryHostFragment with that key, and extractResult decodes through the host's own function.
 * Unlike the list factory, this factory is not Parcelable.
 */
package ru.gardetra.sbis.catalog_screens.presentation.category.list.host

import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.catalog_screens.presentation.category.list.CategoryFragmentResult
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.DefaultFragmentContract

/** Контракт экрана выбора категории: [CategoryHostFragment] отдаёт [CategoryFragmentResult] по ключу [requestKey]. */
class CategoryHostFragmentContract(
    override val requestKey: String = "CATEGORY_HOST_REQUEST_KEY"
) : DefaultFragmentContract<CategoryHostFragmentContract.CategoryHostFragmentFactory, CategoryFragmentResult>(requestKey) {

    /** Создаёт экран выбора категории. */
    fun interface CategoryHostFragmentFactory {
        fun create(): Fragment
    }

    /**
     * Each access returns a new lambda that captures requestKey.
     */
    override val factory: CategoryHostFragmentFactory get() = CategoryHostFragmentFactory { CategoryHostFragment.newInstance(requestKey) }

    override fun extractResult(data: Bundle): CategoryFragmentResult = CategoryHostFragment.extractResult(data)
}
