/*
 * Shows the folder list in a panel and returns the chosen folder to the screen below it. Params
 * come from the arguments and lazily build the component. When the view is created, the list view
 * is bound to the component's view model and folder clicks are subscribed. Each click posts a
 * fragment result under the params' result key and pops the back stack. The subscription lives
 * until the view is destroyed.
 */
package ru.obnera.chips_menu.folder_list_panel.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import io.reactivex.disposables.Disposable
import ru.obnera.chips_menu.R
import ru.obnera.chips_menu.folder_list_panel.di.DaggerFolderListPanelComponent
import ru.obnera.chips_menu.folder_list_panel.di.FolderListPanelComponent
import ru.obnera.declaration.feature.chips_menu.ui.FolderListPanelParams
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.crud3.ListComponentView

/**
 * Панель всех папок меню чипсов. Выбранная папка уходит результатом [FolderListPanelParams.resultKey]
 * экрану, открывшему панель, и панель закрывается.
 */
internal class FolderListPanelFragment : BaseFragment() {

    private val params: FolderListPanelParams by lazy {
        // Throws if the fragment was not created through newInstance, because the arguments or
        // params would then be missing.
        requireArguments().getParcelableUniversally(ARG_PARAMS, FolderListPanelParams::class.java)!!
    }

    private val component: FolderListPanelComponent by lazy {
        // Built on first access in onViewCreated, with the fragment itself as the view model store
        // owner.
        DaggerFolderListPanelComponent.builder().params(params).viewModelStoreOwner(this).build()
    }

    private var clicks: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.folder_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ListComponentView>(R.id.chips_menu_folder_list_view)!!.bindViewModel(component.listComponentViewModel)
        clicks = component.folderClicks.subscribe { folder ->
            parentFragmentManager.setFragmentResult(params.resultKey, bundleOf(params.resultKey to folder))
            parentFragmentManager.popBackStack()
        }
    }

    override fun onDestroyView() {
        clicks?.dispose()
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        parentFragmentManager.popBackStack()
        return true
    }

    companion object {
        private const val ARG_PARAMS = "FOLDER_LIST_PANEL_PARAMS"

        /** Панель с параметрами [params]. */
        fun newInstance(params: FolderListPanelParams) = FolderListPanelFragment().apply {
            arguments = bundleOf(ARG_PARAMS to params)
        }
    }
}
