/*
 * Acts as the passive view of a presenter for the purchase list screen. Clicks on the toolbar, the
 * search field, the list and the swipe panels go to the presenter, and the presenter drives the
 * screen back through the view methods. One PurchaseViewComponent, created in onCreate, supplies
 * the presenter, the adapter and the router. The view is attached in onViewCreated and detached in
 * onDestroyView, and a router is set only between onStart and onStop. A chosen period returns as a
 * fragment result under PERIOD_KEY and goes into the shared host view model.
 */
package ru.gardetra.sbis.showcase.purchase.presentation.view

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import java.util.UUID
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.date_picker.DatePickerParams
import ru.gardetra.sbis.design.stubview.StubView
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.showcase.purchase.PurchasePlugin
import ru.gardetra.sbis.showcase.purchase.R
import ru.gardetra.sbis.showcase.purchase.contract.internal.PurchaseViewContract
import ru.gardetra.sbis.showcase.purchase.di.view.PurchaseViewComponent
import ru.gardetra.sbis.viper.helper.getViewModel
import ru.gardetra.sbis.viper.informer.InformerData
import ru.gardetra.showcase.appcommon.ui.hostviewmodel.PurchasePeriodHostViewModel
import ru.obnera.models.model.Purchase
import ru.obnera.models.model.certificate.Certificate

/**
 * Мои покупки: покупки по месяцам, поиск, выбор периода, добавление чека и статистика.
 */
class PurchaseFragment : BaseFragment(), PurchaseViewContract.View {

    /**
     * Created in onCreate; the presenter and adapter getters read it, so neither may be used
     * before onCreate runs.
     */
    private lateinit var component: PurchaseViewComponent
    private val presenter get() = component.presenter
    private val adapter get() = component.adapter
    /**
     * Set in onCreateView and cleared in onDestroyView; every view lookup depends on it.
     */
    private var root: View? = null

    /**
     * Works only while the view exists: after onDestroyView root is null and this throws, so
     * callers that may run then check root first, as the progress and stub methods do.
     */
    private fun <T : View> find(id: Int): T = root!!.requireViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        val hostViewModel = getViewModel<PurchasePeriodHostViewModel>()
        // The component must exist before the adapter callbacks are wired and the adapter's saved
        // state is restored below.
        component = PurchaseViewComponent(PurchasePlugin.purchaseComponent, this, hostViewModel)
        adapter.onSwipeRemoveClicked = presenter::onSwipeRemoveClicked
        adapter.onHeaderToStatsClick = presenter::onHeaderItemToStatsClick
        super.onCreate(savedInstanceState)
        savedInstanceState?.let(adapter::onRestoreInstanceState)
        // The period picker opened by showDatePickerDialog reports on the child fragment manager
        // under the same PERIOD_KEY. A non-null DatePickerParams is pushed into the host view
        // model's periodSubject, and a missing one is dropped.
        childFragmentManager.setFragmentResultListener(PERIOD_KEY, this) { _, bundle ->
            bundle.getParcelableUniversally(PERIOD_KEY, DatePickerParams::class.java)?.let(hostViewModel.periodSubject::onNext)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = inflater.inflate(R.layout.purchase_fragment, container, false)
        find<RecyclerView>(R.id.purchase_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PurchaseFragment.adapter
        }
        find<View>(R.id.purchase_toolbar_search).setOnClickListener { presenter.onSearchClick() }
        find<View>(R.id.purchase_toolbar_add_receipt).setOnClickListener { presenter.onAddReceiptClick() }
        find<View>(R.id.purchase_toolbar_period_picker).setOnClickListener { presenter.onDatePickerClick() }
        find<View>(R.id.purchase_toolbar_clear_period).setOnClickListener { presenter.onClearPeriodClick() }
        find<View>(R.id.purchase_to_stats_container).setOnClickListener { presenter.onStatsClick() }
        // Every text change, including the clearing done in hideSearchPanel, sends the current
        // query to the presenter; null text is sent as an empty string.
        find<EditText>(R.id.purchase_search_input).doAfterTextChanged { presenter.onSearchQueryChanged(it?.toString().orEmpty()) }
        // The add receipt button is shown only when the plugin options enable the scan button; its
        // click listener is set above in either case.
        find<View>(R.id.purchase_toolbar_add_receipt).isVisible = PurchasePlugin.customizationOptions.withScanButton
        return root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached only after the view hierarchy exists, because the presenter may call view
        // methods that look up views at once.
        presenter.attachView(this)
    }

    override fun onStart() {
        super.onStart()
        // Navigation works only while the fragment is started: the router is handed to the proxy
        // here and removed in onStop.
        presenter.routerProxy.setRouter(component.router())
    }

    override fun onStop() {
        presenter.routerProxy.setRouter(null)
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        adapter.onSavedInstanceState(outState)
    }

    override fun onDestroyView() {
        // Order matters: the presenter is detached and the list is looked up before root is
        // cleared, because find needs root. Unsetting the adapter stops the list from holding the
        // adapter that the component still owns.
        presenter.detachView()
        find<RecyclerView>(R.id.purchase_list).adapter = null
        root = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun updateDataList(dataList: List<BaseItem<Any>>) = adapter.setContent(dataList.toMutableList(), true)

    override fun showListLoadingProgress(isVisible: Boolean) {
        // Guarded by root because the presenter may report progress while no view exists; the call
        // is then ignored.
        root?.let { find<View>(R.id.purchase_progress).isVisible = isVisible }
    }

    override fun showStubViewContent(content: StubViewContent?) {
        val stub = root?.let { find<StubView>(R.id.purchase_stub) } ?: return
        // A null content hides the stub, and a non-null content shows the stub and sets its
        // content.
        stub.isVisible = content != null
        content?.let(stub::setContent)
    }

    override fun showInformer(data: InformerData) = PurchasePlugin.globalInformerInterface.get().showGlobalInformer(data)

    override fun updateToolbarTimeTablePeriod(period: String) {
        find<TextView>(R.id.purchase_toolbar_period).text = period
    }

    override fun setToStatsContainerVisible(isVisible: Boolean) {
        find<View>(R.id.purchase_to_stats_container).isVisible = isVisible
    }

    override fun setArrowHeadersToStatsVisible(isVisible: Boolean) {
        adapter.isArrowToStatsVisible = isVisible
    }

    override fun setToolbarPeriodAndArrowVisible(isVisible: Boolean) {
        setToolbarPeriodVisible(isVisible)
        setToolbarArrowVisible(isVisible)
    }

    override fun clearToolbarTimeTablePeriod() {
        find<TextView>(R.id.purchase_toolbar_period).text = ""
        find<TextView>(R.id.purchase_toolbar_year).text = ""
    }

    override fun showDatePickerDialog(periodPickerParams: DatePickerParams) {
        // Opens only if the period picker feature is present; the result comes back through the
        // listener registered in onCreate.
        PurchasePlugin.periodPickerFeature?.get()?.showPeriodPicker(childFragmentManager, periodPickerParams, PERIOD_KEY)
    }

    override fun setToolbarContentVisible(isVisible: Boolean) {
        find<View>(R.id.purchase_toolbar_content).isVisible = isVisible
    }

    override fun setToolbarArrowVisible(isVisible: Boolean) {
        find<View>(R.id.purchase_toolbar_clear_period).isVisible = isVisible
    }

    override fun setPeriodYearTextInToolbar(year: Int) {
        find<TextView>(R.id.purchase_toolbar_year).text = year.toString()
    }

    override fun setToolbarPeriodVisible(isVisible: Boolean) {
        find<View>(R.id.purchase_toolbar_period_container).isVisible = isVisible
    }

    override fun hideAllSwipedPanels() = adapter.closeAllSwipePanels()

    override fun showSearchPanel() {
        find<View>(R.id.purchase_search_input).isVisible = true
    }

    override fun hideSearchPanel() {
        find<EditText>(R.id.purchase_search_input).apply {
            // Setting the text to null empties the field and fires the text listener, so the
            // presenter receives an empty query.
            isVisible = false
            text = null
        }
    }

    override fun isSearchPanelVisible(): Boolean = find<View>(R.id.purchase_search_input).isVisible

    override fun showOnRemovePurchaseErrorAlert() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.purchase_remove_error_title)
            .setMessage(R.string.purchase_remove_error_message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    override fun clearSwipePanel(uuid: UUID) = adapter.clearSwipePanel(uuid)

    override fun scrollTo(position: Int) {
        find<RecyclerView>(R.id.purchase_list).scrollToPosition(position)
    }

    override fun clicks(): Observable<Purchase> = adapter.purchaseClicks

    override fun certificateClicks(): Observable<Certificate> = adapter.certificateClicks

    /**
     * Every open swipe panel is closed before the screen is left for another one.
     */
    override fun onNextScreen() = hideAllSwipedPanels()

    private companion object {
        /** Ключ результата выбора периода. */
        const val PERIOD_KEY = "PURCHASE_PERIOD_KEY"
    }
}
