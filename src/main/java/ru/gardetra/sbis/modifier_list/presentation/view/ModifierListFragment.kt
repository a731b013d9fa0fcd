/*
 * Shows the modifier list in a RecyclerView and implements the view contract by forwarding each
 * call to the adapter or to the global informer. Its component is built lazily from the plugin's
 * dependencies and the params in the arguments, and both the presenter and the adapter come from
 * it. The router is given to the presenter's proxy only while the fragment is started.
 */
package ru.gardetra.sbis.modifier_list.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.common_catalog_items_decl.models.ModifierListParams
import ru.gardetra.sbis.modifier_list.ModifierListPlugin
import ru.gardetra.sbis.modifier_list.R
import ru.gardetra.sbis.modifier_list.contract.internal.ModifierListViewContract
import ru.gardetra.sbis.modifier_list.di.view.DaggerModifierListViewComponent
import ru.gardetra.sbis.modifier_list.di.view.ModifierListViewComponent
import ru.gardetra.sbis.mvp.presenter.BasePresenterFragment
import ru.gardetra.sbis.saby_menu.generated.MenuCompositionListItem
import ru.gardetra.sbis.viper.informer.InformerData
import ru.gardetra.sbis.viper.informer.InformerType
import ru.gardetra.sbis.common_catalog_items_design.R as CatalogItemsDesignR

/**
 * Список модификаторов позиции: группы с правилами выбора и модификаторы с ценой и количеством.
 */
internal class ModifierListFragment :
    BasePresenterFragment<ModifierListViewContract.View, ModifierListViewContract.Presenter>(),
    ModifierListViewContract.View {

    /**
     * The first access needs the arguments and all plugin dependencies; a fragment created without
     * newInstance fails on the params !!.
     */
    private val component: ModifierListViewComponent by lazy {
        DaggerModifierListViewComponent.factory().create(
            this,
            ModifierListPlugin.containerFrameIdProvider.get().containerFrameId,
            requireArguments().getParcelableUniversally(PARAMS, ModifierListParams::class.java)!!,
            ModifierListPlugin.catalogUtilsProvider.get()
        )
    }

    /**
     * Each read returns the component's single adapter instance.
     */
    private val adapter get() = component.adapter

    /**
     * The informer is looked up on every call rather than kept in a field.
     */
    private val informer get() = ModifierListPlugin.globalInformerInterface.get()

    /**
     * There is nothing to inject, because the lazy component property builds everything on demand.
     */
    override fun inject() = Unit

    override fun createPresenter() = component.presenter

    override fun getPresenterView(): ModifierListViewContract.View = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.modifier_list_fragment, container, false).apply {
            // The layout must contain a RecyclerView with this id; otherwise !! throws.
            findViewById<RecyclerView>(R.id.modifier_list_item_list)!!.let {
                it.layoutManager = LinearLayoutManager(context)
                it.adapter = adapter
            }
        }

    override fun onStart() {
        super.onStart()
        presenter.routerProxy.router = component.router
    }

    override fun onStop() {
        // The router is cleared before super.onStop, mirroring onStart, where it is set after
        // super.onStart.
        presenter.routerProxy.router = null
        super.onStop()
    }

    override fun showItems(items: List<MenuCompositionListItem>) = adapter.setContent(items)

    override fun updateItem(index: Int, item: MenuCompositionListItem) = adapter.updateItem(index, item)

    override fun showNetworkErrorMessage() = informer.showNetworkErrorInformer()

    override fun showErrorInfo(message: String) = informer.showGlobalInformer(InformerData(InformerType.ACCENT, message))

    override fun showStopListErrorMessage(names: String) = informer.showGlobalInformer(
        InformerData(InformerType.ACCENT, getString(CatalogItemsDesignR.string.modifier_list_stop_list_limit, names))
    )

    companion object {
        private const val PARAMS = "MODIFIER_LIST_PARAMS"

        /** Список модификаторов позиции с параметрами [params]. */
        fun newInstance(params: ModifierListParams) = ModifierListFragment().apply {
            arguments = bundleOf(PARAMS to params)
        }
    }
}
