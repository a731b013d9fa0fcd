/*
 * Shows a searchable, folder-based list of nomenclature types in retail mode and reports user
 * actions as NomenclatureTypeListResult values under RESULT_KEY, sent through the parent
 * fragment's parentFragmentManager. Dagger injects the view model contract in onCreate.
 * onViewCreated then wires the search panel, builds the list component and observes navigation,
 * path and click events. The search text lives in TypeViewState, which is shared with the list
 * mapper, while the component's current path drives the title, back handling and breadcrumbs.
 * Results are keyed by the REQUEST_KEY argument, read with !!, so instances should come from
 * newInstance.
 */
package ru.gardetra.sbis.catalog_screens.presentation.type.ui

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
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.DecoratedOfTypeViewModel
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.HierarchyCollectionOfTypeViewModel
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.PathModelOfTypeViewModelMapOfStringString
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.TupleOfUuid
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.TypeFilter
import ru.gardetra.sbis.catalog_common.cloneInThemeWrapper
import ru.gardetra.sbis.catalog_screens.CatalogScreenSingletonComponent
import ru.gardetra.sbis.catalog_screens.R
import ru.gardetra.sbis.catalog_screens.databinding.CatalogScreensFragmentTypeRetailBinding
import ru.gardetra.sbis.catalog_screens.presentation.type.NomenclatureTypeListResult
import ru.gardetra.sbis.catalog_screens.presentation.type.ui.crud.TypeListMapper
import ru.gardetra.sbis.catalog_screens.presentation.type.ui.crud.TypeListScope
import ru.gardetra.sbis.catalog_screens.presentation.type.ui.viewModel.TypeListViewModelContract
import ru.gardetra.sbis.catalog_screens.presentation.widget.breadcrumbs.BreadcrumbsModel
import ru.gardetra.sbis.catalog_screens.presentation.widget.breadcrumbs.BreadcrumbsProvider
import ru.gardetra.sbis.commonstorekeeper.add
import ru.gardetra.sbis.crud4.ItemWithSection
import ru.gardetra.sbis.crud4.ListComponentViewViewModel
import ru.gardetra.sbis.crud4.hierarchy_storage.ListComponentFragment
import ru.gardetra.sbis.list.view.item.Item
import timber.log.Timber
import javax.inject.Inject

/**
 * Nomenclature type list screen for retail mode.
 */
class TypeListFragmentRetail : ListComponentFragment<
        HierarchyCollectionOfTypeViewModel,
        TypeFilter,
        PathModelOfTypeViewModelMapOfStringString,
        TupleOfUuid>(),
    FragmentBackPress,
    BreadcrumbsProvider {
    /**
     * Set in onCreateView and nulled in onDestroyView, so it is only usable while a view exists.
     */
    private var binding: CatalogScreensFragmentTypeRetailBinding? = null
    /**
     * Assigned in onViewCreated; onBackPressed, getBreadcrumbs, getViewModel and setSearch throw
     * if called before that.
     */
    private lateinit var nomenclatureTypeListComponent:
            ListComponentViewViewModel<
                    HierarchyCollectionOfTypeViewModel, ItemWithSection<Item<*,
                    out RecyclerView.ViewHolder>>, TypeFilter,
                    DecoratedOfTypeViewModel, PathModelOfTypeViewModelMapOfStringString, TupleOfUuid>

    /**
     * Viewmodel of module.
     */
    @Inject
    lateinit var viewModelContract: TypeListViewModelContract
    /**
     * Holds the search panel subscriptions; clear() in onDestroyView drops them yet keeps the
     * container usable for the next view.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * The same instance is passed to every TypeListMapper the component creates, and setSearch
     * writes the search text into it.
     */
    private val viewState = TypeViewState()

    /**
     * Injection runs here so viewModelContract is ready before onViewCreated observes it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CatalogScreenSingletonComponent.get(requireContext())
            .typeListComponent()
            .fragment(this)
            .build()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with an inflater cloned into a theme wrapper around the fragment's context.
        val binding = CatalogScreensFragmentTypeRetailBinding.inflate(
            inflater.cloneInThemeWrapper(requireContext()),
            container,
            false,
        )
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Breadcrumbs show unless the flag is explicitly false; missing arguments or a missing key
        // both count as true.
        if (arguments?.getBoolean(NEED_SHOW_BREADCRUMBS_KEY, true) != false) {
            binding?.header?.setBreadcrumbsData(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Safe to unwrap here because onCreateView has just assigned the binding.
        val binding = binding!!
        viewModelContract.navigation.observe(viewLifecycleOwner) { event ->
            when (event) {
                is TypeListViewModelContract.ModuleNavigationEvent.OnItemClick -> {
                    // The clicked type is sent one level above the parent fragment; with no parent
                    // fragment nothing is sent.
                    parentFragment?.parentFragmentManager?.setFragmentResult(
                        requireArguments().getString(REQUEST_KEY)!!,
                        bundleOf(RESULT_KEY to NomenclatureTypeListResult.ClickNomenclature(event.type))
                    )
                }
            }
        }
        binding.closeButton.setOnClickListener {
            parentFragment?.parentFragmentManager?.setFragmentResult(
                requireArguments().getString(REQUEST_KEY)!!,
                bundleOf(RESULT_KEY to NomenclatureTypeListResult.ClickClose)
            )
        }
        // Cancel clears the field, and the resulting text change goes through the listener below,
        // which resets the filter to null.
        binding.searchPanel.cancelObservable()
            .subscribe { binding.searchPanel.setText(null) }
            .add(compositeDisposable)
        binding.searchPanel.textChangedObservable()
            .subscribe {
                // Blank input such as "  " becomes a null search, so the list is reset without a
                // text filter.
                if (it.isBlank()) setSearch(null) else setSearch(it)
            }
            .add(compositeDisposable)

        // The IME search action re-applies the field's current text; blank text is ignored and
        // stream errors are only logged.
        binding.searchPanel.fieldEditorActionsObservable()
            .filter { it == EditorInfo.IME_ACTION_SEARCH }
            .map {
                binding.searchPanel.inputField.text
            }
            .subscribe(
                { if (it != null && !it.isBlank()) setSearch(it.toString()) },
                { Timber.e(it) }
            )
            .add(compositeDisposable)
        // Builds the list on binding.list; each mapper gets true and the shared viewState.
        nomenclatureTypeListComponent = TypeListScope(this).run {
            listComponentFrom(
                listView = binding.list,
                mapperFactory = {
                    TypeListMapper(true, viewState)
                }
            )
        }
        // An empty path means the root: the title falls back to the default string and
        // OpenFolder(false) is sent. Inside a folder, the last path element's title is shown and
        // OpenFolder(true) is sent.
        nomenclatureTypeListComponent.onPath.observe(viewLifecycleOwner) {
            binding.title.text = it.lastOrNull()?.title
                ?: getString(R.string.catalog_screens_nom_default_nom_type_title)
            parentFragment?.parentFragmentManager?.setFragmentResult(
                requireArguments().getString(REQUEST_KEY)!!,
                bundleOf(RESULT_KEY to NomenclatureTypeListResult.OpenFolder(it.lastOrNull() != null))
            )
        }
        // Forwards the clicked item's id to the view model, whose navigation event above produces
        // the ClickNomenclature result; origin is assumed non-null.
        nomenclatureTypeListComponent.onItemClick.observe(viewLifecycleOwner) { item ->
            viewModelContract.onItemClick(item.origin!!.id)
        }
    }

    /**
     * Consumes back only while inside a folder by stepping up one level; at the root it returns
     * false so the host handles back.
     */
    override fun onBackPressed(): Boolean {
        if (!nomenclatureTypeListComponent.onPath.value.isNullOrEmpty()) {
            nomenclatureTypeListComponent.goBackFolder()
            return true
        }
        return false
    }

    /**
     * Breadcrumb clicks are ignored.
     */
    override fun onClickBreadcrumbs(item: BreadcrumbsModel?) = Unit

    /**
     * Maps each path element to a breadcrumb with its title and the string form of ident?.field0;
     * a null or empty path yields an empty list.
     */
    override fun getBreadcrumbs(): List<BreadcrumbsModel> {
        return nomenclatureTypeListComponent.onPath.value
            ?.map { BreadcrumbsModel(title = it.title, id = it.ident?.field0.toString()) }
            .orEmpty()
    }

    /**
     * Method to set search text.
     */
    private fun setSearch(searchText: String?) {
        // The text is stored in viewState before the list is reset with a new TypeFilter whose
        // search holds the same text (null clears it).
        viewState.searchText.set(searchText)
        nomenclatureTypeListComponent.reset(
            TypeFilter().apply { search = searchText }
        )
    }

    /**
     * The factory for creating [TypeListFragmentRetail].
     */
    companion object {
        /**
         * The result key.
         */
        const val RESULT_KEY = "NOMENCLATURE_TYPE_RESULT"

        /**
         * Request key of fragment.
         */
        private const val REQUEST_KEY = "REQUEST_KEY"

        /**
         * The key of the flag of whether or not to show the breadcrumb panel.
         */
        private const val NEED_SHOW_BREADCRUMBS_KEY = "NEED_SHOW_BREADCRUMBS_KEY"

        /**
         * Extract business logic result from bundle.
         *
         * @param data - bundle with result.
         */
        fun extractResult(data: Bundle): NomenclatureTypeListResult {
            // Throws if the bundle has no NomenclatureTypeListResult under RESULT_KEY.
            return data.getParcelableUniversally<NomenclatureTypeListResult>(
                RESULT_KEY,
                NomenclatureTypeListResult::class.java
            )!!
        }

        /**
         * The method for creating [TypeListFragmentRetail].
         *
         * @param requestKey - the key of fragment to send the result of operation.
         * @param needShowBreadCrumbs - needShowBreadCrumbs flag.
         */
        fun newInstance(
            requestKey: String,
            needShowBreadCrumbs: Boolean,
        ): TypeListFragmentRetail {
            // The request key and breadcrumb flag go into the arguments, which are what
            // onViewCreated and onStart read.
            return TypeListFragmentRetail().apply {
                arguments = Bundle().apply {
                    putString(REQUEST_KEY, requestKey)
                    putBoolean(NEED_SHOW_BREADCRUMBS_KEY, needShowBreadCrumbs)
                }
            }
        }
    }

    /**
     * View model of the list component.
     */
    override fun getViewModel(): ListComponentViewViewModel<
            HierarchyCollectionOfTypeViewModel, ItemWithSection<Item<*,
            out RecyclerView.ViewHolder>>, TypeFilter,
            DecoratedOfTypeViewModel, PathModelOfTypeViewModelMapOfStringString, TupleOfUuid> =
        nomenclatureTypeListComponent
}
