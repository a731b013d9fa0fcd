/*
 * Drives the purchase list screen: it fills the purchase and certificate filters from the screen
 * parameters, starts loading, and keeps a certificates row at the top of the list. Add-receipt
 * results come from the interactor's command wrapper after a delay. Failures show an informer,
 * except a duplicate receipt, which scrolls to the existing purchase and tries to open it;
 * successes show a message with the receipt date. Item and certificate clicks from the view are
 * throttled and routed to detail screens. Every subscription goes into the shared disposer, which
 * onDestroy disposes.
 */
package ru.gardetra.brands.purchase.presentation.presenter

import android.annotation.SuppressLint
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.evlaria.clients.common.generated.AddReceiptException
import ru.evlaria.clients.common.generated.AddReceiptExceptionStatusCode
import ru.evlaria.clients.common.generated.PurchaseListFilter
import ru.obnera.domain.obnera_domain_certificate.command.CertificateListFilter
import ru.obnera.domain.obnera_domain_purchase.command.PurchaseSimpleListFilter
import ru.obnera.models.model.Purchase
import ru.obnera.models.model.ReceiptStatus
import ru.obnera.models.model.certificate.Certificate
import ru.obnera.pagination.SabyClientsPaginationPresenter2
import ru.gardetra.brands.declaration.purchase_list.PurchaseListParams
import ru.gardetra.brands.purchase.R
import ru.gardetra.brands.purchase.contract.internal.PurchaseListInteractor
import ru.gardetra.brands.purchase.contract.internal.PurchaseListRouter
import ru.gardetra.brands.purchase.contract.internal.PurchaseViewContract
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.ArrayListExt
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common.util.UUIDUtils
import ru.gardetra.sbis.common.util.date.DateFormatTemplate
import ru.gardetra.sbis.common.util.subscribeThrottleClick
import ru.gardetra.sbis.design.stubview.ResourceImageStubContent
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import ru.gardetra.sbis.viper.informer.InformerData
import ru.gardetra.sbis.viper.informer.InformerType
import ru.gardetra.showcase.appcommon.helper.purchaseperiod.format
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Presenter для экрана "Мои покупки".
 *
 * @param params параметры для экрана списка покупок.
 * @param interactor интерактор для предоставления данных к экрану списка покупок.
 * @param routerProxy [PurchaseListRouter] роутер экрана списка покупок.
 * @param resourceProvider провайдер ресурсов Android.
 * @param filter фильтр списка покупок.
 * @param certificateListFilter фильтр списка сертификатов.
 */
internal class PurchaseListPresenter(
        params: PurchaseListParams,
        private val interactor: PurchaseListInteractor,
        override val routerProxy: RouterProxy<PurchaseListRouter>,
        private val resourceProvider: ResourceProvider,
        filter: PurchaseSimpleListFilter,
        private val certificateListFilter: CertificateListFilter
) : SabyClientsPaginationPresenter2<BaseItem<Any>, PurchaseViewContract.View, PurchaseSimpleListFilter, PurchaseListFilter, PurchaseListInteractor>
    (filter, interactor), PurchaseViewContract.Presenter {

    /**
     * Минимальное изменение позиции скролла, при котором происходит очистка
     * свайп меню на списке покупок.
     */
    private val minOnScrollDistanceForClearSwipe = 20

    /**
     * Сертификаты для отображения над списком покупок.
     */
    private var certificatesItem: BaseItem<List<Certificate>> =
        BaseItem(R.id.purchase_certificates_id, data = emptyList())

    init {
        filter.sppUuid = params.sppUuid
        // A parent company id of zero or below counts as absent: 0 or -5 become null, while 12
        // stays 12.
        filter.parentCompanyId = params.parentCompanyId?.let { if (it > 0) it else null }
        val inn = params.companyInn
        // An empty INN and a client id of -1 both mean no constraint, so the certificate filter
        // gets null for them.
        certificateListFilter.companyInn = if (inn.isNotEmpty()) inn else null
        val cid = params.clientId
        certificateListFilter.clientId = if (cid != -1) cid else null
        certificateListFilter.salePoint = params.salePointId

        // The certificate filter must be filled before initCertificateList, which passes it to the
        // interactor.
        initLoading()
        initCertificateList()

        // Failure and success results are delayed by ANIM_DELAY (650 ms) and moved to the main
        // thread before they reach the view.
        disposer.plusAssign(interactor.commandWrapper.failureAddReceiptObserver
            .delay(ANIM_DELAY, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onFailureAddReceipt)
        )

        disposer.plusAssign(interactor.commandWrapper.successAddReceiptObserver
            .delay(ANIM_DELAY, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The success payload is treated as scanned QR text. Its date goes into the
                // message, or an empty string does if parsing fails.
                val message = resourceProvider.getString(
                    ru.obnera.design.R.string.obnera_design_code_reader_success_message,
                    parseReceiptDate(it)
                )

                showInformer(InformerData(InformerType.SUCCESS, message))
            }
        )
    }

    /**
     * Инициализация списка сертификатов для дальнейшего отображения в списке.
     */
    private fun initCertificateList() = disposer.plusAssign(
        interactor.getCertificatesItem(certificateListFilter)
            .subscribe {
                // Stores the latest certificates and runs prepareList on a copy of the current
                // content. This inserts, replaces or removes the top row without reloading pages.
                certificatesItem = it
                view?.updateDataList(ArrayList(prepareList(ArrayListExt.asArrayList(content))))
            }
    )

    override fun attachView(view: PurchaseViewContract.View) {
        super.attachView(view)
        // Taps within CLICKS_THROTTLE (400 ms) of the first one are dropped. The Boolean from
        // onItemClick is ignored here.
        disposer.plusAssign(
            view.clicks()
                .throttleFirst(CLICKS_THROTTLE, TimeUnit.MILLISECONDS)
                .subscribe { onItemClick(it) }
        )
        // Certificate clicks are throttled by subscribeThrottleClick before navigation.
        disposer.plusAssign(view.certificateClicks().subscribeThrottleClick { onCertificateClick(it) })
    }

    /**
     * The same empty-list stub is returned whatever errorMessageRes is passed.
     */
    override fun getStubContent(errorMessageRes: Int): StubViewContent {
        return ResourceImageStubContent(
            ru.obnera.design.R.drawable.obnera_design_purchase_ic_empty_icon,
            resourceProvider.getString(R.string.purchase_empty_stub_view_title),
            resourceProvider.getString(R.string.purchase_empty_stub_view_description)
        )
    }

    private fun onCertificateClick(certificate: Certificate) {
        // Uses executeWithoutThrottle, because the clicks were already throttled in attachView.
        routerProxy.executeWithoutThrottle { it.showCertificateDetails(certificate) }
    }

    override fun onDestroy() {
        // The router proxy and all subscriptions are released before the base class cleanup.
        routerProxy.onDestroy()
        disposer.dispose()
        super.onDestroy()
    }

    /**
     * Обработка ошибки добавления чека.
     *
     * @param ex исключение ошибки добавления.
     */
    private fun onFailureAddReceipt(ex: Exception) {
        // Only AddReceiptException reaches the user; any other exception is just logged.
        if (ex is AddReceiptException) {
            val purchaseId = ex.purchaseCombinedId
            // A duplicate with a known combined id first scrolls to that purchase if it is already
            // loaded. It then refreshes the purchase and tries to open it without the status
            // informer.
            if (ex.errorStatus == AddReceiptExceptionStatusCode.RECEIPT_DUPLICATE && purchaseId != null) {
                scrollToPurchase(purchaseId)
                disposer.plusAssign(interactor.commandWrapper.getPurchaseWithDetailsRefresh(purchaseId).subscribe {
                    // If the refresh gives NIL_UUID, or the purchase can't be opened because it is
                    // pending or not found, the server's error message is shown instead.
                    if (it.uuid == UUIDUtils.NIL_UUID || !onItemClick(it, false)) {
                        showInformer(InformerData(InformerType.ACCENT, ex.errorUserMessage))
                    }
                })
            } else {
                showInformer(InformerData(InformerType.ACCENT, ex.errorUserMessage))
            }
        } else {
            Timber.e(ex)
        }
    }

    /**
     * Returns true once the details screen was requested. Returns false for PENDING or
     * NOT_RECEIVED_NOT_FOUND receipts and, when withErrorInformer is set, tells the user why.
     */
    private fun onItemClick(item: Purchase, withErrorInformer: Boolean = true): Boolean {
        return if (item.receiptStatus != ReceiptStatus.PENDING && item.receiptStatus != ReceiptStatus.NOT_RECEIVED_NOT_FOUND) {
            toPurchaseDetails(item)
            true
        } else {
            if (withErrorInformer) {
                // PENDING gets the pending text; the only other status that reaches this branch is
                // NOT_RECEIVED_NOT_FOUND.
                val message = resourceProvider.getString(
                    when (item.receiptStatus) {
                        ReceiptStatus.PENDING -> R.string.purchase_receipt_pending_info
                        else -> R.string.purchase_receipt_not_found_info
                    }
                )
                showInformer(InformerData(InformerType.ACCENT, message))
            }
            false
        }
    }

    /**
     * Парсит дату покупки в строке из блока qr-кода.
     *
     * @return Дата покупки в формате [DateFormatTemplate.DATE_SPLIT_BY_POINTS_WITH_SHORT_YEAR]
     * или пустая строка, если дату разобрать не удалось.
     */
    @SuppressLint("SimpleDateFormat")
    private fun parseReceiptDate(string: String): String {
        val date: Date? = try {
            // Removes the first "t=" and cuts everything after the first "T", so
            // "t=YYYYMMDDThhmm&s=1" becomes "YYYYMMDDT". Without a "T" the string is left as it
            // is.
            val dateString = string.replaceFirst(PARSE_START_DATE_SYMBOLS_BARCODE, "")
                .replaceAfter(PARSE_AFTER_DATE_SYMBOLS_BARCODE, "")
            // parse reads from the start and ignores leftover text, so the trailing "T" is
            // harmless. Text that doesn't begin with a date in this pattern throws and is caught
            // below.
            SimpleDateFormat(PARSE_DATE_BARCODE).parse(dateString)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        // A failed parse yields an empty string, so the success message still shows, just without
        // a date.
        return date?.format(DateFormatTemplate.DATE_SPLIT_BY_POINTS_WITH_SHORT_YEAR) ?: ""
    }

    /**
     * Скролл к необходимой покупке в списке покупок.
     *
     * @param combinedId id покупки.
     */
    private fun scrollToPurchase(combinedId: String) {
        // Only purchases already in content can be found. If none matches, indexOfFirst gives -1
        // and no scroll happens.
        content.indexOfFirst { (it.data as? Purchase)?.combinedId == combinedId }
            .takeIf { it >= 0 }
            ?.let { view?.scrollTo(it) }
    }

    override fun onScroll(dy: Int, lastVisibleItemPosition: Int, computeVerticalScrollOffset: Int) {
        super.onScroll(dy, lastVisibleItemPosition, computeVerticalScrollOffset)
        // A vertical step larger than 20 in either direction closes all open swipe panels; smaller
        // jitters leave them open.
        if (abs(dy) > minOnScrollDistanceForClearSwipe) {
            view?.hideAllSwipedPanels()
        }
    }

    override fun onSwipeRemoveClicked(item: Purchase, index: Int) {
        // The panel closes before the delete request. A false result shows an error alert, and a
        // true result changes nothing here.
        view?.clearSwipePanel(item.uuid)

        disposer.plusAssign(
            interactor.commandWrapper.delete(item.uuid).subscribe {
                if (!it) {
                    view?.showOnRemovePurchaseErrorAlert()
                }
            }
        )
    }

    /**
     * Keeps at most one certificates row, always at index 0. If the first item is that row, it is
     * replaced by the latest certificates, or removed when there are none. If there is no such row
     * and certificates exist, one is inserted at 0. The list is changed in place and returned.
     */
    override fun prepareList(updatedDataList: ArrayList<BaseItem<Any>>): ArrayList<BaseItem<Any>> {
        if (updatedDataList.firstOrNull()?.type == R.id.purchase_certificates_id) {
            if (certificatesItem.data.isNotEmpty()) {
                updatedDataList[0] = certificatesItem as BaseItem<Any>
            } else {
                updatedDataList.removeAt(0)
            }
        } else if (certificatesItem.data.isNotEmpty()) {
            updatedDataList.add(0, certificatesItem as BaseItem<Any>)
        }
        return updatedDataList
    }

    private fun showInformer(data: InformerData) {
        view?.showInformer(data)
    }

    /**
     * Goes through routerProxy.execute, while certificate navigation uses executeWithoutThrottle.
     */
    private fun toNextScreen(action: (PurchaseListRouter) -> Unit) = routerProxy.execute { action(it) }

    private fun toPurchaseDetails(item: Purchase) = toNextScreen { it.showPurchaseDetails(item) }

    companion object {
        /**
         * Задержка для анимации
         */
        private const val ANIM_DELAY = 650L

        /**
         * Throttle для кликов.
         */
        private const val CLICKS_THROTTLE = 400L

        /**
         * Символы, которые нужно удалить из строки.
         */
        private const val PARSE_START_DATE_SYMBOLS_BARCODE = "t="

        /**
         * Символы, по которым обрезается строка.
         */
        private const val PARSE_AFTER_DATE_SYMBOLS_BARCODE = "T"

        /**
         * Шаблон даты в строке qr-кода.
         */
        private const val PARSE_DATE_BARCODE = "yyyyMMdd"
    }
}
