/*
 * Shows a hierarchical, searchable list of MuViewModel items and reports the user's actions as
 * fragment results to the parent fragment's parent fragment manager, under the request key given
 * to newInstance. onViewCreated wires the close button, the search panel streams and the list
 * component. Search input goes through setSearch, which writes the text into the viewState shared
 * with ClassifierListMapper and resets the list with a new filter. Path changes update the title
 * and report OpenFolder, and item clicks report ChangeClassifier. Back handling and breadcrumbs
 * read the list component's current path, so they need onViewCreated to have run first.
 */
package ru.gardetra.sbis.catalog_screens.presentation.classifiers.ui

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
import ru.gardetra.sbis.catalog.mu.crud.generated.DecoratedOfMuViewModel
import ru.gardetra.sbis.catalog.mu.crud.generated.HierarchyCollectionOfMuViewModel
import ru.gardetra.sbis.catalog.mu.crud.generated.MuFilter
import ru.gardetra.sbis.catalog.mu.crud.generated.PathModelOfMuViewModelMapOfStringString
import ru.gardetra.sbis.catalog.mu.crud.generated.TupleOfUuid
import ru.gardetra.sbis.catalog_common.cloneInThemeWrapper
import ru.gardetra.sbis.catalog_screens.R
import ru.gardetra.sbis.catalog_screens.data.classifier.ClassifierMapper
import ru.gardetra.sbis.catalog_screens.databinding.CatalogScreensFragmentClassifierRetailBinding
import ru.gardetra.sbis.catalog_screens.presentation.classifiers.ClassifierListFragmentResult
import ru.gardetra.sbis.catalog_screens.presentation.classifiers.ui.crud.ClassifierListMapper
import ru.gardetra.sbis.catalog_screens.presentation.classifiers.ui.crud.ClassifierListScope
import ru.gardetra.sbis.catalog_screens.presentation.widget.breadcrumbs.BreadcrumbsModel
import ru.gardetra.sbis.catalog_screens.presentation.widget.breadcrumbs.BreadcrumbsProvider
import ru.gardetra.sbis.commonstorekeeper.add
import ru.gardetra.sbis.crud4.ItemWithSection
import ru.gardetra.sbis.crud4.ListComponentViewViewModel
import ru.gardetra.sbis.crud4.hierarchy_storage.ListComponentFragment
import ru.gardetra.sbis.list.view.item.Item

import timber.log.Timber

class ClassifierListFragmentRetail : ListComponentFragment<HierarchyCollectionOfMuViewModel,
        MuFilter, PathModelOfMuViewModelMapOfStringString, TupleOfUuid>(), BreadcrumbsProvider, FragmentBackPress {

    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated copies it into a local
     * so the listeners capture that copy.
     */
    private var binding: CatalogScreensFragmentClassifierRetailBinding? = null

    /**
     * Assigned in onViewCreated; getBreadcrumbs, onBackPressed, getViewModel and setSearch throw
     * UninitializedPropertyAccessException if called earlier.
     */
    private lateinit var classifierListComponent: ListComponentViewViewModel<HierarchyCollectionOfMuViewModel,
                    ItemWithSection<Item<out Any, out RecyclerView.ViewHolder>>, MuFilter, DecoratedOfMuViewModel,
                    PathModelOfMuViewModelMapOfStringString, TupleOfUuid>

    /**
     * Holds the search panel subscriptions. It is cleared rather than disposed in onDestroyView,
     * so it can take new subscriptions when the view is recreated.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * The same instance is handed to ClassifierListMapper, so the text that setSearch stores here
     * is visible to the mapper.
     */
    private var viewState: ClassifiersViewState = ClassifiersViewState()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val localInflater = inflater.cloneInThemeWrapper(requireContext())
        binding = CatalogScreensFragmentClassifierRetailBinding.inflate(localInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Subscriptions are cleared before the binding is released.
        compositeDisposable.clear()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!

        binding.closeButton.setOnClickListener {
            // If the parent or its parent is null, the result is dropped. The !! throws if the
            // fragment was created without newInstance and so has no REQUEST_KEY.
            parentFragment?.parentFragmentManager?.setFragmentResult(
                requireArguments().getString(REQUEST_KEY)!!,
                bundleOf(RESULT_KEY to ClassifierListFragmentResult.CancelSelectClassifier)
            )
        }

        binding.header.setColumnTitles(
            R.string.catalog_screens_classifiers_short_unit_title,
            R.string.catalog_screens_classifiers_code_title
        )

        // Cancel only clears the field's text and does not touch the filter directly.
        binding.searchPanel.cancelObservable().subscribe {
            binding.searchPanel.setText(null)
        }.add(compositeDisposable)

        binding.searchPanel.textChangedObservable()
            .subscribe { textNullable ->
                val text = textNullable.toString()
                // Blank text such as "   " becomes a null search, so the list is not filtered by
                // whitespace.
                if (text.isBlank()) {
                    setSearch(null)
                } else {
                    setSearch(text)
                }
            }
            .add(compositeDisposable)

        // The IME search action re-applies the current field text. Blank input is ignored here,
        // whereas the text-change path maps it to null.
        binding.searchPanel.fieldEditorActionsObservable()
            .filter { it == EditorInfo.IME_ACTION_SEARCH }
            .map { binding.searchPanel.getInputField().text }
            .subscribe(
                { textNullable ->
                    if (textNullable != null && textNullable.isNotBlank()) {
                        setSearch(textNullable.toString())
                    }
                },
                { error -> Timber.e(error) }
            )
            .add(compositeDisposable)

        classifierListComponent = ClassifierListScope(this).listComponentFrom(binding.list) {
            ClassifierListMapper(false, viewState)
        }

        // At the root, where the path is null or empty, the default title is shown and
        // OpenFolder(false) is sent. One or more path entries give the last entry's title and
        // OpenFolder(true).
        classifierListComponent.onPath.observe(viewLifecycleOwner) { list ->
            binding.title.text = list?.lastOrNull()?.title ?: getString(R.string.catalog_screens_classifiers_title)
            parentFragment?.parentFragmentManager?.setFragmentResult(
                requireArguments().getString(REQUEST_KEY)!!,
                bundleOf(RESULT_KEY to ClassifierListFragmentResult.OpenFolder(list?.lastOrNull() != null))
            )
        }

        // The !! throws if the clicked item has no origin.
        classifierListComponent.onItemClick.observe(viewLifecycleOwner) { clickItem ->
            parentFragment?.parentFragmentManager?.setFragmentResult(
                requireArguments().getString(REQUEST_KEY)!!,
                bundleOf(RESULT_KEY to ClassifierListFragmentResult.ChangeClassifier(ClassifierMapper.toData(clickItem.origin!!)))
            )
        }
    }

    override fun onClickBreadcrumbs(item: BreadcrumbsModel?) = Unit

    override fun getBreadcrumbs(): List<BreadcrumbsModel> {
        // A null ident gives the breadcrumb id "null", because toString on a null receiver returns
        // that string.
        return classifierListComponent
            .onPath
            .value
            .orEmpty()
            .map { BreadcrumbsModel(it.title, it.ident?.field0.toString()) }
    }

    /**
     * Inside a folder, back moves up one level and is consumed. At the root it returns false, so
     * the caller handles back itself.
     */
    override fun onBackPressed(): Boolean {
        val path = classifierListComponent.onPath.value
        if (path.isNullOrEmpty()) return false
        classifierListComponent.goBackFolder()
        return true
    }

    override fun getViewModel() = classifierListComponent

    private fun setSearch(search: String?) {
        // Each call builds a fresh MuFilter that carries only the search, so any other filter
        // field goes back to its default. viewState is updated before reset is called.
        viewState.searchText.set(search)
        val filter = MuFilter()
        filter.search = search
        classifierListComponent.reset(filter)
    }

    companion object {
        const val RESULT_KEY = "NOMENCLATURE_TYPE_RESULT"
        private const val REQUEST_KEY = "REQUEST_KEY"
        private const val NEED_SHOW_BREADCRUMBS_KEY = "NEED_SHOW_BREADCRUMBS_KEY"

        /**
         * The !! throws if the bundle has no result under RESULT_KEY.
         */
        fun extractResult(data: Bundle): ClassifierListFragmentResult {
            return data.getParcelableUniversally<ClassifierListFragmentResult>(
                RESULT_KEY,
                ClassifierListFragmentResult::class.java
            )!!
        }

        /**
         * Use this factory, because onViewCreated and the result senders read REQUEST_KEY from the
         * arguments.
         */
        fun newInstance(requestKey: String, needShowBreadCrumbs: Boolean): ClassifierListFragmentRetail = ClassifierListFragmentRetail().apply {
            arguments = Bundle().apply {
                putString(REQUEST_KEY, requestKey)
                putBoolean(NEED_SHOW_BREADCRUMBS_KEY, needShowBreadCrumbs)
            }
        }
    }
}
