/*
 * Drives the purchase details screen from one loaded PurchaseDetails kept in details. load fetches
 * it one request at a time, render pushes toolbar, list, buttons and tip or review state to the
 * view, and a second request for the company's certificates and advertising later re-sends the
 * list with those blocks appended. Results that change the order, a created review or a return
 * from payment, go through reload, which clears details so load starts again. Screen navigation
 * goes through routerProxy, and every subscription is held by disposer, loading or companyBlocks
 * and disposed in onDestroy.
 */
package ru.gardetra.sbis.showcase.purchasedetails.presentation.presenter

import android.os.Bundle
import android.view.Gravity
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import java.math.BigDecimal
import java.util.Date
import java.util.UUID
import ru.evlaria.user_payment.decl.PaymentDelegate
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.reviews.generated.ReviewController
import ru.obnera.declaration.feature.review_creator.ui.AddReviewContentCreatorProvider
import ru.obnera.declaration.feature.review_creator.ui.TipsReviewParams
import ru.evlaria.user_payment.model.SberPayParameters
import ru.gardetra.sbis.showcase.purchasedetails.presentation.view.PurchaseDetailsFragment
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.design.buttons.base.models.style.primaryButtonStyle
import ru.gardetra.sbis.design.buttons.base.models.title.SbisButtonTitle
import ru.gardetra.sbis.design.buttons.button.models.SbisButtonModel
import ru.gardetra.sbis.mvp.presenter.AbstractBasePresenter
import ru.gardetra.sbis.showcase.purchasedetails.R
import ru.gardetra.sbis.showcase.purchasedetails.contract.internal.PurchaseDetailsRouter
import ru.gardetra.sbis.showcase.purchasedetails.contract.internal.PurchaseDetailsViewContract
import ru.gardetra.sbis.showcase.purchasedetails.contract.internal.PurchaseDetailsViewContract.PurchaseButtonModel
import ru.gardetra.sbis.showcase.purchasedetails.di.DomainCommandProvider
import ru.gardetra.sbis.showcase.purchasedetails.domain.model.PurchaseButtonType
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import ru.gardetra.sbis.viper.informer.InformerData
import ru.gardetra.sbis.viper.informer.InformerType
import ru.obnera.design.view.tips_review.WorkerData
import ru.obnera.models.model.Image
import ru.obnera.models.model.OrderFlowParams
import ru.obnera.models.model.OrderFlowType
import ru.obnera.models.model.ReceiptStatus
import ru.obnera.models.model.SumVariant
import ru.obnera.models.model.advertising.Advertising
import ru.obnera.models.model.certificate.CertificateNomenclature
import ru.obnera.models.model.certificate.isAbonementType
import ru.obnera.models.model.purchase.PurchaseDetails
import ru.obnera.models.model.purchase.PurchaseDetailsParamBy
import ru.gardetra.showcase.appcommon.R as AppR
import timber.log.Timber
import ru.evlaria.user_payment.utils.R as PaymentR
import ru.evlaria.user_payment.web.R as WebR

/**
 * Презентер деталей покупки [paramBy]: загружает покупку и показывает её состав, статус, кнопки
 * повтора, отмены и оплаты, чаевые и отзыв; после изменения покупки показывает её заново. Под покупкой -
 * сертификаты и реклама её компании: сертификат из [certificateClicks] открывает его покупку,
 * объявление из [advertisingClicks] - его страницу.
 */
class PurchaseDetailsPresenter internal constructor(
    private val paramBy: PurchaseDetailsParamBy,
    private val domain: DomainCommandProvider,
    private val resourceProvider: ResourceProvider,
    private val routerProxy: RouterProxy<PurchaseDetailsRouter>,
    certificateClicks: Observable<CertificateNomenclature>,
    advertisingClicks: Observable<Advertising>
) : AbstractBasePresenter<PurchaseDetailsViewContract.View, Any>(null),
    PurchaseDetailsViewContract.Presenter,
    PaymentDelegate {

    /** Событие календаря: визит [title] по адресу [address] с [startTime], позиции [nomenclature]. */
    data class CalendarEvent(val title: String?, val address: String?, val startTime: Date?, val nomenclature: String?)

    /**
     * Holds the click subscriptions and one-off action requests; disposed only in onDestroy, after
     * which their callbacks no longer run.
     */
    private val disposer = CompositeDisposable()
    /**
     * null means not loaded yet or cleared by reload; attachView, isDraftPurchase and every action
     * handler check it.
     */
    private var details: PurchaseDetails? = null
    /**
     * Guards load against overlapping requests; cleared on error and by reload but not on success,
     * so after a successful load a plain load call does nothing.
     */
    private var isLoading = false
    /**
     * Set on return from the payment page so the next successful load checks whether the order is
     * still unpaid.
     */
    private var isPaymentPending = false
    /**
     * Setting a new request disposes the previous one, so only the latest load can deliver its
     * result.
     */
    private val loading = SerialDisposable()
    /**
     * Same rule for the company blocks: a newer company request cancels the older one.
     */
    private val companyBlocks = SerialDisposable()
    /**
     * Kept outside details, so they survive reload and render shows the old blocks until the new
     * pair arrives.
     */
    private var certificates: List<CertificateNomenclature> = emptyList()
    private var advertising: List<Advertising> = emptyList()

    init {
        // Subscribed at construction, before any view attaches, and kept for the presenter's whole
        // life.
        disposer += certificateClicks.subscribe(::onCertificateClick)
        disposer += advertisingClicks.subscribe { advertising -> routerProxy.execute { openAdvertisingDetails(advertising) } }
    }

    override fun attachView(view: PurchaseDetailsViewContract.View) {
        super.attachView(view)
        // On reattach with data already loaded it only re-renders; otherwise it starts load, which
        // returns at once if a request is already running.
        details?.let(::render) ?: load()
    }

    override fun onDestroy() {
        // Disposing all three holders before routerProxy.onDestroy stops callbacks that would
        // otherwise call routerProxy.execute afterwards.
        disposer.dispose()
        loading.dispose()
        companyBlocks.dispose()
        routerProxy.onDestroy()
        super.onDestroy()
    }

    override fun getRouterProxy(): RouterProxy<PurchaseDetailsRouter> = routerProxy

    override fun getPaymentDelegate(): PaymentDelegate = this

    override fun onButtonBackClick() = routerProxy.execute { close() }

    /** Переход к компании из шапки: карточки компании по покупке в приложении нет (бренд его выключает). */
    override fun onToolbarTitleClick() = Unit

    /** Карта показывает адрес доставки; другого действия у неё нет. */
    override fun onMapClick() = Unit

    override fun onAcceptCancelClick() {
        // Without a loaded purchase there is nothing to cancel and the click returns quietly.
        val combinedId = details?.purchase?.combinedId ?: return
        mView?.setCancelButtonInProgress(true)
        // Success only shows an informer; details are not reloaded, so the shown status stays as
        // it was until the next load.
        disposer += domain.purchase.currentOrderCommandProvider.get().cancelOrder(combinedId).subscribe(
            {
                mView?.setCancelButtonInProgress(false)
                mView?.showInformer(InformerData(InformerType.SUCCESS, resourceProvider.getString(R.string.purchase_details_cancel_order_success)))
            },
            {
                mView?.setCancelButtonInProgress(false)
                mView?.showCancelError()
            }
        )
    }

    override fun onCalendarClick() {
        val details = details ?: return
        // Only beauty service bookings get the master title; every other flow, null included, uses
        // the table title.
        val title = if (details.flowType == OrderFlowType.BEAUTY_SERVICE_BOOKING) {
            R.string.purchase_details_calendar_beauty_master_booking
        } else {
            R.string.purchase_details_calendar_table_booking
        }
        // Example: items named Tea and Cake give nomenclature "Tea, Cake"; with no items
        // joinToString yields an empty string, which takeIf turns into null. The address falls
        // back to the company address when the order has none.
        mView?.onCalendarClick(
            CalendarEvent(
                title = resourceProvider.getString(title, details.companyName),
                address = details.address ?: details.companyAddress,
                startTime = details.startTime,
                nomenclature = details.items.joinToString { it.name }.takeIf { it.isNotEmpty() }
            )
        )
    }

    /** Панели быстрого входа в приложении нет; экран входа открывается с главного экрана. */
    override fun requestAuthorizationPanel(resultKey: String) = Unit

    /** Черновик - заказ, который ещё не загружен. */
    override fun isDraftPurchase(): Boolean = details == null

    /**
     * The chosen tip goes to the review screen with rating 0; a null variant sends no tip.
     */
    override fun onTipsSumClick(variant: SumVariant?) = openAddReview(0, variant?.sum)

    override fun onAddReviewClick(rating: Int?) = openAddReview(rating ?: 0, null)

    private fun openAddReview(rating: Int, tip: BigDecimal?) {
        // With no details loaded worker is null and the review screen still opens.
        val worker = details?.worker
        // The review screen's answer comes back through onFragmentResult under
        // TIPS_REVIEW_RESULT_KEY.
        routerProxy.execute { openAddReview(TipsReviewParams(worker, rating, tip), PurchaseDetailsFragment.TIPS_REVIEW_RESULT_KEY) }
    }

    /** Возврат со страницы оплаты: итог оплаты - у заказа, он читается заново. */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Any other request key is ignored.
        when (requestKey) {
            PurchaseDetailsFragment.PAYMENT_RESULT_KEY -> {
                // Set before reload so the success branch of load calls onPaymentReturn with the
                // fresh order.
                isPaymentPending = true
                reload()
            }
            PurchaseDetailsFragment.TIPS_REVIEW_RESULT_KEY -> createReview(result)
        }
    }

    /** Отзыв из окна отзыва [result]: отказ ядра показывается ошибкой по её причине. */
    private fun createReview(result: Bundle) {
        // Nothing is sent if no purchase is loaded, for example while reload has details cleared.
        val combinedId = details?.purchase?.combinedId ?: return
        // The tip string is parsed with toBigDecimal, so a non-numeric value throws here before
        // any request; a missing text becomes an empty string and a missing rating reads as 0 from
        // getInt. On success the order is reloaded.
        disposer += domain.reviews.reviewCommandProvider.get().wrapper.createPurchaseReview(
            combinedId,
            result.getInt(AddReviewContentCreatorProvider.RATING),
            result.getString(AddReviewContentCreatorProvider.TEXT).orEmpty(),
            result.getString(AddReviewContentCreatorProvider.TIP)?.toBigDecimal()
        ).subscribe(::reload) { error ->
            mView?.showCreateReviewError(
                if ((error as? SbisException)?.errorCode == ReviewController.REVIEW_EXIST) {
                    // Only an SbisException with the REVIEW_EXIST code picks the already-exists
                    // text; every other error, of any class, shows the generic one.
                    R.string.purchase_details_create_review_error_review_exist
                } else {
                    R.string.purchase_details_create_review_error_cannot_add_review
                }
            )
        }
    }

    private fun reload() {
        // Clearing details and isLoading makes load run even though an earlier success left
        // isLoading true; loading.set then drops any request still in flight.
        details = null
        isLoading = false
        load()
    }

    /**
     * Also the PaymentDelegate callback: it ends the pay button's progress and passes the message
     * together with a generic fallback text.
     */
    override fun onPaymentFailed(message: String) {
        mView?.setPayForOrderButtonInProgress(false)
        mView?.showPaymentError(message, resourceProvider.getString(R.string.purchase_details_unknown_error))
    }

    private fun load() {
        // A second call while a request is pending, or after a success, returns here.
        if (isLoading) return
        isLoading = true
        // loading.set disposes any earlier request, so a late response from it cannot overwrite
        // details.
        loading.set(domain.purchase.orderCommandProvider.get().getPurchaseDetails(paramBy).subscribe(
            { loaded ->
                details = loaded
                render(loaded)
                // Company blocks are requested only when the purchase has a company; the list is
                // re-sent when they arrive.
                loaded.companyUuid?.let(::loadCompanyBlocks)
                // Runs after render, so the button state and any payment error appear over the
                // fresh screen.
                if (isPaymentPending) onPaymentReturn(loaded)
            },
            {
                // Failure clears the guard so a later load can retry, then closes the screen
                // through the router.
                isLoading = false
                mView?.hideLoadingProgress()
                mView?.updateEmptyView(resourceProvider.getString(R.string.purchase_details_open_error))
                mView?.showInformer(InformerData(InformerType.FAILURE, resourceProvider.getString(R.string.purchase_details_open_error)))
                routerProxy.execute { close() }
            }
        ))
    }

    /** Сертификаты и реклама компании [companyUuid]: пришли - список покупки показывается с ними. */
    private fun loadCompanyBlocks(companyUuid: UUID) {
        // zip waits for both requests; if either fails the pair is only logged, and the previous
        // certificates and advertising stay.
        companyBlocks.set(Single.zip(
            domain.certificate.certificateCommandProvider.get().wrapper.getNomenclatures(companyUuid),
            domain.advertising.advertisingCommandProvider.get().getCompanyAdvertising(companyUuid)
        ) { certificates, advertising -> certificates to advertising }.subscribe({ (certificates, advertising) ->
            this.certificates = certificates
            this.advertising = advertising
            // Only the list is re-sent; while reload has details cleared the blocks are just
            // stored and the next render shows them.
            details?.let { mView?.displayData(content(it)) }
        }, Timber::e))
    }

    /** Покупка сертификата [certificate] в оформлении заказа его компании. */
    private fun onCertificateClick(certificate: CertificateNomenclature) {
        // Abonement certificates open the abonement purchase flow, others the certificate purchase
        // flow, in the certificate's own company.
        val flowType = if (certificate.isAbonementType()) OrderFlowType.ABONNEMENT_PURCHASING else OrderFlowType.CERTIFICATE_PURCHASING
        routerProxy.execute {
            openOrderFlow(OrderFlowParams(certificate.companyUuid, flowType, certificateUseType = certificate.useType, certificateNomenclature = certificate))
        }
    }

    private fun render(details: PurchaseDetails) {
        // With no view attached nothing is drawn; attachView renders later from details.
        val view = mView ?: return
        // The calendar action is offered only for active orders whose flow is in BOOKING_FLOWS; a
        // null flowType never matches.
        view.showToolbar(
            details.companyName,
            details.companyAddress,
            Image("", ""),
            null,
            canCreateCalendarEvent = details.isActive && details.flowType in BOOKING_FLOWS,
            isNotEmptyBanner = false
        )
        view.setBackButtonVisible(true)
        view.displayData(details.purchase)
        view.displayData(content(details))
        // Inactive orders pass 0 instead of the delivery time.
        view.setDeliveryTime(if (details.isActive) details.deliveryTime else 0)
        // The map is shown only for active orders that have a delivery address.
        view.setMapVisible(details.isActive && details.address != null)
        view.showButtons(buttons(details))
        view.setTipsReviewButtonState(tipsReviewState(details))
        view.hideLoadingProgress()
    }

    private fun content(details: PurchaseDetails): List<BaseItem<Any>> = buildList {
        // An empty status string is replaced by a receipt text chosen by receiptStatus: RECEIVED
        // gives the received text, any other value the pending one.
        val status = details.status.ifEmpty {
            resourceProvider.getString(if (details.purchase.receiptStatus == ReceiptStatus.RECEIVED) AppR.string.showcase_purchase_details_receipt_received else AppR.string.showcase_purchase_details_receipt_pending)
        }
        add(BaseItem(R.id.purchase_details_header_id, data = status))
        // Example: 2 items at price 150 give a line sum of 300 from price times count, printed
        // with toPlainString so no exponent appears.
        details.items.forEach { item ->
            add(BaseItem(R.id.purchase_details_nomenclature_id, data = resourceProvider.getString(AppR.string.showcase_purchase_details_item, item.name, item.count, (item.price * item.count.toBigDecimal()).toPlainString())))
        }
        add(BaseItem(R.id.purchase_details_summary_id, data = resourceProvider.getString(AppR.string.showcase_purchase_details_total, details.purchase.sum.toPlainString())))
        // Optional rows are appended only when their value is non-null, so the order is header,
        // items, total, then whichever of the rest are present.
        details.address?.let { add(BaseItem(R.id.purchase_details_address_id, data = it)) }
        // Title and comment go on separate lines of one row, which the adapter draws as plain
        // text.
        details.comment?.let { add(BaseItem(R.id.purchase_details_comment_id, data = resourceProvider.getString(R.string.purchase_details_comment_title) + "\n" + it)) }
        details.course?.let { add(BaseItem(R.id.purchase_details_course_tickets_id, data = it.tickets)) }
        // Only the first receipt is shown, and only when it has a register number; its fiscal sign
        // is paired with it even if empty.
        details.purchase.receipts.firstOrNull()?.takeIf { it.kkmRegNumber.isNotEmpty() }?.let { receipt ->
            add(BaseItem(R.id.purchase_details_characteristics_id, data = listOf(
                resourceProvider.getString(R.string.purchase_details_receipt_mapper_kkmRegNumber) to receipt.kkmRegNumber,
                resourceProvider.getString(R.string.purchase_details_receipt_mapper_fiscalSign) to receipt.fiscalSign
            )))
        }
        // These come from the company request, not from details, so both are empty until that
        // request succeeds.
        if (certificates.isNotEmpty()) add(BaseItem(R.id.purchase_details_certificates_id, data = certificates))
        if (advertising.isNotEmpty()) add(BaseItem(R.id.purchase_details_advertising_id, data = advertising))
    }

    /**
     * Every button type is a key and a null value marks a hidden button, so the view gets all five
     * types each time. Repeat needs a finished order with flow and company, cancel an active
     * order, pay an active order with toPay above zero, the course buttons a course.
     */
    private fun buttons(details: PurchaseDetails): Map<PurchaseButtonType, PurchaseButtonModel?> = mapOf(
        PurchaseButtonType.REPEAT to button(resourceProvider.getString(R.string.purchase_details_repeat_order), ::onRepeatClick)
            .takeIf { details.flowType != null && details.companyUuid != null && !details.isActive },
        PurchaseButtonType.CANCEL to button(resourceProvider.getString(R.string.purchase_details_cancel_order)) { mView?.showRequestCancel() }
            .takeIf { details.isActive },
        PurchaseButtonType.PAY_FOR_ORDER to button(resourceProvider.getString(AppR.string.showcase_purchase_details_pay, details.toPay.toPlainString()), ::onPayClick)
            .takeIf { details.isActive && details.toPay > BigDecimal.ZERO },
        PurchaseButtonType.COURSE_DOWNLOAD to details.course?.let { course ->
            button(resourceProvider.getString(R.string.purchase_details_course_downloading_title)) {
                // Download first shows a start informer, then hands the course to the router as an
                // action object.
                mView?.showInformer(InformerData(InformerType.ACCENT, resourceProvider.getString(R.string.purchase_details_course_downloading_start_title)))
                routerProxy.execute(DownloadCourseTicketsAction(course))
            }
        },
        PurchaseButtonType.COURSE_SHARE to details.course?.let { course ->
            button(resourceProvider.getString(AppR.string.showcase_purchase_details_share)) { routerProxy.execute(ShareCourseAction(course)) }
        }
    )

    /**
     * All buttons share the primary style; only title and click handler differ.
     */
    private fun button(title: String, onClick: () -> Unit) =
        PurchaseButtonModel.SbisButton(SbisButtonModel(primaryButtonStyle, SbisButtonTitle(title), onClick = onClick))

    /**
     * Branches are checked in order. Example: an active order with a worker and tips still gets
     * None, since the first branch wins; a finished unreviewed order without tips but with a
     * received receipt gets the review button at the end edge.
     */
    private fun tipsReviewState(details: PurchaseDetails): PurchaseDetailsViewContract.TipsReviewButtonState = when {
        details.reviewed || details.isActive -> PurchaseDetailsViewContract.None
        details.worker != null && details.tips.isNotEmpty() ->
            PurchaseDetailsViewContract.TipsReviewPanel(WorkerData(details.worker), details.tips.map(::SumVariant))
        details.purchase.receiptStatus == ReceiptStatus.RECEIVED -> PurchaseDetailsViewContract.ReviewButton(Gravity.END)
        else -> PurchaseDetailsViewContract.None
    }

    private fun onRepeatClick() {
        // Repeat needs details, a company and a flow; if any is missing the click does nothing and
        // no progress is shown.
        val details = details ?: return
        val companyUuid = details.companyUuid ?: return
        val flowType = details.flowType ?: return
        mView?.setRepeatButtonInProgress(true)
        // On error the exception's own message is shown when present, otherwise the generic repeat
        // text.
        disposer += domain.purchase.orderCommandProvider.get().repeatOrder(details.purchase.combinedId).subscribe(
            { info ->
                mView?.removeRepeatButtonProgress()
                // An incomplete repeat still opens the order flow; it only shows an accent
                // informer first.
                if (info.incomplete) {
                    mView?.showInformer(InformerData(InformerType.ACCENT, resourceProvider.getString(R.string.purchase_details_repeat_full_order_error)))
                }
                // The order flow opens with the queue from the repeat response and is told the
                // cart already has items.
                routerProxy.execute { openOrderFlow(OrderFlowParams(companyUuid, flowType, queueId = info.queueId, isCartAlreadyHaveItems = true)) }
            },
            { mView?.showRepeatError(it.message ?: resourceProvider.getString(R.string.purchase_details_repeat_order_error)) }
        )
    }

    /**
     * Оплата: в приложении банка, если у заказа есть его ссылка и приложение установлено (иначе -
     * ошибка), или на странице оплаты.
     */
    private companion object {
        /** Заказы-визиты: их можно добавить в календарь. */
        val BOOKING_FLOWS = setOf(
            OrderFlowType.BEAUTY_SERVICE_BOOKING,
            OrderFlowType.RESTAURANT_TABLE_RESERVING,
            OrderFlowType.RESTAURANT_TABLE_RESERVING_WITHOUT_PRE_ORDER
        )
    }

    /**
     * Progress starts before the choice below; each branch either clears it or leaves it until
     * onPaymentReturn after the payment page comes back.
     */
    private fun onPayClick() {
        val details = details ?: return
        val view = mView ?: return
        view.setPayForOrderButtonInProgress(true)
        // A bank link becomes bank-app parameters; without one the payment page path is taken.
        val sberPay = details.sberPayLink?.let(::SberPayParameters)
        when {
            // The link is fetched for this purchase and opened with PAYMENT_RESULT_KEY, so the
            // return lands in onFragmentResult and triggers reload.
            sberPay == null -> disposer += domain.payment.paymentCommandProvider.get().getPaymentLink(details.purchase.combinedId).subscribe(
                { link -> routerProxy.execute { openPayment(link, PurchaseDetailsFragment.PAYMENT_RESULT_KEY) } },
                { onPaymentFailed(resourceProvider.getString(PaymentR.string.user_payment_utils_payment_settings_service_unavailable)) }
            )
            // The view reports whether the bank app is installed; only then is it opened, with the
            // progress cleared here since no result comes back to this presenter.
            view.isSberbankOnlineInstalled(sberPay) -> {
                view.setPayForOrderButtonInProgress(false)
                view.openSberbankOnline(sberPay)
            }
            else -> onPaymentFailed(resourceProvider.getString(WebR.string.user_payment_web_sber_pay_disabled))
        }
    }

    /** Заказ после возврата со страницы оплаты: не оплачен - ошибка оплаты. */
    private fun onPaymentReturn(details: PurchaseDetails) {
        // Cleared first so a later reload does not repeat this check.
        isPaymentPending = false
        mView?.setPayForOrderButtonInProgress(false)
        // An order still owing money after the payment page is reported as a payment error; toPay
        // of zero or less ends quietly.
        if (details.toPay > BigDecimal.ZERO) {
            onPaymentFailed(resourceProvider.getString(PaymentR.string.user_payment_utils_payment_settings_error))
        }
    }
}
