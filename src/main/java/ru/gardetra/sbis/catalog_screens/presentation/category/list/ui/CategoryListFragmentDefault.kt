/*
 * Shows a searchable, hierarchical list of nomenclature categories and reports the user's choice
 * back to the host. onCreateView inflates the binding, and onViewCreated first wires the search
 * panel, then builds the list component. Search input becomes a CategoryFilter that resets the
 * list. Item clicks and folder path changes are sent as fragment results to the parent fragment's
 * parent FragmentManager, under the request key passed to newInstance. The lateinit
 * categoryListComponent is assigned only in onViewCreated, so getViewModel, onBackPressed and
 * setSearch depend on it having run.
 */
package ru.gardetra.sbis.catalog_screens.presentation.category.list.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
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
import ru.gardetra.sbis.catalog_screens.databinding.CatalogScreensFragmentCategoryBinding
import ru.gardetra.sbis.catalog_screens.presentation.category.list.CategoryFragmentResult
import ru.gardetra.sbis.catalog_screens.presentation.category.list.ui.crud.CategoryListMapper
import ru.gardetra.sbis.catalog_screens.presentation.category.list.ui.crud.CategoryListScope
import ru.gardetra.sbis.commonstorekeeper.add
import ru.gardetra.sbis.crud4.ItemWithSection
import ru.gardetra.sbis.crud4.ListComponentViewViewModel
import ru.gardetra.sbis.crud4.hierarchy_storage.ListComponentFragment
import ru.gardetra.sbis.list.view.item.Item
import timber.log.Timber

/**
 * Фрагмент выбора категории номенклатуры.
 */
class CategoryListFragmentDefault : ListComponentFragment<HierarchyCollectionOfCategoryViewModel, CategoryFilter, PathModelOfCategoryViewModelMapOfStringString, TupleOfUuid>(),
        FragmentBackPress {

    /**
     * Returns the lateinit component, so calling this before initListComponent throws
     * UninitializedPropertyAccessException.
     */
    override fun getViewModel(): ListComponentViewViewModel<HierarchyCollectionOfCategoryViewModel,
            ItemWithSection<Item<*, RecyclerView.ViewHolder>>,
            CategoryFilter, DecoratedOfCategoryViewModel, PathModelOfCategoryViewModelMapOfStringString, TupleOfUuid> =
        categoryListComponent

    /** Биндинг фрагмента. */
    private var binding: CatalogScreensFragmentCategoryBinding? = null

    /** Модель управления списком. */
    private lateinit var categoryListComponent: ListComponentViewViewModel<HierarchyCollectionOfCategoryViewModel,
            ItemWithSection<Item<*, RecyclerView.ViewHolder>>,
            CategoryFilter, DecoratedOfCategoryViewModel, PathModelOfCategoryViewModelMapOfStringString, TupleOfUuid>

    /** Composite-диспоузер. */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Shared with CategoryListMapper and written by setSearch. It is a fragment field, not view
     * state, so the last search text outlives onDestroyView.
     */
    private var viewState = CategoryViewState()

    /**
     * Goes up one folder and consumes the press only while onPath holds a non-empty path. A null
     * or empty path (the root) returns false so the host handles back.
     */
    override fun onBackPressed(): Boolean =
            categoryListComponent.onPath.value?.takeIf { it.isNotEmpty() }?.let {
                categoryListComponent.goBackFolder()
                true
            } ?: false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates through a theme-wrapped copy of the inflater tied to this fragment's context.
        val contextInflater = inflater.cloneInThemeWrapper(requireContext())
        binding = CatalogScreensFragmentCategoryBinding.inflate(contextInflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initSearch()
        initListComponent(viewState)
    }

    override fun onDestroyView() {
        // clear(), unlike dispose(), keeps the container usable, so initSearch can add new
        // subscriptions when the view is recreated.
        compositeDisposable.clear()
        binding = null
        super.onDestroyView()
    }

    //region Список

    /** Инициализация модели управления списком. */
    private fun initListComponent(viewState: CategoryViewState) {
        // binding is non-null here because onViewCreated runs after onCreateView has set it.
        val itemList = binding!!.list
        categoryListComponent = CategoryListScope(this).listComponentFrom(itemList) {
            CategoryListMapper(false, viewState)
        }
        // Each click sends ChangeCategory built from node.origin. It throws if origin is null or
        // the REQUEST_KEY argument is absent, and sends nothing when there is no parent fragment.
        categoryListComponent.onItemClick.observe(viewLifecycleOwner) { node ->
            parentFragment?.parentFragmentManager?.setFragmentResult(
                    requireArguments().getString(REQUEST_KEY)!!, bundleOf(RESULT_KEY to
                    CategoryFragmentResult.ChangeCategory(CategoryMapper.toData(node.origin!!))
            ))
        }
        // Each path change sends ChangeTitleCategory with the last path element's title. At the
        // root the path is null or empty, so the title is null.
        categoryListComponent.onPath.observe(viewLifecycleOwner) { path ->
            parentFragment?.parentFragmentManager?.setFragmentResult(
                    requireArguments().getString(REQUEST_KEY)!!,
                    bundleOf(RESULT_KEY to CategoryFragmentResult.ChangeTitleCategory(
                            path?.lastOrNull()?.title
                    )
                    ))
        }
    }

    //endregion

    //region Поиск

    /** Инициализация поиска. */
    private fun initSearch() = binding!!.run {
        //Обработка очищения поля поиска.
        filterSearchPanel.cancelSearchObservable()
                .subscribe {
                    // Clearing only resets the text; the list is reset by whatever the
                    // query-changed stream emits next.
                    filterSearchPanel.searchText = ""
                }
                .add(compositeDisposable)
        // Обработка обновления фильтра в поисковой панели.
        filterSearchPanel
                .searchQueryChangedObservable()
                .subscribe {
                    // Whitespace-only queries such as "  " become a null search, so the filter
                    // carries no search term.
                    if (it.isBlank()) {
                        setSearch(null)
                    } else {
                        setSearch(it)
                    }

                }.also {
                    it.add(compositeDisposable)
                }
        // Обработка клика по клавише "Найти" на клавиатуре.
        filterSearchPanel
                .searchFieldEditorActionsObservable()
                .filter { editorActionsId -> editorActionsId == EditorInfo.IME_ACTION_SEARCH }
                .map { filterSearchPanel.searchText }
                .subscribe({ text ->
                    if (!text.isNullOrBlank()) {
                        // Pressing the keyboard search key resets the list again with the current
                        // text, even if it is unchanged; blank text is ignored.
                        setSearch(text.toString())
                    }
                }, { Timber.e(it) }
                ).also {
                    it.add(compositeDisposable)
                }
    }

    /**
     * Records the text for the mapper, then replaces the whole filter. Every CategoryFilter field
     * except search keeps its default.
     */
    private fun setSearch(search: String?) {
        viewState.searchText.set(search)
        val filter = CategoryFilter().also {
            it.search = search
        }
        categoryListComponent.reset(filter)
    }

    //endregion

    companion object {
        /**
         * Argument key for the caller's request key, which is also the key used for every fragment
         * result sent.
         */
        private const val REQUEST_KEY = "REQUEST_KEY"
        /**
         * Public so callers can read results; extractResult uses the same key.
         */
        const val RESULT_KEY = "NOMENCLATURE_TYPE_RESULT"

        fun newInstance(requestKey: String) = CategoryListFragmentDefault().apply {
            arguments = bundleOf(REQUEST_KEY to requestKey)
        }

        /**
         * Throws if the bundle has no CategoryFragmentResult under RESULT_KEY.
         */
        fun extractResult(data: Bundle): CategoryFragmentResult =
                data.getParcelableUniversally(RESULT_KEY, CategoryFragmentResult::class.java)!!
    }
}
