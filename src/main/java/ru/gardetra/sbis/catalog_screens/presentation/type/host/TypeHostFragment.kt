/*
 * Hosts a hierarchical list of nomenclature types in its body container and turns the list's
 * results into fragment results for the parent, sent under the request key given to newInstance.
 * The list reports its clicks through a registered contract to handleNomenclatureTypeListResult.
 * That handler tracks whether a folder is open and forwards a chosen type or a cancel to the
 * parent. A back press steps up one folder while inside a folder; otherwise it hides the keyboard
 * and lets the press through. The parent reads the sent bundle back with extractResult under
 * RESULT_KEY.
 */
package ru.gardetra.sbis.catalog_screens.presentation.type.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.catalog_common.cloneInThemeWrapper
import ru.gardetra.sbis.catalog_common.data.nomtype.NomenclatureTypeResult
import ru.gardetra.sbis.catalog_common.isThemeRetail
import ru.gardetra.sbis.catalog_decl.catalog.register
import ru.gardetra.sbis.catalog_screens.R
import ru.gardetra.sbis.catalog_screens.databinding.CatalogScreensFragmentTypeHostBinding
import ru.gardetra.sbis.catalog_screens.presentation.type.NomenclatureTypeListResult
import ru.gardetra.sbis.catalog_screens.presentation.type.TypeListFragmentContract
import ru.gardetra.sbis.crud4.hierarchy_storage.HierarchyListFragment
import ru.gardetra.sbis.design.utils.KeyboardUtils

/**
 * Хост фрагмент для списка типов номенклатуры.
 */
internal class TypeHostFragment : BaseFragment() {
    /**
     * Routes the list's results to handleNomenclatureTypeListResult; the same contract object is
     * handed to the list provider in onCreateView.
     */
    private val nomenclatureTypeListFragmentDefault = register(
        TypeListFragmentContract(),
        parentOwner = this,
        ::handleNomenclatureTypeListResult
    )

    /**
     * Set only by OpenFolder results. onBackPressed reads it to decide between going up a folder
     * and letting the press through.
     */
    private var isFolder = false

    /**
     * Null when the body container is empty or holds a fragment of another type.
     */
    private fun getActiveFragment() = childFragmentManager.findFragmentById(R.id.body)
            as? HierarchyListFragment<*, *, *, *>

    internal fun handleNomenclatureTypeListResult(result: NomenclatureTypeListResult) {
        when (result) {
            is NomenclatureTypeListResult.OpenFolder -> {
                // Copies the flag from the result, so leaving a folder can reset it to false.
                isFolder = result.isFolder
            }
            is NomenclatureTypeListResult.ClickNomenclature -> {
                // The request key must have been set by newInstance. Without it the !! throws,
                // because there is no key to send the result under.
                parentFragmentManager.setFragmentResult(
                    requireArguments().getString(REQUEST_KEY)!!,
                    bundleOf(RESULT_KEY to NomenclatureTypeResult.ChangeTypeNomenclature(result.model))
                )
            }
            // Closing the list sends a cancel result under the same key, so the parent always gets
            // one of the two result types.
            NomenclatureTypeListResult.ClickClose -> {
                parentFragmentManager.setFragmentResult(
                    requireArguments().getString(REQUEST_KEY)!!,
                    bundleOf(RESULT_KEY to NomenclatureTypeResult.CancelChangeNomenclatureType)
                )
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Returns true when the press was used to go up one folder. When it returns false, the
     * keyboard has already been hidden before the press passes on.
     */
    override fun onBackPressed(): Boolean {
        val activeFragment = getActiveFragment()
        return if (activeFragment != null && isFolder) {
            activeFragment.goBackFolder()
            true
        } else {
            view?.let { KeyboardUtils.hideKeyboard(it) }
            false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        CatalogScreensFragmentTypeHostBinding
            .inflate(inflater.cloneInThemeWrapper(requireContext()), container, false)
            .root.also {
                // After recreation the child fragment manager restores the list itself, so it is
                // added only when the body container is still empty.
                if (childFragmentManager.findFragmentById(R.id.body) == null) {
                    // The provider gets the registered contract, the retail-theme flag of the
                    // current context and the breadcrumbs flag from the arguments. The transaction
                    // is also put on the child back stack.
                    childFragmentManager
                        .beginTransaction()
                        .replace(
                            R.id.body,
                            HierarchyListFragment.newInstance(
                                TypeListFragmentProvider(
                                    hierarchyListFragmentContract = nomenclatureTypeListFragmentDefault,
                                    isRetailTheme = requireContext().isThemeRetail,
                                    isNeedShowBreadCrumbs = requireArguments().getBoolean(NEED_SHOW_BREADCRUMBS_KEY)
                                ),
                                Bundle()
                            )
                        )
                        .addToBackStack(null)
                        .commit()
                }
            }

    /**
     * The key constants tie newInstance, the result handler and extractResult to the same bundle
     * entries.
     */
    companion object {
        private const val REQUEST_KEY = "REQUEST_KEY"
        private const val NEED_SHOW_BREADCRUMBS_KEY = "NEED_SHOW_BREADCRUMBS_KEY"

        /**
         * Ключ для результатов от [TypeHostFragment].
         */
        const val RESULT_KEY = "NOMENCLATURE_TYPE_RESULT"

        /**
         * Создаёт новый экземпляр [TypeHostFragment].
         *
         * @param requestKey ключ запроса для получения [NomenclatureTypeResult]
         * @param needShowBreedCrumbs необходимо ли отображать хлебные крошки
         *
         * @return экземпляр [TypeHostFragment]
         */
        fun newInstance(
            requestKey: String,
            needShowBreedCrumbs: Boolean = true
        ): Fragment = TypeHostFragment().apply {
            // Both values are read back from the arguments: the request key when a result is sent,
            // and the breadcrumbs flag when the list is created.
            arguments = Bundle().apply {
                putString(REQUEST_KEY, requestKey)
                putBoolean(NEED_SHOW_BREADCRUMBS_KEY, needShowBreedCrumbs)
            }
        }

        /**
         * Метод извлечения результата [NomenclatureTypeResult].
         *
         * @param data бандл с данными
         *
         * @return [NomenclatureTypeResult]
         */
        fun extractResult(data: Bundle): NomenclatureTypeResult = data.getParcelableUniversally(
            RESULT_KEY,
            NomenclatureTypeResult::class.java
        )!!
    }
}
