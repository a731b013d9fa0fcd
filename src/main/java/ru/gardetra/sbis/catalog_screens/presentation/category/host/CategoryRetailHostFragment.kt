package ru.gardetra.sbis.catalog_screens.presentation.category.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.base_components.fragment.FragmentBackPress
import ru.gardetra.sbis.catalog_common.cloneInThemeWrapper
import ru.gardetra.sbis.catalog_common.data.nom_category.CategoryResult
import ru.gardetra.sbis.catalog_decl.catalog.register
import ru.gardetra.sbis.catalog_screens.R
import ru.gardetra.sbis.catalog_screens.databinding.CatalogScreensFragmentCategoryHostBinding
import ru.gardetra.sbis.catalog_screens.presentation.category.list.CategoryFragmentResult
import ru.gardetra.sbis.catalog_screens.presentation.category.list.host.CategoryHostFragmentContract
import ru.gardetra.sbis.crud4.hierarchy_storage.HierarchyListFragment
import ru.gardetra.sbis.design.utils.KeyboardUtils

/**
 * Экран-хост выбора категории номенклатуры для Розницы.
 */
class CategoryRetailHostFragment : Fragment(), FragmentBackPress {

    private lateinit var categoryHostFragment: CategoryHostFragmentContract.CategoryHostFragmentFactory

    /** Определяет является ли категория папкой
     * Если = true, то выбрана папка и ее можно открыть, поочередно сменяя фрагменты с содержимым папок,
     * если = false, то кнопка назад сразу закрывает все фрагменты и возвращается в Чек с выбранной категорией
     */
    private var isFolder = false

    /**
     * The list of the category host shown in R.id.body, looked up on each access, so it follows
     * replacements and re-creation.
     */
    private val activeFragment: HierarchyListFragment<*, *, *, *>?
        get() = childFragmentManager.findFragmentById(R.id.body)?.childFragmentManager?.findFragmentById(R.id.body) as? HierarchyListFragment<*, *, *, *>

    fun handleCategoryListResult(result: CategoryFragmentResult) {
        when {
            result == CategoryFragmentResult.CancelSelectCategory -> {
                // The !! throws when newInstance was called with no requestKey. Result delivery
                // requires a non-null key.
                parentFragmentManager.setFragmentResult(
                    requireArguments().getString(REQUEST_KEY)!!,
                    bundleOf(RESULT_KEY to CategoryResult.ChoiceCancelCategory),
                )
            }

            result is CategoryFragmentResult.ChangeCategory -> {
                parentFragmentManager.setFragmentResult(
                    requireArguments().getString(REQUEST_KEY)!!,
                    bundleOf(RESULT_KEY to CategoryResult.ChoiceCategory(result.category)),
                )
            }
            result is CategoryFragmentResult.ChangeTitleCategory -> {
                // A non-null title means a folder is open, so back should step up a level instead
                // of closing the screen.
                isFolder = result.title != null
            }
        }
    }

    /**
     * Переход назад по папкам иерархии, если не в самой верхней,
     * если в самой верхней, то переход вернет нас в экран Чека
     */
    override fun onBackPressed(): Boolean {
        val activeFragment = activeFragment

        // Back moves up one folder only while a folder is open. Otherwise the keyboard is hidden
        // and false lets the host handle the press.
        if(activeFragment != null && isFolder) {
            activeFragment.goBackFolder()
            return true
        }
        view?.let { KeyboardUtils.hideKeyboard(it) }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val binding = CatalogScreensFragmentCategoryHostBinding.inflate(
            inflater.cloneInThemeWrapper(requireContext()),
            container,
            false
        )

        // This runs again on every view creation and reassigns the lateinit factory.
        categoryHostFragment = register(
            CategoryHostFragmentContract(),
            this,
            ::handleCategoryListResult,
        )

        // After re-creation the restored child is already in R.id.body, so a new one is added only
        // when the container is empty.
        if (childFragmentManager.findFragmentById(R.id.body) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.body, categoryHostFragment.create())
                .commit()
        }

        return binding.root
    }

    companion object {

        /** Константа для указания ключ запроса от фрагмента. */
        private const val REQUEST_KEY = "REQUEST_KEY"

        /** Константа для указания ключ ответа. */
        private const val RESULT_KEY = "NOMENCLATURE_CATEGORY_RESULT"

        /**
         * Возвращает экземпляр [CategoryRetailHostFragment].
         */
        fun newInstance(requestKey: String? = null): CategoryRetailHostFragment {
            val fragment = CategoryRetailHostFragment()
            val arguments = Bundle()
            // A null requestKey is stored as is. Sending a result later then fails.
            arguments.putString(REQUEST_KEY, requestKey)
            fragment.arguments = arguments
            return fragment
        }
    }
}
