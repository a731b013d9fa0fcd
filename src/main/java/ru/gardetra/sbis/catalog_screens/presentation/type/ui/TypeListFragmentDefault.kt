/*
 * Shows a searchable, folder-based list of nomenclature types and reports user actions as fragment
 * results. These results go to the parent fragment's parent manager, under the request key taken
 * from the arguments. onCreate injects the view-model contract and onCreateView inflates the
 * binding. onViewCreated then wires the toolbar, the search panel and the list component, and it
 * must run before onBackPressed, setSearch or getViewModel touch the lateinit component.
 * onDestroyView clears the search subscriptions and drops the binding.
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
import javax.inject.Inject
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
import ru.gardetra.sbis.catalog_screens.databinding.CatalogScreensFragmentTypeDefaultBinding
import ru.gardetra.sbis.catalog_screens.presentation.type.NomenclatureTypeListResult
import ru.gardetra.sbis.catalog_screens.presentation.type.ui.crud.TypeListMapper
import ru.gardetra.sbis.catalog_screens.presentation.type.ui.crud.TypeListScope
import ru.gardetra.sbis.catalog_screens.presentation.type.ui.viewModel.TypeListViewModelContract
import ru.gardetra.sbis.commonstorekeeper.add
import ru.gardetra.sbis.crud4.ListComponentViewViewModel
import ru.gardetra.sbis.crud4.ItemWithSection
import ru.gardetra.sbis.crud4.hierarchy_storage.ListComponentFragment
import ru.gardetra.sbis.design.SbisMobileIcon
import ru.gardetra.sbis.list.view.item.Item
import timber.log.Timber

class TypeListFragmentDefault : ListComponentFragment<HierarchyCollectionOfTypeViewModel, TypeFilter, PathModelOfTypeViewModelMapOfStringString, TupleOfUuid>(),
    FragmentBackPress {
    /**
     * Non-null only between onCreateView and onDestroyView, so view-bound code must not run
     * outside that window.
     */
    private var binding: CatalogScreensFragmentTypeDefaultBinding? = null
    /**
     * Created in onViewCreated, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var nomenclatureTypeListComponent: ListComponentViewViewModel<HierarchyCollectionOfTypeViewModel, ItemWithSection<Item<Any, RecyclerView.ViewHolder>>, TypeFilter, DecoratedOfTypeViewModel, PathModelOfTypeViewModelMapOfStringString, TupleOfUuid>

    @Inject
    lateinit var viewModelContract: TypeListViewModelContract
    /**
     * Holds the search panel subscriptions. clear() in onDestroyView keeps it reusable when the
     * view is recreated.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Overwritten from the arguments in onViewCreated, so the default applies only before that.
     */
    private var needShowBreadCrumbs = true
    /**
     * The TypeListMapper built in onViewCreated receives this same instance, so search text set
     * here is visible to it.
     */
    private val viewState = TypeViewState()

    /**
     * Builds a new filter carrying only the search text and resets the list with it, so null shows
     * the unfiltered list.
     */
    private fun setSearch(search: String?) {
        viewState.searchText.set(search)
        val filter = TypeFilter()
        filter.search = search
        nomenclatureTypeListComponent.reset(filter)
    }

    /**
     * Returns true after going up one folder while the path is non-empty. A null or empty path
     * returns false, leaving back handling to the host.
     */
    override fun onBackPressed(): Boolean {
        return if (nomenclatureTypeListComponent.onPath.value?.isNotEmpty() == true) {
            nomenclatureTypeListComponent.goBackFolder()
            true
        } else {
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to finish here, because onViewCreated observes viewModelContract.
        CatalogScreenSingletonComponent.get(requireContext()).typeListComponent()
            .fragment(this)
            .build()
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is not attached to the container here, because the fragment manager adds the
        // returned view itself.
        binding = CatalogScreensFragmentTypeDefaultBinding.inflate(
            inflater.cloneInThemeWrapper(requireContext()),
            container,
            false
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was not built with arguments such as those from
        // newInstance.
        needShowBreadCrumbs = requireArguments().getBoolean(NEED_SHOW_BREADCRUMBS_KEY)
        val binding = binding!!

        viewModelContract.navigation.observe(
            viewLifecycleOwner) { event: TypeListViewModelContract.ModuleNavigationEvent? ->
            when (event) {
                is TypeListViewModelContract.ModuleNavigationEvent.OnItemClick -> {
                    // The `!!` on the request key throws if that argument is missing. Without a
                    // parent fragment, the result is silently not sent.
                    parentFragment?.parentFragmentManager?.setFragmentResult(requireArguments().getString(
                        REQUEST_KEY)!!, bundleOf(
                        RESULT_KEY to NomenclatureTypeListResult.ClickNomenclature(event.type)
                    ))
                }
                else -> {}
            }
        }

        // A click on the folder header goes through the activity's back handling instead of
        // changing the folder directly.
        binding.currentFolder.setOnClickListener { activity?.onBackPressed() }
        val backOrClose: View.OnClickListener
        val icon: SbisMobileIcon.Icon

        // With breadcrumbs, the left icon is a close glyph that posts ClickClose. Without them, it
        // is a back arrow that triggers the activity back press.
        if (needShowBreadCrumbs) {
            backOrClose = View.OnClickListener { parentFragment?.parentFragmentManager?.setFragmentResult(requireArguments().getString(
                REQUEST_KEY)!!, bundleOf(
                RESULT_KEY to NomenclatureTypeListResult.ClickClose
            ))
            }
            icon = SbisMobileIcon.Icon.smi_navBarClose
        } else {
            backOrClose = View.OnClickListener { activity?.onBackPressed() }
            icon = SbisMobileIcon.Icon.smi_arrowBack
        }

        // The icon is drawn as a single font character in the text view.
        binding.toolbar.leftIcon.text = icon.character.toString()
        binding.toolbar.leftIcon.setOnClickListener(backOrClose)

        binding.searchPanel.cancelSearchObservable().subscribe { _: Any? -> binding.searchPanel.searchText = "" }
            .add(compositeDisposable)
        // Every query change resets the list. A blank query such as "  " becomes null, giving the
        // unfiltered list.
        binding.searchPanel.searchQueryChangedObservable()
            .subscribe { s: String -> if (s.isBlank()) setSearch(null) else setSearch(s) }
            .add(compositeDisposable)
        // The IME search action re-applies the current text only when it is non-blank. Errors are
        // logged instead of ending the stream unhandled.
        binding.searchPanel.searchFieldEditorActionsObservable().filter { actionId: Int? ->
            actionId == EditorInfo.IME_ACTION_SEARCH
        }.map { _: Int? -> binding.searchPanel.searchText }.subscribe({ s: String? ->
            if (s?.isNotBlank() == true) {
                setSearch(s.toString())
            }
        }) { t: Throwable? -> Timber.e(t) }.add(compositeDisposable)

        // The list component is bound to binding.list and builds its mapper with false and the
        // shared viewState.
        val dependencies = TypeListScope(this)
        nomenclatureTypeListComponent = dependencies.listComponentFrom(
            binding.list
        ) { TypeListMapper(false, viewState) }

        // The `!!` throws if a clicked item has no origin.
        nomenclatureTypeListComponent.onItemClick.observe(
            viewLifecycleOwner) { item ->
            viewModelContract.onItemClick(item.origin!!.id)
        }

        // On each path change, the title and breadcrumbs are updated and the parent is told
        // whether a folder is open. Example: an empty path gives lastOrNull() = null, so the
        // default title is shown and OpenFolder(false) is sent. Breadcrumbs still show whenever
        // needShowBreadCrumbs is set and the path is non-null, even if it is empty.
        nomenclatureTypeListComponent.onPath.observe(
            viewLifecycleOwner) { path ->
            val currentFolder = path.lastOrNull()
            val title = currentFolder?.title ?: getString(R.string.catalog_screens_nom_default_nom_type_title)

            binding.currentFolder.visibility = if (needShowBreadCrumbs && path != null) View.VISIBLE else View.GONE
            binding.toolbar.leftText.text = title
            binding.currentFolder.setTitle(title)

            parentFragment?.parentFragmentManager?.setFragmentResult(requireArguments().getString(REQUEST_KEY)!!, bundleOf(
                RESULT_KEY to NomenclatureTypeListResult.OpenFolder(currentFolder != null)
            ))
        }
    }

    /**
     * Calling this before onViewCreated throws, because the component is lateinit.
     */
    override fun getViewModel(): ListComponentViewViewModel<HierarchyCollectionOfTypeViewModel, ItemWithSection<Item<Any, RecyclerView.ViewHolder>>, TypeFilter, DecoratedOfTypeViewModel, PathModelOfTypeViewModelMapOfStringString, TupleOfUuid> {
        return nomenclatureTypeListComponent
    }

    companion object {
        /**
         * Public so that callers can read the result bundle. extractResult reads the same key.
         */
        const val RESULT_KEY = "NOMENCLATURE_TYPE_RESULT"
        private const val REQUEST_KEY = "REQUEST_KEY"
        private const val NEED_SHOW_BREADCRUMBS_KEY = "NEED_SHOW_BREADCRUMBS_KEY"

        /**
         * Both arguments are required later, by onViewCreated and by every result post.
         */
        fun newInstance(requestKey: String, needShowBreadCrumbs: Boolean): TypeListFragmentDefault {
            val fragment = TypeListFragmentDefault()
            val args = Bundle()
            args.putString(REQUEST_KEY, requestKey)
            args.putBoolean(NEED_SHOW_BREADCRUMBS_KEY, needShowBreadCrumbs)
            fragment.arguments = args
            return fragment
        }

        /**
         * The `!!` throws NullPointerException if the bundle holds no result under RESULT_KEY.
         */
        fun extractResult(data: Bundle): NomenclatureTypeListResult {
            return data.getParcelableUniversally(
                RESULT_KEY,
                NomenclatureTypeListResult::class.java
            )!!
        }
    }
}
