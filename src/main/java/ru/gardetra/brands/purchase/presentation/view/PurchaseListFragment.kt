/*
 * Hosts the brand purchase list. onCreate builds PurchaseListViewComponent from the plugin's
 * component, this fragment and the params in the arguments. From then on the presenter drives the
 * screen through the View methods. The presenter is attached while the view exists. The real
 * router sits in routerProxy only between onStart and onStop. The presenter's onDestroy runs last.
 * Input reaches the presenter as scroll calls, the swipe-remove callback and the click streams
 * exposed from the adapter.
 */
package ru.gardetra.brands.purchase.presentation.view

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import java.util.UUID
import ru.gardetra.brands.declaration.purchase_list.PurchaseListParams
import ru.gardetra.brands.purchase.PurchaseListPlugin
import ru.gardetra.brands.purchase.R
import ru.gardetra.brands.purchase.contract.internal.PurchaseViewContract
import ru.gardetra.brands.purchase.di.view.PurchaseListViewComponent
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.design.stubview.StubView
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.viper.informer.InformerData
import ru.obnera.models.model.Purchase
import ru.obnera.models.model.certificate.Certificate

/**
 * Список покупок бренда: сертификаты пользователя над покупками; нажатие открывает покупку,
 * смахивание - удаляет.
 */
class PurchaseListFragment : BaseFragment(), PurchaseViewContract.View {

    /**
     * Set in onCreate; the presenter and adapter getters throw
     * UninitializedPropertyAccessException if used before that.
     */
    private lateinit var component: PurchaseListViewComponent
    private val presenter get() = component.presenter
    private val adapter get() = component.adapter
    /**
     * Calls that touch these views use ?., so once onDestroyView nulls them, those calls do
     * nothing.
     */
    private var listView: RecyclerView? = null
    private var stubView: StubView? = null
    private var progressView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Throws if there are no arguments or no params under PARAMS_KEY; newInstance puts them
        // there.
        val params = requireArguments().getParcelableUniversally(PARAMS_KEY, PurchaseListParams::class.java)!!
        component = PurchaseListViewComponent(PurchaseListPlugin.purchaseListComponent, this, params)
        // Wired once per component, before super.onCreate and before any view can bind items, so
        // every holder created later reports swipes to the presenter.
        adapter.onSwipeRemoveClicked = presenter::onSwipeRemoveClicked
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.purchase_list_fragment, container, false)
        val layoutManager = LinearLayoutManager(root.context)
        listView = root.requireViewById<RecyclerView>(R.id.purchase_list).also { list ->
            list.layoutManager = layoutManager
            list.adapter = adapter
            // Each scroll event, including ones with dy of 0, hands the presenter the vertical
            // delta, the last visible item position and the total vertical offset.
            list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) =
                    presenter.onScroll(dy, layoutManager.findLastVisibleItemPosition(), recyclerView.computeVerticalScrollOffset())
            })
        }
        stubView = root.requireViewById(R.id.purchase_list_stub)
        progressView = root.requireViewById(R.id.purchase_list_progress)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached only after onCreateView has set the views, so the presenter's first calls find
        // them non-null.
        presenter.attachView(this)
    }

    override fun onStart() {
        super.onStart()
        // A router from component.router() is set on each start and cleared on stop, so the proxy
        // holds a router only while the fragment is started.
        presenter.routerProxy.setRouter(component.router())
    }

    override fun onStop() {
        presenter.routerProxy.setRouter(null)
        super.onStop()
    }

    override fun onDestroyView() {
        // The presenter is detached first. The adapter, which belongs to the component and is
        // reused by the next view, is then taken off the old RecyclerView so it no longer points
        // at it.
        presenter.detachView()
        listView?.adapter = null
        listView = null
        stubView = null
        progressView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Called only when the fragment itself goes, not on view recreation, so the presenter
        // survives a view being rebuilt.
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * toMutableList makes a new list, so the adapter never holds the presenter's own list.
     */
    override fun updateDataList(dataList: List<BaseItem<Any>>) = adapter.setContent(dataList.toMutableList())

    override fun showListLoadingProgress(isVisible: Boolean) {
        progressView?.isVisible = isVisible
    }

    override fun showStubViewContent(content: StubViewContent?) {
        // null hides the stub and leaves its old content in place; non-null content shows the stub
        // and replaces its content.
        stubView?.isVisible = content != null
        content?.let { stubView?.setContent(it) }
    }

    /**
     * Shown through the app-wide informer from the plugin rather than through this fragment's
     * views.
     */
    override fun showInformer(data: InformerData) = PurchaseListPlugin.globalInformerInterface.get().showGlobalInformer(data)

    override fun scrollTo(position: Int) {
        listView?.scrollToPosition(position)
    }

    override fun hideAllSwipedPanels() = adapter.closeAllSwipePanels()

    override fun clearSwipePanel(uuid: UUID) = adapter.clearSwipePanel(uuid)

    override fun showOnRemovePurchaseErrorAlert() {
        // The dialog has only an OK button, with no listener, so tapping it just closes the
        // dialog.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.purchase_remove_error_title)
            .setMessage(R.string.purchase_remove_error_message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    override fun clicks(): Observable<Purchase> = adapter.clicks()

    /**
     * Both click streams come from the adapter, which lives in the component rather than in the
     * view.
     */
    override fun certificateClicks(): Observable<Certificate> = adapter.certificateClicks

    companion object {
        private const val PARAMS_KEY = "PURCHASE_LIST_PARAMS"

        /** Список покупок бренда [params]. */
        fun newInstance(params: PurchaseListParams) = PurchaseListFragment().apply {
            // The params travel in the arguments bundle, so onCreate can read them back when the
            // fragment is recreated.
            arguments = bundleOf(PARAMS_KEY to params)
        }
    }
}
