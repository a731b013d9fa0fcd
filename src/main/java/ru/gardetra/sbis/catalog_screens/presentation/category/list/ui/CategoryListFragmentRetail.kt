/*
 * Shows a searchable category hierarchy for picking a category, and reports the choice or a cancel
 * to the parent fragment manager under the request key from the arguments. newInstance stores that
 * key. onCreateView inflates the binding, and onViewCreated wires the search panel streams and
 * builds the list component, which must exist before onBackPressed, getViewModel or getBreadcrumbs
 * read it. Search text goes through setSearch into both the CategoryViewState shared with the item
 * mapper and a fresh filter that resets the list. The search-panel subscriptions live in one
 * CompositeDisposable cleared with the view, and extractResult reads the reply back from a result
 * bundle.
 */
package ru.gardetra.sbis.catalog_screens.presentation.category.list.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import io.reactivex.disposables.CompositeDisposable
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.base_components.fragment.FragmentBackPress
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.CategoryFilter
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.DecoratedOfCategoryViewModel
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.HierarchyCollectionOfCategoryViewModel
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.PathModelOfCategoryViewModelMapOfStringString
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.TupleOfUuid
import ru.gardetra.sbis.catalog_common.cloneInThemeWrapper
import ru.gardetra.sbis.catalog_common.data.nom_category.CategoryMapper
import ru.gardetra.sbis.catalog_screens.R
import ru.gardetra.sbis.catalog_screens.databinding.CatalogScreensFragmentCategoryRetailBinding
import ru.gardetra.sbis.catalog_screens.presentation.category.list.CategoryFragmentResult
import ru.gardetra.sbis.catalog_screens.presentation.category.list.ui.crud.CategoryListMapper
import ru.gardetra.sbis.catalog_screens.presentation.category.list.ui.crud.CategoryListScope
import ru.gardetra.sbis.catalog_screens.presentation.widget.breadcrumbs.BreadcrumbsModel
import ru.gardetra.sbis.catalog_screens.presentation.widget.breadcrumbs.BreadcrumbsProvider
import ru.gardetra.sbis.commonstorekeeper.add
import ru.gardetra.sbis.crud4.ItemWithSection
import ru.gardetra.sbis.crud4.ListComponentViewViewModel
import ru.gardetra.sbis.crud4.hierarchy_storage.ListComponentFragment
import ru.gardetra.sbis.list.view.item.Item
import timber.log.Timber

class CategoryListFragmentRetail : ListComponentFragment<HierarchyCollectionOfCategoryViewModel,
        CategoryFilter,
        PathModelOfCategoryViewModelMapOfStringString,
        TupleOfUuid>(),
    FragmentBackPress,
    BreadcrumbsProvider {

    override fun getViewModel(): ListComponentViewViewModel<HierarchyCollectionOfCategoryViewModel,
            ItemWithSection<Item<*, *>>,
            CategoryFilter,
            DecoratedOfCategoryViewModel,
            PathModelOfCategoryViewModelMapOfStringString,
            TupleOfUuid> {
        // The field is lateinit and assigned in onViewCreated, so calling this earlier throws
        // UninitializedPropertyAccessException.
        return categoryListComponent
    }

    private var binding: CatalogScreensFragmentCategoryRetailBinding? = null
    private lateinit var categoryListComponent: ListComponentViewViewModel<HierarchyCollectionOfCategoryViewModel,
            ItemWithSection<Item<*, *>>,
            CategoryFilter,
            DecoratedOfCategoryViewModel,
            PathModelOfCategoryViewModelMapOfStringString,
            TupleOfUuid>

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Created once per fragment instance and handed to every CategoryListMapper built in
     * onViewCreated, so it outlives view recreation and the mapper sees the current search text.
     */
    private var viewState = CategoryViewState()

    override fun onBackPressed(): Boolean {
        val path = categoryListComponent.onPath.value

        // Back is consumed only inside a folder: a non-empty path steps up one level and returns
        // true. A null or empty path at the root returns false, so the host handles back itself.
        return if (path?.isNotEmpty() == true) {
            categoryListComponent.goBackFolder()
            true
        } else {
            false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CatalogScreensFragmentCategoryRetailBinding.inflate(
            inflater.cloneInThemeWrapper(requireContext()),
            container,
            false
        )

        return binding!!.root
    }

    override fun onDestroyView() {
        // clear() rather than dispose() keeps the container usable, so a recreated view can add
        // new subscriptions to it.
        compositeDisposable.clear()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val localBinding = binding!!
        localBinding.closeButton.setOnClickListener {
            // Throws if the fragment was not created with newInstance, because then the arguments
            // or the key are missing.
            val requestKey = requireArguments().getString(REQUEST_KEY)!!
            parentFragmentManager.setFragmentResult(
                requestKey,
                bundleOf(RESULT_KEY to CategoryFragmentResult.CancelSelectCategory))
        }

        localBinding.searchPanel.cancelObservable().subscribe {
            localBinding.searchPanel.text = null
        }.add(compositeDisposable)

        val textChangedObservable = localBinding.searchPanel.textChangedObservable()
        textChangedObservable.subscribe {
            // Whitespace-only text such as "  " is sent as null, so the filter carries no search
            // instead of blanks.
            if (it.isNotBlank()) {
                setSearch(it)
            } else {
                setSearch(null)
            }
        }.add(compositeDisposable)

        // The keyboard search action only re-applies the current field text when it is non-blank;
        // blank text is ignored here.
        localBinding.searchPanel.fieldEditorActionsObservable()
            .filter { it == EditorInfo.IME_ACTION_SEARCH }
            .map {
                localBinding.searchPanel.inputField.text
            }
            .subscribe({
                if (!it.isNullOrBlank()) {
                    setSearch(it.toString())
                }
            }, {
                Timber.e(it)
            }).add(compositeDisposable)

        // The mapper factory captures the same viewState instance that setSearch updates.
        categoryListComponent = CategoryListScope(this).listComponentFrom(localBinding.list, {
            CategoryListMapper(
                isRetail = true,
                viewState = viewState
            )
        })

        // At the root the path is empty, so the title falls back to the default category title
        // string.
        categoryListComponent.onPath.observe(viewLifecycleOwner) { model ->
            localBinding.title.text =
                model.lastOrNull()?.title ?: getString(R.string.catalog_screens_nom_default_nom_category_title)
        }

        val onItemClick = categoryListComponent.onItemClick

        onItemClick.observe(viewLifecycleOwner) { model ->
            val requestKey = requireArguments().getString(REQUEST_KEY)!!
            parentFragmentManager.setFragmentResult(
                requestKey,
                bundleOf(RESULT_KEY to CategoryFragmentResult.ChangeCategory(CategoryMapper.toData(model.origin!!)))
            )
        }
    }

    /**
     * Left empty, so breadcrumb clicks do nothing in this fragment.
     */
    override fun onClickBreadcrumbs(item: BreadcrumbsModel?) {
    }

    override fun getBreadcrumbs(): List<BreadcrumbsModel> {
        // Returns an empty list while the path is null. A path entry without ident yields the id
        // string "null".
        return categoryListComponent
            .onPath
            .value
            ?.map { BreadcrumbsModel(title = it.title, id = it.ident?.field0.toString()) }
            .orEmpty()
    }

    companion object {
        const val RESULT_KEY = "NOMENCLATURE_TYPE_RESULT"
        private const val REQUEST_KEY = "REQUEST_KEY"

        fun newInstance(
            requestKey: String
        ): CategoryListFragmentRetail {
            return CategoryListFragmentRetail().apply {
                arguments = bundleOf(
                    REQUEST_KEY to requestKey,
                )
            }
        }

        fun extractResult(data: Bundle): CategoryFragmentResult {
            // Throws NullPointerException if the bundle holds no result under RESULT_KEY.
            return data.getParcelableUniversally(
                RESULT_KEY,
                CategoryFragmentResult::class.java
            )!!
        }
    }

    private fun setSearch(str: String?) {
        viewState.searchText.set(str)
        // A new filter is built on each call, so only search is set and any other filter fields
        // keep their defaults when the list resets.
        val filter = CategoryFilter()
        filter.search = str
        categoryListComponent.reset(filter)
    }

}
