/*
 * Shows a hierarchical, searchable list of classifiers and reports the user's choices as fragment
 * results to the parent fragment's parent FragmentManager, under the request key passed in the
 * arguments. onViewCreated wires the toolbar, the search panel and the list component; every
 * search path ends in setSearch, which stores the query in the shared viewState and resets the
 * list with a new MuFilter. The list component is created only in onViewCreated, so calling
 * onBackPressed or getViewModel before that throws on the uninitialized lateinit property. Item
 * clicks, path changes and the close icon each post a ClassifierListFragmentResult, which callers
 * read back with extractResult. Rx subscriptions are collected in compositeDisposable and cleared,
 * together with the binding, in onDestroyView.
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
import ru.gardetra.sbis.catalog_screens.databinding.CatalogScreensFragmentClassifierDefaultBinding
import ru.gardetra.sbis.catalog_screens.presentation.classifiers.ClassifierListFragmentResult
import ru.gardetra.sbis.catalog_screens.presentation.classifiers.ui.crud.ClassifierListMapper
import ru.gardetra.sbis.catalog_screens.presentation.classifiers.ui.crud.ClassifierListScope
import ru.gardetra.sbis.commonstorekeeper.add
import ru.gardetra.sbis.crud4.ItemWithSection
import ru.gardetra.sbis.crud4.ListComponentViewViewModel
import ru.gardetra.sbis.crud4.hierarchy_storage.ListComponentFragment
import ru.gardetra.sbis.design.SbisMobileIcon
import ru.gardetra.sbis.list.view.item.Item
import timber.log.Timber

class ClassifierListFragmentDefault : ListComponentFragment<
        HierarchyCollectionOfMuViewModel, MuFilter, PathModelOfMuViewModelMapOfStringString, TupleOfUuid
        >(), FragmentBackPress {

    // Non-null only between onCreateView and onDestroyView.
    private var binding: CatalogScreensFragmentClassifierDefaultBinding? = null

    // Assigned in onViewCreated from ClassifierListScope; reading it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var classifierListComponent: ListComponentViewViewModel<
            HierarchyCollectionOfMuViewModel,
            ItemWithSection<Item<out Any, out RecyclerView.ViewHolder>>,
            MuFilter,
            DecoratedOfMuViewModel,
            PathModelOfMuViewModelMapOfStringString,
            TupleOfUuid>

    private val compositeDisposable = CompositeDisposable()

    // Read from the arguments in onViewCreated. When true, the toolbar shows a close icon that
    // cancels the selection and the breadcrumb row may be shown. When false, it shows a back arrow
    // and the breadcrumbs stay hidden.
    private var needShowBreadCrumbs = true

    // The same instance is handed to ClassifierListMapper, so the query that setSearch writes here
    // is visible to the mapper.
    private var viewState = ClassifiersViewState()

    companion object {
        const val RESULT_KEY = "NOMENCLATURE_TYPE_RESULT"

        private const val REQUEST_KEY = "REQUEST_KEY"
        private const val NEED_SHOW_BREADCRUMBS_KEY =
            "NEED_SHOW_BREADCRUMBS_KEY"

        // Both values are read back in onViewCreated and the click handlers. The request key must
        // be present, because every result post uses getString(REQUEST_KEY)!!.
        fun newInstance(requestKey: String, needShowBreadCrumbs: Boolean): ClassifierListFragmentDefault {
            return ClassifierListFragmentDefault().apply {
                arguments = Bundle().apply {
                    putString(REQUEST_KEY, requestKey)
                    putBoolean(NEED_SHOW_BREADCRUMBS_KEY, needShowBreadCrumbs)
                }
            }
        }

        fun extractResult(data: Bundle): ClassifierListFragmentResult {
            // Throws if the bundle has no parcelable under RESULT_KEY.
            return data.getParcelableUniversally(RESULT_KEY, ClassifierListFragmentResult::class.java)!!
        }
    }

    // At the root (path null or empty) it returns false so the host handles back itself. Inside a
    // folder it moves up one level and consumes the event.
    override fun onBackPressed(): Boolean {
        val path = classifierListComponent.onPath.value

        if (path.isNullOrEmpty()) return false

        classifierListComponent.goBackFolder()
        return true
    }

    override fun getViewModel(): ListComponentViewViewModel<
            HierarchyCollectionOfMuViewModel,
            ItemWithSection<Item<out Any, out RecyclerView.ViewHolder>>,
            MuFilter,
            DecoratedOfMuViewModel,
            PathModelOfMuViewModelMapOfStringString,
            TupleOfUuid
            > = classifierListComponent


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the layout through an inflater rewrapped with requireContext(), so the view
        // uses that wrapper's theme.
        val wrapperInflater = inflater.cloneInThemeWrapper(requireContext())
        binding = CatalogScreensFragmentClassifierDefaultBinding.inflate(
            wrapperInflater,
            container,
            false
        )
        return binding?.root as View
    }

    override fun onDestroyView() {
        // clear() disposes the current subscriptions but keeps the container usable, so the next
        // onViewCreated can add new ones.
        compositeDisposable.clear()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        needShowBreadCrumbs = requireArguments().getBoolean(NEED_SHOW_BREADCRUMBS_KEY)

        with(binding!!) {


            // Tapping the breadcrumb goes through the activity's back handling rather than calling
            // goBackFolder directly.
            currentFolder.setOnClickListener {
                activity?.onBackPressed()
            }

            // When needShowBreadCrumbs is true, the icon posts CancelSelectClassifier to the
            // parent instead of navigating back.
            val navIconAction = when (needShowBreadCrumbs) {
                true -> View.OnClickListener {
                    parentFragment?.parentFragmentManager?.setFragmentResult(
                        requireArguments().getString(REQUEST_KEY)!!,
                        bundleOf(
                            RESULT_KEY to ClassifierListFragmentResult.CancelSelectClassifier
                        )
                    )
                }

                false -> View.OnClickListener {
                    activity?.onBackPressed()
                }
            }
            val navIconCode = when (needShowBreadCrumbs) {
                true -> SbisMobileIcon.Icon.smi_navBarClose
                false -> SbisMobileIcon.Icon.smi_arrowBack
            }

            toolbar.leftIcon.text = navIconCode.character.toString()
            toolbar.leftIcon.setOnClickListener(navIconAction)

            searchPanel.cancelSearchObservable()
                .subscribe {
                    searchPanel.searchText = ""
                }
                .add(compositeDisposable)

            // A blank query such as "   " becomes null, so the list is reset with no search rather
            // than a whitespace search.
            searchPanel.searchQueryChangedObservable()
                .subscribe { newSearchRequest ->
                    if (newSearchRequest.isBlank()) {
                        setSearch(null)
                    } else {
                        setSearch(newSearchRequest)
                    }
                }
                .add(compositeDisposable)

            // The keyboard search action re-applies the current text. Unlike the query-change
            // stream above, blank text is ignored here instead of clearing the search. Stream
            // errors are logged through Timber.
            searchPanel
                .searchFieldEditorActionsObservable()
                .filter { it == EditorInfo.IME_ACTION_SEARCH }
                .map { searchPanel.searchText }
                .subscribe(
                    { searchText ->
                        if (!searchText.isNullOrBlank()) {
                            setSearch(searchText)
                        }
                    },
                    Timber::e
                )
                .add(compositeDisposable)

            // false is passed to every mapper the factory lambda creates, along with the shared
            // viewState.
            classifierListComponent = ClassifierListScope(this@ClassifierListFragmentDefault)
                .listComponentFrom(list) { ClassifierListMapper(false, viewState) }

            // Throws if the clicked item has no origin. Otherwise the origin is converted by
            // ClassifierMapper and posted as ChangeClassifier.
            classifierListComponent.onItemClick.observe(viewLifecycleOwner) { item ->
                parentFragment?.parentFragmentManager?.setFragmentResult(
                    requireArguments().getString(REQUEST_KEY)!!,
                    bundleOf(
                        RESULT_KEY to
                                ClassifierListFragmentResult.ChangeClassifier(ClassifierMapper.toData(item.origin!!))
                    )
                )
            }


            // Each path emission retitles the screen and posts OpenFolder. For example, an empty
            // path gives the default title and isFolder = false; a path [A, B] gives B's title and
            // isFolder = true.
            classifierListComponent.onPath.observe(viewLifecycleOwner) { path ->

                val lastPathElement = path.lastOrNull()

                val currentFolderName = lastPathElement?.title
                    ?: getString(R.string.catalog_screens_classifiers_title)

                // A non-null but empty path still shows the breadcrumb row when the flag is true.
                val breadCrumbsVisibility = if (needShowBreadCrumbs && path != null) View.VISIBLE else View.GONE

                currentFolder.visibility = breadCrumbsVisibility
                toolbar.leftText.text = currentFolderName
                currentFolder.title = currentFolderName

                parentFragment?.parentFragmentManager?.setFragmentResult(
                    requireArguments().getString(REQUEST_KEY)!!,
                    bundleOf(
                        RESULT_KEY to
                                ClassifierListFragmentResult.OpenFolder(
                                    isFolder = lastPathElement != null
                                )
                    )
                )
            }
        }
    }

    // Each change builds a fresh MuFilter, so only the search field is set on the filter the list
    // is reset with.
    private fun setSearch(search: String?) {
        viewState.searchText.set(search)
        classifierListComponent.reset(MuFilter().apply { setSearch(search) })
    }

}
