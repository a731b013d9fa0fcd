/*
 * Keeps the purchase screen's state in fields fed by three streams: certificates from the
 * interactor, periods from hostViewModel, and list loads from commandWrapper. Each update rebuilds
 * the whole item list in showList, which does nothing while no view is attached. Results that
 * arrive while detached are therefore kept and rendered on the next attachView. A period change or
 * search edit rewrites filter and reloads, and a newer load cancels the previous one.
 */
package ru.gardetra.sbis.showcase.purchase.presentation.presenter

import androidx.annotation.StringRes
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.common.rx.RxBus
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common.util.scroll.ScrollHelper
import ru.gardetra.sbis.date_picker.DatePickerParams
import ru.gardetra.sbis.design.stubview.ResourceImageStubContent
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.mvp.interactor.crudinterface.subscribing.SubscriptionManager
import ru.gardetra.sbis.showcase.purchase.PurchasePlugin
import ru.gardetra.sbis.showcase.purchase.R
import ru.gardetra.sbis.showcase.purchase.contract.internal.PurchaseInteractor
import ru.gardetra.sbis.showcase.purchase.contract.internal.PurchaseRouter
import ru.gardetra.sbis.showcase.purchase.contract.internal.PurchaseViewContract
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import ru.gardetra.showcase.appcommon.helper.purchaseperiod.getMonthDate
import ru.gardetra.showcase.appcommon.ui.hostviewmodel.PurchasePeriodHostViewModel
import ru.obnera.domain.obnera_domain_certificate.command.CertificateListFilter
import ru.obnera.domain.obnera_domain_purchase.command.PurchaseSimpleListFilter
import ru.obnera.models.model.Purchase
import ru.obnera.models.model.certificate.Certificate
import ru.obnera.obnera_domain_purchase.R as PurchaseDomainR
import timber.log.Timber

/**
 * Презентер списка покупок: покупки по месяцам под строкой сертификатов, поиск, период из
 * [hostViewModel], удаление смахиванием; статистика и сканирование чека - по настройкам модуля.
 */
internal class PurchasePresenter(
    private val hostViewModel: PurchasePeriodHostViewModel,
    private val interactor: PurchaseInteractor,
    override val routerProxy: RouterProxy<PurchaseRouter>,
    rxBus: RxBus,
    private val resourceProvider: ResourceProvider,
    private val certificateListFilter: CertificateListFilter,
    scrollHelper: ScrollHelper,
    private val filter: PurchaseSimpleListFilter,
    private val subscriptionManager: SubscriptionManager,
    private val networkUtils: NetworkUtils
) : PurchaseViewContract.Presenter {

    /**
     * Taken once from PurchasePlugin rather than from the injected component; it gates the stats
     * and scan features.
     */
    private val options = PurchasePlugin.customizationOptions
    private val disposer = CompositeDisposable()
    /**
     * set() disposes the earlier request, so only the latest load can write results; because it is
     * in disposer, it is disposed on destroy.
     */
    private val listDisposable = SerialDisposable()
    /**
     * Null while detached; every view access is guarded, so callbacks in that state update fields
     * only.
     */
    private var view: PurchaseViewContract.View? = null
    private var purchases: List<Purchase> = emptyList()
    private var certificates: List<Certificate> = emptyList()
    private var isLoading = false
    /**
     * Turns true on the first successful load and stays true; it separates "nothing loaded yet"
     * from "loaded and empty".
     */
    private var isLoaded = false

    init {
        disposer += listDisposable
        // Subscribed at construction, before any view exists; on error the stream ends and the
        // last certificates remain.
        disposer += interactor.getCertificatesItem(certificateListFilter).subscribe({
            certificates = it.data
            showList()
        }, Timber::w)
        disposer += hostViewModel.periodSubject.subscribe(::onPeriodChanged)
    }

    override fun attachView(view: PurchaseViewContract.View) {
        this.view = view
        subscriptionManager.activate()
        view.setToStatsContainerVisible(options.withPurchaseStats)
        view.setArrowHeadersToStatsVisible(options.withPurchaseStats)
        // Clicks closer than 400 ms to an accepted one are dropped; for example, a double tap
        // opens details once.
        disposer += view.clicks().throttleFirst(CLICKS_THROTTLE_MS, TimeUnit.MILLISECONDS).subscribe(::onPurchaseClick)
        disposer += view.certificateClicks().subscribe { certificate -> routerProxy.execute { showCertificateDetails(certificate) } }
        showPeriod(hostViewModel.periodSubject.value ?: DatePickerParams())
        // If data was loaded before, the list is re-rendered from fields; otherwise only the
        // progress state is restored.
        if (isLoaded) showList() else view.showListLoadingProgress(isLoading)
    }

    override fun detachView() {
        subscriptionManager.deactivate()
        view = null
    }

    override fun onDestroy() {
        subscriptionManager.dispose()
        // Also disposes listDisposable, added in init, which cancels a load still in flight.
        disposer.dispose()
        routerProxy.onDestroy()
    }

    override fun onSearchQueryChanged(query: String) {
        // Blank text, such as spaces only, becomes null and clears the search; every change
        // reloads.
        filter.setSearchQuery(query.takeIf { it.isNotBlank() })
        loadList()
    }

    override fun onSearchClick() {
        val view = view ?: return
        if (view.isSearchPanelVisible()) {
            view.hideSearchPanel()
            onSearchQueryChanged("")
        } else {
            view.showSearchPanel()
        }
    }

    override fun getStubContent(@StringRes errorMessageRes: Int, @StringRes errorDetailsRes: Int): StubViewContent =
        ResourceImageStubContent(ru.obnera.design.R.drawable.obnera_design_purchase_ic_empty_icon, errorMessageRes, errorDetailsRes)

    override fun isPurchaseLoadingInProgress(): Boolean = isLoading

    override fun onAddReceiptClick() {
        if (options.withScanButton) routerProxy.execute { showCodeReader() }
    }

    override fun onStatsClick() = toStats()

    /**
     * The header index here, and the item and index in the next method, are ignored; all three
     * stats entries go through toStats.
     */
    override fun onHeaderToStatsClick(headerItemIndex: Int) = toStats()

    override fun onHeaderItemToStatsClick(item: BaseItem<Date>, index: Int) = toStats()

    override fun onDatePickerClick() {
        view?.showDatePickerDialog(hostViewModel.periodSubject.value ?: DatePickerParams())
    }

    override fun onClearPeriodClick() = hostViewModel.periodSubject.onNext(DatePickerParams())

    override fun toCameraSettings() = routerProxy.execute { showCameraSettings() }

    override fun onSwipeRemoveClicked(purchase: Purchase) {
        // The swipe panel closes before the delete result arrives. A false result or an error
        // shows the alert, and success changes nothing locally.
        view?.clearSwipePanel(purchase.uuid)
        disposer += interactor.commandWrapper.delete(purchase.uuid).subscribe({ removed ->
            if (!removed) view?.showOnRemovePurchaseErrorAlert()
        }, { view?.showOnRemovePurchaseErrorAlert() })
    }

    private fun toStats() {
        if (options.withPurchaseStats) {
            // The period is read at click time, so stats open for the period currently shown.
            val period = hostViewModel.periodSubject.value ?: DatePickerParams()
            routerProxy.execute { showPurchaseStats(period) }
        }
    }

    private fun onPurchaseClick(purchase: Purchase) {
        view?.onNextScreen()
        routerProxy.execute { showPurchaseDetails(purchase) }
    }

    /** Новый период [period]: шапка показывает его, список загружается заново. */
    private fun onPeriodChanged(period: DatePickerParams) {
        filter.dateFrom = period.startDate
        // dateTo is set one day after endDate; for example, an end of 31 Jan 00:00 gives 1 Feb
        // 00:00, so the filter reaches through the 24 hours after endDate. A null end leaves
        // dateTo null.
        filter.dateTo = period.endDate?.let { Date(it.time + DAY_MS) }
        showPeriod(period)
        loadList()
    }

    private fun showPeriod(period: DatePickerParams) {
        val view = view ?: return
        val start = period.startDate
        if (start == null) {
            view.clearToolbarTimeTablePeriod()
            view.setToolbarPeriodAndArrowVisible(false)
        } else {
            // A missing end falls back to start. periodTitle gives a single month whenever both
            // dates share the same month text, for example 5 and 20 Jan.
            view.updateToolbarTimeTablePeriod(periodTitle(start, period.endDate ?: start))
            view.setPeriodYearTextInToolbar(Calendar.getInstance().apply { time = start }.get(Calendar.YEAR))
            view.setToolbarPeriodAndArrowVisible(true)
        }
    }

    /** Месяц ("январь 2024"), если период - ровно месяц, иначе даты начала и конца. */
    private fun periodTitle(start: Date, end: Date): String =
        if (start.getMonthDate() == end.getMonthDate()) start.getMonthDate()
        else resourceProvider.getString(R.string.purchase_period, start.getMonthDate(), end.getMonthDate())

    private fun loadList() {
        isLoading = true
        view?.showListLoadingProgress(true)
        listDisposable.set(interactor.commandWrapper.loadList(filter.build())
            .subscribe({ result ->
                isLoading = false
                isLoaded = true
                // Items whose data is not a Purchase are dropped.
                purchases = result.dataList.mapNotNull { it.data as? Purchase }
                showList()
            }, { error ->
                Timber.w(error)
                isLoading = false
                view?.showListLoadingProgress(false)
                val message = if (networkUtils.isConnected) R.string.purchase_load_error else R.string.purchase_no_network
                // The stub replaces the list only when nothing has loaded; otherwise earlier
                // purchases stay on screen.
                if (purchases.isEmpty()) view?.showStubViewContent(getStubContent(message, 0))
            }))
    }

    /** Строка сертификатов, затем покупки по месяцам, каждый месяц под своей шапкой. */
    private fun showList() {
        val view = view ?: return
        // Also called from the certificates stream, so progress is re-synced with a load that may
        // still be running.
        view.showListLoadingProgress(isLoading)
        val items = ArrayList<BaseItem<Any>>()
        if (certificates.isNotEmpty()) items += BaseItem(R.id.purchase_certificates_id, data = certificates)
        // groupBy keeps the order in which months first appear and each month's purchase order.
        // For example, dates 3 Mar, 28 Feb and 1 Mar give a Mar header with two rows, then a Feb
        // header with one.
        purchases.groupBy { monthStart(it.date) }.forEach { (month, monthPurchases) ->
            items += BaseItem(PurchaseDomainR.id.purchase_header_id, data = month)
            monthPurchases.forEach { items += BaseItem(PurchaseDomainR.id.purchase_id, data = it) }
        }
        view.updateDataList(items)
        // The empty stub appears only after a successful load with no purchases, never before the
        // first load.
        view.showStubViewContent(
            if (isLoaded && purchases.isEmpty()) getStubContent(R.string.purchase_empty_title, R.string.purchase_empty_description) else null
        )
    }

    /**
     * Truncates to the first of the month at midnight in the default time zone; for example, 17
     * Mar 14:05 and 2 Mar 09:00 both map to 1 Mar 00:00.
     */
    private fun monthStart(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    private companion object {
        const val CLICKS_THROTTLE_MS = 400L
        const val DAY_MS = 24 * 60 * 60 * 1000L
    }
}
