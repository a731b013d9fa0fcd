/*
 * Hosts a hierarchical classifier list in the `body` container and passes the list's outcome to
 * the parent fragment manager under the request key given to `newInstance`. `newInstance` puts the
 * request key and the breadcrumb flag into the arguments. `onCreateView` adds a
 * `HierarchyListFragment` whose provider wraps the registered list factory, so list results come
 * back through `handleNomenclatureTypeListResult`. Folder-open results update `isFolder`, which
 * decides whether a back press steps up one folder or is left to the caller. Callers unpack the
 * result with `extractResult`.
 */
package ru.gardetra.sbis.catalog_screens.presentation.classifiers.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.base_components.fragment.FragmentBackPress
import ru.gardetra.sbis.catalog_common.cloneInThemeWrapper
import ru.gardetra.sbis.catalog_common.isThemeRetail
import ru.gardetra.sbis.catalog_decl.catalog.register
import ru.gardetra.sbis.catalog_screens.R
import ru.gardetra.sbis.catalog_screens.databinding.CatalogScreensFragmentClassifierHostBinding
import ru.gardetra.sbis.catalog_screens.presentation.classifiers.ClassifierListFragmentContract
import ru.gardetra.sbis.catalog_screens.presentation.classifiers.ClassifierListFragmentResult
import ru.gardetra.sbis.catalog_screens.presentation.classifiers.host.ClassifierHostFragmentContract.ClassifierFragmentResult
import ru.gardetra.sbis.crud4.hierarchy_storage.HierarchyListFragment
import ru.gardetra.sbis.design.utils.KeyboardUtils

/**
 * Фрагмент, который содержит в себе [HierarchyListFragment] со списков номенклатурных классфиткаторов
 */
class ClassifierHostFragment : DialogFragment(), FragmentBackPress {

    /**
     * Holds the `isFolder` value of the most recent `OpenFolder` result and is read by
     * `onBackPressed`; it starts false, so back presses are not consumed until a folder result
     * arrives.
     */
    private var isFolder = false


    /**
     * Registered when the fragment is constructed, with `handleNomenclatureTypeListResult` as its
     * callback; it is handed to the provider in `onCreateView` so that list results return to this
     * host.
     */
    private val classifierListFragmentDefault: ClassifierListFragmentContract.ClassifierListFactory =
        ClassifierListFragmentContract().register(this, ::handleNomenclatureTypeListResult)

    /**
     * Returns null when the `body` container is empty or holds a fragment of another type;
     * `onBackPressed` treats both cases as "not handled".
     */
    private fun getActiveFragment(): HierarchyListFragment<*, *, *, *>? =
        childFragmentManager.findFragmentById(R.id.body) as? HierarchyListFragment<*, *, *, *>

    /**
     * Результат работы [ClassifierListFragment]
     */
    internal fun handleNomenclatureTypeListResult(result: ClassifierListFragmentResult) {
        // Cancel and change are sent on to the parent as host-level results, while `OpenFolder`
        // only updates local state and sends nothing.
        when (result) {
            ClassifierListFragmentResult.CancelSelectClassifier -> {
                // The key is the one stored by `newInstance`; the `!!` throws if the fragment was
                // created without it.
                parentFragmentManager.setFragmentResult(
                    requireArguments().getString(REQUEST_KEY)!!,
                    bundleOf(
                        RESULT_KEY to ClassifierFragmentResult.CancelSelectClassifier
                    )
                )
            }
            is ClassifierListFragmentResult.ChangeClassifier -> {
                // Wraps the chosen classifier in the host's own result type, so callers only need
                // `ClassifierFragmentResult` and `extractResult`.
                parentFragmentManager.setFragmentResult(
                    requireArguments().getString(REQUEST_KEY)!!,
                    bundleOf(
                        RESULT_KEY to ClassifierFragmentResult.ChangeClassifier(result.classifier)
                    )
                )
            }
            is ClassifierListFragmentResult.OpenFolder -> {
                // For example, true here makes the next back press call `goBackFolder` instead of
                // closing.
                isFolder = result.isFolder
            }
        }
    }

    /**
     * Returns true when the press was consumed by navigating up a folder.
     */
    override fun onBackPressed(): Boolean {
        val fragment = getActiveFragment()
        // Returning false leaves the back press to the default handling; the keyboard is hidden
        // first so it does not stay open after the screen goes away.
        return if (fragment == null || !isFolder) {
            view?.let { KeyboardUtils.hideKeyboard(it) }
            false
        } else {
            // `isFolder` is not reset here; it changes only when the list reports another
            // `OpenFolder` result.
            fragment.goBackFolder()
            true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflater is cloned in the theme wrapper of the context, so the host layout inflates
        // with that theme.
        with(CatalogScreensFragmentClassifierHostBinding.inflate(inflater.cloneInThemeWrapper(requireContext()), container, false)) {
            // After re-creation, the child manager has already restored the list, so this check
            // stops a second copy from being added.
            if (childFragmentManager.findFragmentById(R.id.body) == null) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.body,
                        HierarchyListFragment.newInstance(
                            provider = ClassifierListFragmentProvider(
                                listFactory = classifierListFragmentDefault,
                                isRetail = requireContext().isThemeRetail,
                                needShowBreadCrumbs = requireArguments().getBoolean(NEED_SHOW_BREADCRUMBS_KEY)
                            ),
                            nestedArgs = Bundle()
                        )
                    )
                    .addToBackStack(null)
                    .commit()
            }

            // The list is committed to the child manager's back stack before the root view is
            // returned.
            return root
        }
    }

    companion object {

        /**
         * The request and breadcrumb keys are used only inside this class; `RESULT_KEY` is public
         * because it names the result entry in the bundle sent to the parent.
         */
        private const val REQUEST_KEY = "REQUEST_KEY"
        private const val NEED_SHOW_BREADCRUMBS_KEY = "NEED_SHOW_BREADCRUMBS_KEY"
        const val RESULT_KEY = "NOMENCLATURE_TYPE_RESULT"

        /**
         * Breadcrumbs are shown by default; `onCreateView` reads the flag with `getBoolean`, which
         * gives false if the argument is absent.
         */
        fun newInstance(
            requestKey: String,
            needShowBreedCrumbs: Boolean = true
        ): DialogFragment = ClassifierHostFragment()
            .apply {
                arguments = Bundle().apply {
                    putString(REQUEST_KEY, requestKey)
                    putBoolean(NEED_SHOW_BREADCRUMBS_KEY, needShowBreedCrumbs)
                }
            }

        /**
         * Извлечение [ClassifierFragmentResult] из [data]
         */
        fun extractResult(data: Bundle): ClassifierFragmentResult = data.getParcelableUniversally(
            RESULT_KEY,
            ClassifierFragmentResult::class.java
        )!!
    }

}
