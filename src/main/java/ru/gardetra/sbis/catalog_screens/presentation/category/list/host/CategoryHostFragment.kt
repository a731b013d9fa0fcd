/*
 * Hosts a hierarchical category list inside the R.id.body container and relays what that list
 * reports back to the fragment that opened this screen. onCreate registers
 * CategoryListFragmentContract with this fragment and keeps the returned factory. onViewCreated
 * hands that factory to a CategoryListFragmentProvider, so registration must happen before the
 * view is built. Each result from the list arrives in handleNomenclatureTypeListResult, is sent to
 * parentFragmentManager under the request key given to newInstance, and can be read there with
 * extractResult. A title change also updates isFolder, which decides whether a back press leaves
 * the current folder or is passed on.
 */
package ru.gardetra.sbis.catalog_screens.presentation.category.list.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.catalog_common.cloneInThemeWrapper
import ru.gardetra.sbis.catalog_common.isThemeRetail
import ru.gardetra.sbis.catalog_decl.catalog.register
import ru.gardetra.sbis.catalog_screens.R
import ru.gardetra.sbis.catalog_screens.databinding.CatalogScreensFragmentCategoryHostBinding
import ru.gardetra.sbis.catalog_screens.presentation.category.list.CategoryFragmentResult
import ru.gardetra.sbis.catalog_screens.presentation.category.list.CategoryListFragmentContract
import ru.gardetra.sbis.crud4.hierarchy_storage.HierarchyListFragment
import ru.gardetra.sbis.design.utils.KeyboardUtils

/**
 * Фрагмент, являющийся хостом для [ru.gardetra.sbis.crud4.hierarchy_storage.HierarchyListFragment]
 * для отображения списка номенклатур.
 *
 */
class CategoryHostFragment : BaseFragment() {

    /**
     * Assigned in onCreate and read in onViewCreated, so it is always initialised before use in
     * the normal lifecycle order.
     */
    private lateinit var categoryListFragmentDefault: CategoryListFragmentContract.CategoryListFactory

    /**
     * True while the list shows a nested folder, as reported by the most recent
     * ChangeTitleCategory. It starts false, so a back press at the root is not consumed here.
     */
    private var isFolder: Boolean = false

    /**
     * @return активный фрагмент, который в данный момент отображается на экране.
     */
    private fun getActiveFragment(): HierarchyListFragment<*, *, *, *>? =
        childFragmentManager.findFragmentById(R.id.body) as? HierarchyListFragment<*, *, *, *>

    /**
     * Every branch reads the request key from the arguments with !!, so a fragment created without
     * newInstance throws here. Each result is wrapped under RESULT_KEY. ChangeCategory and
     * ChangeTitleCategory are rebuilt from only their category or title.
     */
    private fun handleNomenclatureTypeListResult(result: CategoryFragmentResult) {
        when (result) {
            is CategoryFragmentResult.CancelSelectCategory -> {
                val key = requireArguments().getString(REQUEST_KEY)!!
                parentFragmentManager.setFragmentResult(key, bundleOf(RESULT_KEY to result))
            }
            is CategoryFragmentResult.ChangeCategory -> {
                val key = requireArguments().getString(REQUEST_KEY)!!
                parentFragmentManager.setFragmentResult(
                    key,
                    bundleOf(RESULT_KEY to CategoryFragmentResult.ChangeCategory(result.category))
                )
            }
            is CategoryFragmentResult.ChangeTitleCategory -> {
                val key = requireArguments().getString(REQUEST_KEY)!!
                parentFragmentManager.setFragmentResult(
                    key,
                    bundleOf(RESULT_KEY to CategoryFragmentResult.ChangeTitleCategory(result.title))
                )
                // A non-null title means a folder is open. For example, a title of "Drinks" sets
                // isFolder to true, and a null title marks the root.
                isFolder = result.title != null
            }
        }
    }

    /**
     * Returning true consumes the back press by stepping up one folder. If no list fragment is
     * attached, the folder flag is ignored, the keyboard is hidden, and false leaves back handling
     * to the caller.
     */
    override fun onBackPressed(): Boolean {
        getActiveFragment()?.let {
            if (isFolder) {
                it.goBackFolder()
                return true
            }
        }
        view?.let { KeyboardUtils.hideKeyboard(it) }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categoryListFragmentDefault = CategoryListFragmentContract().register(this, ::handleNomenclatureTypeListResult)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflater is wrapped with the catalog theme before the binding is inflated, so the
        // layout picks up that theme.
        val themeInflater = inflater.cloneInThemeWrapper(requireContext())
        val binding = CatalogScreensFragmentCategoryHostBinding.inflate(themeInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is added only when the container is empty. After recreation, the restored child
        // fragment is kept rather than stacked a second time.
        childFragmentManager.findFragmentById(R.id.body) ?: childFragmentManager
            .beginTransaction()
            .replace(
                R.id.body,
                HierarchyListFragment.newInstance(
                    provider = CategoryListFragmentProvider(categoryListFragmentDefault, requireContext().isThemeRetail),
                    nestedArgs = Bundle()
                )
            )
            .addToBackStack(null)
            .commit()
    }

    companion object {
        private const val REQUEST_KEY = "REQUEST_KEY"
        /**
         * Both handleNomenclatureTypeListResult and extractResult use this key. extractResult
         * throws if the bundle holds no result under it.
         */
        const val RESULT_KEY = "NOMENCLATURE_TYPE_RESULT"

        /**
         * Создает новый экземпляр [CategoryHostFragment] с указанными аргументами.
         * @param requestKey ключ для получения результатов
         */
        fun newInstance(requestKey: String): Fragment = CategoryHostFragment().apply {
            // The caller's request key is stored in the arguments, which the result handler reads
            // when it forwards each result.
            arguments = bundleOf(REQUEST_KEY to requestKey)
        }

        /**
         * Возвращает результат работы фрагмента из переданного бандла
         * @param data бандл для извлечения результатов
         */
        fun extractResult(data: Bundle): CategoryFragmentResult =
            data.getParcelableUniversally(RESULT_KEY, CategoryFragmentResult::class.java)!!
    }
}
