/*
 * Shows the sort picker inside a selection window. The config arrives through the fragment
 * arguments, and onCreate builds the Dagger component from this fragment and that config to get
 * the controller. The view inflates the grid layout into the container the base class supplies,
 * then sets a titled header with a close icon. The companion object handles both ends of the
 * exchange: newInstance packs the config under a private key, and subscribeOnResult registers a
 * listener that unpacks a DiskSortSelectionResult under RESULT_KEY. The fragment must be created
 * through newInstance, or onCreate fails.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.base_components.fragment.selection.SelectionWindowContent
import ru.gardetra.sbis.disk.R
import ru.gardetra.sbis.disk.databinding.DocviewDiskSortSelectionFragmentBinding
import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.di.DaggerDiskSortSelectionDIComponent
import ru.gardetra.sbis.disk.diskmain.v2.ui.utils.closeMe

/** Фрагмент из которого показываем шторку с сортировкой */
class DiskSortSelectionFragment : SelectionWindowContent() {

    override fun getContentViewId(): Int = R.id.selectionGridView

    override fun inflateContentView(inflater: LayoutInflater, container: ViewGroup) {
        // attachToParent is true, so the binding adds the layout straight into container and
        // nothing has to be returned.
        DocviewDiskSortSelectionFragmentBinding.inflate(inflater, container, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the arguments lack a config, which newInstance prevents. The returned
        // controller is not kept here, so this call only builds it together with its dependencies.
        DaggerDiskSortSelectionDIComponent
            .factory()
            .create(
                this,
                requireArguments().getParcelableUniversally(CONFIG_ARG_KEY, DiskSortSelectionConfig::class.java)!!
            )
            .getController()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the header's close icon calls closeMe. The divider and close hood are hidden by
        // the overrides below.
        updateHeaderViewModel {
            it.copy(
                titleText = getString(R.string.docview_document_list_sort),
                showCloseIcon = true,
                onCloseIcon = { closeMe() }
            )
        }
    }

    override fun hasHeaderDivider(): Boolean {
        return false
    }

    override fun isCloseHoodVisible(): Boolean {
        return false
    }

    companion object {
        /** Ключ для передачи конфигурации для отображения */
        private const val CONFIG_ARG_KEY = "DiskSortSelectionFragment.CONFIG_ARG_KEY"

        /** Ключ запроса результата */
        const val REQUEST_KEY = "DiskSortSelectionFragment.REQUEST_KEY"

        /** Ключ для получения результата */
        const val RESULT_KEY = "DiskSortSelectionFragment.RESULT_KEY"

        /** Создать фрагмент для отображения */
        fun newInstance(config: DiskSortSelectionConfig): DiskSortSelectionFragment {
            return DiskSortSelectionFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(CONFIG_ARG_KEY, config)
                }
            }
        }

        /** Обработать результат сортировки */
        private fun handleSortResult(handler: DiskSortSelectionHandler, requestKey: String, result: Bundle) {
            // Only REQUEST_KEY passes through. Any other key maps to null, and the result is
            // dropped.
            val requestedCode = when (requestKey) {
                REQUEST_KEY -> REQUEST_KEY
                else -> null
            }
            requestedCode?.run {
                // A bundle without a DiskSortSelectionResult under RESULT_KEY is ignored, so the
                // handler is never called with null.
                val sortResult = result.getParcelableUniversally(RESULT_KEY, DiskSortSelectionResult::class.java)
                sortResult?.run { handler.onSortSelectionResult(sortResult) }
            }
        }

        /** Подписать на результат */
        fun subscribeOnResult(fragment: Fragment, handler: DiskSortSelectionHandler) {
            // The listener sits on the activity's fragment manager but is bound to the given
            // fragment's lifecycle. Results reach it only while that fragment is at least started,
            // and the registration is cleared when the fragment is destroyed. A result must be set
            // on this same manager under REQUEST_KEY to arrive here.
            fragment.requireActivity().supportFragmentManager.setFragmentResultListener(
                REQUEST_KEY,
                fragment
            ) { requestKey, result ->
                handleSortResult(handler, requestKey, result)
            }
        }
    }

}
