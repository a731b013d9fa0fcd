/*
 * Injects a TypeListViewModel built over typeDataService into the default or retail type list
 * fragment. The Builder needs a fragment before build, and the view model is scoped to that
 * fragment through ViewModelProvider.
 */
package ru.gardetra.sbis.catalog_screens.presentation.type.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.gardetra.sbis.catalog_screens.domain.TypeDataService
import ru.gardetra.sbis.catalog_screens.presentation.type.ui.TypeListFragmentDefault
import ru.gardetra.sbis.catalog_screens.presentation.type.ui.TypeListFragmentRetail
import ru.gardetra.sbis.catalog_screens.presentation.type.ui.viewModel.TypeListViewModel
import ru.gardetra.sbis.catalog_screens.presentation.type.ui.viewModel.TypeListViewModelContract

/** Компонент списка типов номенклатуры: вью-модель фрагмента [fragment] над [typeDataService]. */
class TypeListComponent private constructor(private val fragment: Fragment, private val typeDataService: TypeDataService) {

    /**
     * The getter creates a new provider on each access. The provider returns the instance already
     * stored for the fragment, so repeated injections receive the same view model.
     */
    private val viewModel: TypeListViewModelContract
        get() = ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = TypeListViewModel(typeDataService) as T
        })[TypeListViewModel::class.java]

    fun inject(fragment: TypeListFragmentDefault) {
        fragment.viewModelContract = viewModel
    }

    fun inject(fragment: TypeListFragmentRetail) {
        fragment.viewModelContract = viewModel
    }

    /** Собирает компонент для фрагмента. */
    class Builder internal constructor(private val typeDataService: TypeDataService) {
        private var fragment: Fragment? = null

        fun fragment(fragment: Fragment) = apply { this.fragment = fragment }

        /**
         * Throws IllegalArgumentException if fragment() was not called before build.
         */
        fun build() = TypeListComponent(requireNotNull(fragment), typeDataService)
    }
}
