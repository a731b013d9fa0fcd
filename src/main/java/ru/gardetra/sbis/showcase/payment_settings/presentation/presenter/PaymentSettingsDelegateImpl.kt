/*
 * Runs the payment settings step of an order flow. It keeps its selections in the shared
 * OrderFlowHostViewModel and builds the screen's item list from them. attach() subscribes to the
 * adapter click streams, syncs cart, deposit and delivery price from the host, and can start a
 * chain that loads payment options and then card info for the chosen option. The proceed button
 * runs validation, then the prepayment check, then either the loyalty payment screen or direct
 * success. Results from opened screens come back through onFragmentResult. attach() must come
 * before any click handling; detach() clears subscriptions for reuse, while onDestroy() disposes
 * them for good.
 */
package ru.gardetra.sbis.showcase.payment_settings.presentation.presenter

import android.os.Build
import android.os.Bundle
import androidx.annotation.MainThread
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import ru.evlaria.clients.common.generated.DocumentType
import ru.evlaria.clients.common.generated.PrepaymentDataSign
import ru.evlaria.user_payment.model.PaymentOption
import ru.evlaria.user_payment.model.PaymentType
import ru.obnera.declaration.feature.loyalty_payment.ui.LoyaltyPaymentParams
import ru.obnera.declaration.feature.payment_settings.PaymentSettingsAdapterClicksWrapper
import ru.obnera.declaration.feature.payment_settings.PaymentSettingsDelegate
import ru.obnera.declaration.feature.payment_settings.PaymentSettingsInteractor
import ru.obnera.declaration.feature.payment_settings.PaymentSettingsPresenterCallback
import ru.obnera.declaration.feature.payment_settings.PaymentSettingsRouter
import ru.obnera.declaration.feature.payment_settings.PaymentsSettingsParams
import ru.obnera.models.PriceItemParams
import ru.obnera.models.analytics.ContentType
import ru.obnera.models.analytics.Event
import ru.obnera.models.model.DeliveryPrice
import ru.obnera.models.model.DeliveryType
import ru.obnera.models.model.OrderData
import ru.obnera.models.model.OrderDiscount
import ru.obnera.models.model.OrderDiscountType
import ru.obnera.models.model.OrderFlowType
import ru.obnera.models.model.metricaEventMap
import ru.obnera.models.model.payment_info.PaymentCardInfo
import ru.obnera.models.viewmodel.OrderFlowHostViewModel
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.common.data.mapper.base.toBaseItem
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common.util.asArrayList
import ru.gardetra.sbis.common.util.format
import ru.gardetra.sbis.common.util.formatFloor
import ru.gardetra.sbis.common.util.formatWithDotPriceIfHaveFraction
import ru.gardetra.sbis.common.util.subscribeThrottleClick
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.Cart
import ru.gardetra.sbis.design.additional_fields_views.models.AdditionalFieldsBackgroundType
import ru.gardetra.sbis.design.utils.extentions.isNotNil
import ru.gardetra.sbis.edo.additional_fields.decl.model.AdditionalItemsModels
import ru.gardetra.sbis.list.view.binding.BindingItem
import ru.gardetra.sbis.showcase.payment_settings.R
import ru.gardetra.sbis.showcase.payment_settings.presentation.adapter.holder.CommentItemParams
import ru.gardetra.sbis.showcase.payment_settings.presentation.certificate_gift_person.CertificateGiftPersonDateMapper
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import ru.gardetra.sbis.viper.informer.InformerData
import ru.gardetra.sbis.viper.informer.InformerType
import ru.gardetra.sbis.yandex_app_metrica.sendAnalyticsEvent
import timber.log.Timber
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import kotlin.math.abs
import ru.obnera.design.R as DesignR

/**
 * Works as the delegate behind a presenter: it calls back into presenter for errors and list
 * rebuilds, and navigates only through routerProxy.
 */
internal class PaymentSettingsDelegateImpl(
    private val params: PaymentsSettingsParams,
    private val presenter: PaymentSettingsPresenterCallback,
    private val hostViewModel: OrderFlowHostViewModel,
    private val clicksWrapper: PaymentSettingsAdapterClicksWrapper,
    private val interactor: PaymentSettingsInteractor,
    private val routerProxy: RouterProxy<PaymentSettingsRouter>,
    private val resourceProvider: ResourceProvider
) : PaymentSettingsDelegate {

    private val orderFlowType = params.orderFlowType

    /**
     * Holds every one-off subscription; detach() clears it so a later attach() can add to it
     * again, and onDestroy() disposes it permanently.
     */
    private val disposer = CompositeDisposable()
    /**
     * A SerialDisposable, so each new loadPaymentTypeList() call disposes the previous load chain
     * before the new one replaces it.
     */
    private val paymentOptionsDisposer = SerialDisposable()

    /**
     * Options after getGeneralPaymentOptions filtering; a size above one enables the payment
     * chooser and changes the variant row icon.
     */
    private var paymentOptions = ArrayList<PaymentOption>()

    private var deliveryPrice: DeliveryPrice? = null

    private var hasAdditionalInfo = false

    private var hasDeposit = false

    /**
     * Saved by onNavigationButtonClick so onPrepaymentDialogNextClick can continue with the same
     * choice after the prepayment dialog.
     */
    private var withUpdateOrder = false

    /**
     * Guards against starting a second payment list load when orderCreationResultUpdated fires
     * during a load.
     */
    private var loadPaymentTypeListInProgress = false

    /**
     * Set together with the list flag but cleared only at the very end of the chain, after card
     * info; isNeedToShowLoyaltyPayment waits for fresh card info while it is true.
     */
    private var loadPaymentInfoInProgress = false

    /**
     * Becomes true only when the split check returns at most one nomenclature; an error resets it,
     * and a result with more than one nomenclature leaves it unchanged.
     */
    private var splitNomenclatureAccepted = false

    /**
     * While true, proceed and success paths start a new split check rather than trusting
     * splitNomenclatureAccepted.
     */
    private var checkSplitNomenclatureInProgress = false

    /**
     * Has no storage of its own: it reads and writes hostViewModel.paymentOption, so the choice
     * survives this delegate and is visible to other screens of the flow.
     */
    @set:MainThread
    private var paymentOption: PaymentOption?
        get() = hostViewModel.paymentOption
        set(value) {
            hostViewModel.paymentOption = value
        }

    /**
     * A BehaviorSubject, so the last card info stays readable through value for price building and
     * for the loyalty decision.
     */
    private var paymentInfo = BehaviorSubject.create<PaymentCardInfo>()

    /**
     * Signals that a payment type or card info load ended with an error.
     */
    private val paymentInfoLoadFailed = PublishSubject.create<Unit>()

    /**
     * Starts as a stub, so the first attach() normally sees the host cart as new and triggers a
     * load.
     */
    private var cart: Cart = Cart.stub()

    /**
     * Table booking shows the deposit when one exists and covers the cart: a deposit of 1000 with
     * a cart of 800 gives 1000, a deposit of 500 gives 800. Inside with(hostViewModel), hasDeposit
     * and cart refer to the host's properties. Other flows add the courier delivery price to the
     * local cart total.
     */
    private fun calculateTotalPrice(): BigDecimal {
        return if (isTableBookingFlow()) {
            val needToShowDeposit = with(hostViewModel) {
                hasDeposit && depositAmount >= cart.totalPrice
            }
            if (needToShowDeposit) hostViewModel.depositAmount else hostViewModel.cart.totalPrice
        } else {
            cart.totalPrice + hostViewModel.courierDeliveryPrice
        }
    }

    /**
     * Outside the order-from-table flow, the loyalty payment screen opens only after a split
     * nomenclature check passes. A check that is still running does not count as passed, so
     * another check with progress and error display is started.
     */
    internal fun checkPaymentData(paymentType: PaymentOption) {
        if (!isOrderFromTableFlow()) {
            if (checkSplitNomenclatureInProgress || !splitNomenclatureAccepted) {
                checkSplitNomenclature(
                    withProgress = true,
                    showErrorNeeded = true,
                    actionOnSuccess = { toLoyaltyPayment(paymentType = paymentType) }
                )
            } else {
                toLoyaltyPayment(paymentType = paymentType)
            }
        } else {
            toLoyaltyPayment(paymentType = paymentType)
        }
    }

    /**
     * Prepayment applies only for a non-WEB_VIEW option with required set, and only when the
     * prepayment is partial: under 100 percent, or an amount below the cart total. With threshold
     * on, the cart must also reach the threshold, within 0.001. Example: 30 percent, threshold
     * 1000, cart 1500 gives true; cart 999 gives false. A missing value or threshold counts as
     * zero; missing prepayment data gives false.
     */
    private fun checkPrepaymentRequired() : Boolean {
        val prepaymentData = hostViewModel.orderInitialData?.prepaymentData
            ?: return false
        val prepaymentValue = prepaymentData.value ?: BigDecimal.ZERO
        val require = prepaymentData.required
        val sign = prepaymentData.sign
        val cartTotalPrice = hostViewModel.cart.totalPrice
        val thresholdValue = prepaymentData.thresholdValue ?: BigDecimal.ZERO
        val paymentType = paymentOption?.type

        return paymentType != PaymentType.WEB_VIEW
                && require
                && (sign?.equals(PrepaymentDataSign.PERCENT) == true && prepaymentValue < BigDecimal.valueOf(100L)
                || sign?.equals(PrepaymentDataSign.AMOUNT) == true && prepaymentValue < cartTotalPrice)
                && if (prepaymentData.threshold) (
                        abs(cartTotalPrice.toDouble() - thresholdValue.toDouble()) < 0.001
                        || (cartTotalPrice > thresholdValue)
                ) else true
    }

    /**
     * More than one nomenclature means the order can't proceed as one; the list goes to
     * splitNomenclatureError when errors are wanted. On success the progress bar is left on for
     * actionOnSuccess to handle. Errors are handled in doOnError, so the subscribe error handler
     * is intentionally empty.
     */
    private fun checkSplitNomenclature(
        withProgress: Boolean = false,
        showErrorNeeded: Boolean = false,
        actionOnSuccess: () -> Unit = {}
    ) {
        disposer += interactor.checkSplitNomenclature()
            .doOnSubscribe {
                checkSplitNomenclatureInProgress = true
                if (withProgress) setProceedButtonProgressBarVisible(true)
            }
            .doOnSuccess { orderNomenclatures ->
                if (orderNomenclatures.size > 1) {
                    if (showErrorNeeded) hostViewModel.splitNomenclatureError.onNext(orderNomenclatures)
                    if (withProgress) setProceedButtonProgressBarVisible(false)
                } else {
                    splitNomenclatureAccepted = true
                    actionOnSuccess()
                }
            }
            .doOnError { ex ->
                splitNomenclatureAccepted = false
                if (showErrorNeeded && ex is SbisException) {
                    showErrorSnackbar(ex.errorUserMessage)
                }
                if (withProgress) setProceedButtonProgressBarVisible(false)
            }
            .doFinally {
                checkSplitNomenclatureInProgress = false
            }
            .subscribe({ }, { })
    }

    /**
     * Only the first matching branch is checked. A gift certificate needs a phone and a recipient
     * name, and an order from table needs a recalculated total of at least zero, where a missing
     * result counts as zero. In both cases the user agreement is not checked. Every other flow
     * fails until the agreement is accepted, and the list scrolls to that row.
     */
    private fun checkValidWithError(): Boolean {
        return when {
            isCertificateFlow() && hostViewModel.isGiftCertificate -> {
                val certificateData = hostViewModel.orderData as OrderData.Certificate
                if (
                    certificateData.phone.isNotEmpty()
                    && !certificateData.recipientName.isNullOrEmpty()
                ) {
                    true
                } else {
                    presenter.error(resourceProvider.getString(R.string.payment_settings_certificate_valid_error))
                    false
                }
            }

            isOrderFromTableFlow() -> {
                val finalTotalPrice = hostViewModel.orderCreationResult?.recalcResult?.totalPrice
                    ?: BigDecimal.ZERO
                (finalTotalPrice >= BigDecimal.ZERO)
                    .also { isValid ->
                        if (!isValid) {
                            val message =
                                resourceProvider.getString(R.string.payment_settings_order_from_table_valid_error)
                            val description =
                                resourceProvider.getString(R.string.payment_settings_order_from_table_valid_error_msg)
                            presenter.error(description, message)
                        }
                    }
            }
            !hostViewModel.isUserAgreementAccepted -> {
                hostViewModel.scrollToPaymentItem(R.id.payment_settings_user_agreement_item)
                presenter.error(resourceProvider.getString(R.string.payment_settings_user_agreement_error))
                false
            }
            else -> true
        }
    }

    private fun collapseAdditionalFields() {
        presenter.collapseAdditionalFields()
    }

    /**
     * Returns null for certificate and order-from-table flows, and then sendAnalyticsEvent sends
     * nothing.
     */
    private fun getContentType(): ContentType? = when {
        isFoodDeliveryFlow() -> ContentType.RESTAURANT_DELIVERY_ORDER
        isBeautySalonFlow() -> ContentType.SERVICE_BOOKING
        isTableBookingFlow() -> ContentType.TABLE_BOOKING
        isShopDeliveryFlow() -> ContentType.SHOP_DELIVERY_ORDER
        else -> null
    }

    /**
     * Every online type collapses into one WEB_VIEW stub, toSet merges the copies, and then only
     * the general types are kept. Example: GOOGLE_PAY, SBER_PAY, ON_RECEIPT_CASH and DEFAULT give
     * a WEB_VIEW stub and ON_RECEIPT_CASH.
     */
    private fun getGeneralPaymentOptions(paymentOptions: List<PaymentOption>): List<PaymentOption> {
        return paymentOptions
            .map { option ->
                if (option.type in onlinePaymentTypes) {
                    PaymentOption.stub().copy(type = PaymentType.WEB_VIEW)
                } else {
                    option
                }
            }
            .toSet()
            .filter { option ->
                option.type in generalPaymentTypes
            }
    }

    /**
     * A non-empty list passed in params wins and skips the interactor request; an empty list falls
     * back to loading.
     */
    private fun getPaymentOptions(): Single<List<PaymentOption>> {
        params.typeList.takeIf(List<PaymentOption>::isNotEmpty)?.let { paymentTypeList ->
            return Single.just(paymentTypeList)
        }
        return interactor.getPaymentOptions()
    }

    /**
     * The total comes from card info's totalPriceWithoutDiscount when it passes isNotNil,
     * otherwise from calculateTotalPrice(). Only courier delivery in a delivery flow gets a
     * delivery title and the free-delivery hint. The method also stores a three-argument copy in
     * the host view model as a side effect of building the list.
     */
    private fun getPriceItemParamsView(): PriceItemParams {
        val totalPrice = paymentInfo.value?.recalcResult?.totalPriceWithoutDiscount?.takeIf(BigDecimal?::isNotNil)
            ?: calculateTotalPrice()
        var deliveryTitle = ""
        var additionalInfo = ""
        if (isDeliveryFlow() && hostViewModel.deliveryType == DeliveryType.COURIER) {
            val deliveryPriceFormatted =
                hostViewModel.courierDeliveryPrice.formatWithDotPriceIfHaveFraction()
            deliveryTitle = resourceProvider.getString(
                R.string.payment_settings_delivery_title_text,
                deliveryPriceFormatted
            )
            // The check compares the formatted text, so a price that formats as "0" counts as free
            // delivery.
            if (deliveryPriceFormatted != "0") {
                // Example: free delivery from 1500 and a cart of 1200 give 300, rounded up and
                // followed by the hint text; a cart at or above 1500 gives no hint.
                val freeDeliveryThreshold =
                    hostViewModel.deliveryPrice.priceForFreeDelivery - hostViewModel.cart.totalPrice
                if (freeDeliveryThreshold > BigDecimal.ZERO) {
                    additionalInfo =
                        freeDeliveryThreshold.format(RoundingMode.UP) + resourceProvider.getString(
                            R.string.payment_settings_additional_info_delivery_threshold
                        )
                }
            } else {
                // Free delivery: no delivery title is shown
                deliveryTitle = ""
            }
        }
        hostViewModel.priceItemParams = (
            PriceItemParams(
                totalPrice,
                deliveryTitle,
                additionalInfo
            )
        )
        return PriceItemParams(
            totalPrice,
            deliveryTitle,
            additionalInfo,
            true
        )
    }

    private fun isBeautySalonFlow(): Boolean =
        orderFlowType == OrderFlowType.BEAUTY_SERVICE_BOOKING

    private fun isCertificateFlow(): Boolean =
        orderFlowType == OrderFlowType.CERTIFICATE_PURCHASING || orderFlowType == OrderFlowType.ABONNEMENT_PURCHASING

    private fun isDeliveryFlow(): Boolean =
        orderFlowType == OrderFlowType.SHOP_DELIVERY || orderFlowType == OrderFlowType.FOOD_DELIVERY

    private fun isFoodDeliveryFlow(): Boolean =
        orderFlowType == OrderFlowType.FOOD_DELIVERY

    /**
     * Uses cached card info only when no load is running and a value exists. Otherwise it waits
     * for the next emission, skipping the cached value so stale info is ignored. A load failure
     * completes the stream empty, so firstOrError fails and the caller's error handler ends the
     * attempt.
     */
    private fun isNeedToShowLoyaltyPayment(): Single<Boolean> {
        val isNeedToShow = paymentInfo.value?.showPaymentCard
        return if (loadPaymentInfoInProgress || isNeedToShow == null) {
            paymentInfo
                .skip(if (paymentInfo.value != null) 1 else 0)
                .takeUntil(paymentInfoLoadFailed)
                .firstOrError()
                .map(PaymentCardInfo::showPaymentCard)
        } else {
            Single.just(isNeedToShow)
        }
    }

    private fun isOrderFromTableFlow(): Boolean =
        orderFlowType == OrderFlowType.ORDER_FROM_TABLE

    private fun isShopDeliveryFlow(): Boolean = orderFlowType == OrderFlowType.SHOP_DELIVERY

    private fun isTableBookingFlow(): Boolean =
        orderFlowType == OrderFlowType.RESTAURANT_TABLE_RESERVING
                || orderFlowType == OrderFlowType.RESTAURANT_TABLE_RESERVING_WITHOUT_PRE_ORDER

    /**
     * A null result leaves the host's data untouched, and errors are ignored.
     */
    private fun loadAdditionalFields() {
        disposer += interactor.getAdditionalFields().subscribe(
            { hostViewModel.additionalFieldsData.value = it ?: return@subscribe },
            { }
        )
    }

    /**
     * Loads options, then card info for the chosen option's type. Progress and the list flag end
     * once the option stage passes its result on; loadPaymentInfoInProgress ends only after card
     * info.
     */
    private fun loadPaymentTypeList() {
        paymentOptionsDisposer.set(
            getPaymentOptions()
                .map { options ->
                    paymentOptions = getGeneralPaymentOptions(options).distinct().asArrayList()
                    // Keeps the current option if it is still offered, otherwise picks the option
                    // marked useByDefault, otherwise the first one. An empty list yields a stub,
                    // which doOnSuccess turns into a null selection.
                    when {
                        paymentOptions.contains(paymentOption) -> paymentOption
                        paymentOptions.isNotEmpty() -> {
                            paymentOptions.firstOrNull { option ->
                                option.useByDefault
                            } ?: paymentOptions.first()
                        }
                        else -> null
                    } ?: PaymentOption.stub()
                }
                .doOnSubscribe {
                    loadPaymentTypeListInProgress = true
                    loadPaymentInfoInProgress = true
                    setProceedButtonProgressBarVisible(true)
                }
                .doFinally {
                    loadPaymentTypeListInProgress = false
                    setProceedButtonProgressBarVisible(false)
                }
                .doOnSuccess { updatePaymentType(paymentOption = if (PaymentOption.isNotStub(it)) it else null) }
                .doOnError { throwable ->
                    updateContentData()
                    Timber.e(throwable)
                }
                .flatMap { interactor.getPaymentCardInfo(it.type) }
                .doOnSuccess { paymentCardInfo ->
                    paymentInfo.onNext(paymentCardInfo)
                    updateContentData()
                }
                .doOnError { paymentInfoLoadFailed.onNext(Unit) }
                .doFinally { loadPaymentInfoInProgress = false }
                .subscribe({ }, { })
        )
    }

    /**
     * Item ids other than these two are ignored.
     */
    private fun onItemClick(itemTypeId: Int) {
        when (itemTypeId) {
            R.id.payment_settings_payment_variant_item -> showPaymentChooser()
            R.id.payment_settings_certificate_gift_item -> openCertificateGiftPerson()
        }
    }

    /**
     * Success is reported only after the split check passes, except in table booking, which skips
     * it. The success steps are analytics, the paymentSuccess flag and then a request for the next
     * screen.
     */
    internal fun onPaymentSuccess() {
        val actionOnSuccess = {
            sendAnalyticsOnPaymentSuccess()
            hostViewModel.paymentSuccess = true
            presenter.requestShowNextScreen()
        }
        if ((checkSplitNomenclatureInProgress || !splitNomenclatureAccepted) && !isTableBookingFlow()) {
            checkSplitNomenclature(
                withProgress = true,
                showErrorNeeded = true,
                actionOnSuccess = actionOnSuccess
            )
        } else {
            actionOnSuccess()
        }
    }

    private fun openCertificateGiftPerson() {
        routerProxy.executeWithoutThrottle {
            val certificateData = hostViewModel.orderData as OrderData.Certificate
            toCertificateGiftPerson(certificateData)
        }
    }

    /**
     * Errors are ignored, so a failed document lookup gives no feedback.
     */
    private fun openDocument(type: DocumentType) {
        disposer += interactor.getDocument(params.companyUuid, type)
            .subscribe(
                { documentUrl ->
                    routerProxy.executeWithoutThrottle { toDocument(documentUrl) }
                },
                { }
            )
    }

    private fun requestDataList() {
        presenter.updateSubtitleList()
    }

    /**
     * Promo code discounts are left applied; all other discounts passed in are cancelled, with
     * progress shown while the request runs.
     */
    private fun resetAppliedDiscounts(discounts: ArrayList<OrderDiscount>) {
        disposer += interactor.cancelAllDiscounts(
            discounts.filterNot { it.type == OrderDiscountType.PROMOCODE }.asArrayList()
        )
            .doOnSubscribe { setProceedButtonProgressBarVisible(true) }
            .doFinally { setProceedButtonProgressBarVisible(false) }
            .subscribe()
    }

    private fun sendAnalyticsDeliveryType() {
        when (hostViewModel.deliveryType) {
            DeliveryType.COURIER -> Event.COURIER
            DeliveryType.SELF_PICKED -> Event.SELF_PICKED
        }.let { sendAnalyticsEvent(it) }
    }

    /**
     * Wraps the top-level analytics call, mapping the event key through the company and attaching
     * the flow's content type.
     */
    private fun sendAnalyticsEvent(action: Event) {
        getContentType()?.let {
            sendAnalyticsEvent(it, hostViewModel.company.metricaEventMap(action.key))
        }
    }

    /**
     * Events go out in this order: SUCCESS, COMMENT if a comment was typed, delivery type for food
     * delivery only, then the payment type.
     */
    private fun sendAnalyticsOnPaymentSuccess() {
        sendAnalyticsEvent(Event.SUCCESS)
        if (hostViewModel.orderComment.length > 0) {
            sendAnalyticsEvent(Event.COMMENT)
        }
        if (isFoodDeliveryFlow()) {
            sendAnalyticsDeliveryType()
        }
        sendAnalyticsPaymentChooser()
    }

    /**
     * Types outside this mapping, such as DEFAULT, or no option at all, send no payment type
     * event.
     */
    private fun sendAnalyticsPaymentChooser() {
        when (hostViewModel.paymentOption?.type) {
            PaymentType.FROM_SALARY -> Event.CHOOSE_TYPE_OF_PAYMENT_FROM_SALARY
            PaymentType.ON_RECEIPT_CARD -> Event.CHOOSE_TYPE_OF_PAYMENT_ON_RECEIPT_CARD
            PaymentType.ON_RECEIPT_CASH -> Event.CHOOSE_TYPE_OF_PAYMENT_ON_RECEIPT_CASH
            PaymentType.WEB_VIEW -> Event.CHOOSE_TYPE_OF_PAYMENT_ONLINE
            PaymentType.GOOGLE_PAY -> Event.CHOOSE_TYPE_OF_PAYMENT_GOOGLE_PAY
            PaymentType.SBER_PAY -> Event.CHOOSE_TYPE_OF_PAYMENT_SBER_PAY
            PaymentType.QR_PAY -> Event.CHOOSE_TYPE_OF_PAYMENT_QR_PAY
            PaymentType.SAVED_PAYMENT_CARD -> Event.CHOOSE_TYPE_OF_PAYMENT_SAVED_PAYMENT_CARD
            else -> null
        }?.let(::sendAnalyticsEvent)
    }

    /**
     * Every call in this class leaves longDelayForProgressNeeded at its default of false.
     */
    private fun setProceedButtonProgressBarVisible(
        visible: Boolean,
        longDelayForProgressNeeded: Boolean = false
    ) {
        hostViewModel.setProceedButtonProgressBarVisibility(visible, longDelayForProgressNeeded)
    }

    private fun showErrorSnackbar(errorText: String) {
        hostViewModel.snackbar.value = InformerData(
            InformerType.ACCENT,
            errorText
        )
    }

    /**
     * With one option or none the chooser is not opened, which matches the single-variant icon set
     * in getPaymentSettingsData.
     */
    private fun showPaymentChooser() {
        if (paymentOptions.size > 1) {
            routerProxy.executeWithoutThrottle {
                toPaymentTypeChooser(paymentOptions)
            }
        }
    }

    /**
     * The option is captured when this method is called, and a missing one becomes a DEFAULT-type
     * stub. With withUpdateOrder, the action is handed to updateOrderDataSubject rather than run
     * now. The action decides between the loyalty payment path and direct success, showing
     * progress meanwhile; errors end it silently.
     */
    private fun startPaymentOrder(withUpdateOrder: Boolean) {
        val selectedPaymentOption =
            this.paymentOption ?: PaymentOption.stub().copy(type = PaymentType.DEFAULT)
        val paymentOrderAction = {
            disposer += isNeedToShowLoyaltyPayment()
                .doOnSubscribe { setProceedButtonProgressBarVisible(true) }
                .flatMapCompletable { isNeedToShow ->
                    Completable.fromAction {
                        if (isNeedToShow) {
                            checkPaymentData(selectedPaymentOption)
                        } else {
                            onPaymentSuccess()
                        }
                    }
                }
                .doFinally { setProceedButtonProgressBarVisible(false) }
                .subscribe(
                    { },
                    {  }
                )
        }

        if (withUpdateOrder) {
            hostViewModel.updateOrderDataSubject.onNext {
                paymentOrderAction()
            }
        } else {
            paymentOrderAction()
        }
    }

    /**
     * Only the comment field's text is kept, written to the host so it survives list rebuilds and
     * is sent with analytics.
     */
    private fun textViewChanges(changes: Pair<Int, String>) {
        when (changes.first) {
            DesignR.id.obnera_design_comment_item ->
                hostViewModel.orderComment = changes.second
        }
    }

    /**
     * Passes both result keys so the opened screen's done and cancel results return to
     * onFragmentResult. Those results lead to onPaymentSuccess and the discount reset.
     */
    private fun toLoyaltyPayment(paymentType: PaymentOption) {
        hostViewModel.paymentStartedSubject.onNext(Unit)
        routerProxy.executeWithoutThrottle {
            toLoyaltyPayment(
                params = LoyaltyPaymentParams(
                    companyUuid = params.companyUuid,
                    paymentType = paymentType,
                    hasDeposit = hostViewModel.hasDeposit,
                    doneResultKey = params.paymentSuccessResultKey,
                    cancelResultKey = params.closeContentResultKey,
                    isOwnOrderFromTable = isOrderFromTableFlow()
                )
            )
        }
        setProceedButtonProgressBarVisible(false)
    }

    private fun toPhoneDialer(phone: String) {
        routerProxy.execute { toPhoneDialer(phone) }
    }

    /**
     * Tells the host the payment type changed and asks the presenter to rebuild the list.
     */
    private fun updateContentData() {
        hostViewModel.paymentTypeChanged.onNext(Unit)
        requestDataList()
    }

    private fun updatePaymentType(paymentOption: PaymentOption?) {
        this.paymentOption = paymentOption
        updateContentData()
    }

    override fun applyAdditionalFields(additionalFields: AdditionalItemsModels): Completable =
        interactor.applyAdditionalFields(additionalFields)

    /**
     * After recreation with restoreSavedState, the local cart, deposit and delivery price are
     * copied from the host, so the comparisons below see no change. The restore flag itself then
     * forces one reload, and the flag is reset so this happens once.
     */
    override fun attach() {
        hostViewModel.setProgressBarVisibility(false)
        val isBackStackFragmentRecreatedAfterRequestTimeout =
            hostViewModel.restoreSavedState
        if (isBackStackFragmentRecreatedAfterRequestTimeout) {
            cart = hostViewModel.cart
            hasDeposit = hostViewModel.hasDeposit
            deliveryPrice = hostViewModel.deliveryPrice
            hostViewModel.restoreSavedState = false
        }

        disposer += clicksWrapper.itemClicks
            .subscribeThrottleClick { onItemClick(it) }

        disposer += clicksWrapper.onAdditionalTitleClicks.subscribe { collapseAdditionalFields() }

        disposer += clicksWrapper.texViewChanges.subscribe(::textViewChanges)

        disposer += clicksWrapper.onOrderSupportTextClick
            .subscribeThrottleClick { toPhoneDialer(it) }

        disposer += clicksWrapper.dataPolicyClicks
            .subscribeThrottleClick { openDocument(DocumentType.DATA_PROCESSING_POLICY) }

        disposer += clicksWrapper.userAgreementClicks
            .subscribeThrottleClick { openDocument(DocumentType.USER_AGREEMENT) }

        // The host flag and list update immediately, without waiting for the server; request
        // errors are ignored.
        disposer += clicksWrapper.userAgreementAcceptClicks.subscribe { isAccepted ->
            val task = if (isAccepted) {
                interactor.acceptAgreementByCurrentUser(params.companyUuid)
            } else {
                interactor.rejectAgreementByCurrentUser(params.companyUuid)
            }
            disposer += task.subscribe({}, { })
            hostViewModel.isUserAgreementAccepted = isAccepted
            requestDataList()
        }

        // Loads the stored agreement state; it updates the host but does not rebuild the list
        // itself.
        disposer += interactor.isAgreementAcceptedByCurrentUser(params.companyUuid)
            .subscribe(
                { hostViewModel.isUserAgreementAccepted = it },
                { }
            )

        // Subscribes before the emission further down, so this attach's own signal starts a load;
        // signals during a running load are dropped.
        disposer += hostViewModel.orderCreationResultUpdated.subscribe {
            if (!loadPaymentTypeListInProgress) {
                loadPaymentTypeList()
            }
        }

        // Compares against the values seen at the previous attach; the first attach compares
        // against the stub cart, false and null.
        val newCart = hostViewModel.cart
        val isNewCart = this.cart != newCart
        cart = newCart

        val newHasDeposit = hostViewModel.hasDeposit
        val isNewHasDeposit = this.hasDeposit != newHasDeposit
        hasDeposit = newHasDeposit

        val newDeliveryPrice = hostViewModel.deliveryPrice
        val isNewDeliveryPrice = this.deliveryPrice != newDeliveryPrice
        deliveryPrice = newDeliveryPrice

        if (isBeautySalonFlow()) {
            loadAdditionalFields()
        }

        // Cached additional fields are pushed again so the list shows them without a reload.
        if (hostViewModel.additionalFields != null) {
            hostViewModel.additionalFieldsData.value = hostViewModel.additionalFields
        }

        // Any change in cart, deposit or delivery price, or a restore, reloads payment data.
        // Otherwise only the list is rebuilt and progress is hidden.
        if (isNewCart
            || isNewHasDeposit
            || isNewDeliveryPrice
            || isBackStackFragmentRecreatedAfterRequestTimeout
        ) {
            hostViewModel.orderCreationResultUpdated.onNext(Unit)
        } else {
            requestDataList()
            setProceedButtonProgressBarVisible(false)
        }

        if (isCertificateFlow()) {
            disposer += hostViewModel.isGiftCertificateSubject.subscribe { requestDataList() }
        }

        // A background check without progress or errors, so a later proceed can skip the check
        // when it has already passed.
        checkSplitNomenclature(
            withProgress = false,
            showErrorNeeded = false,
        )
    }

    /**
     * clear() keeps disposer reusable for the next attach(); the running payment load is disposed
     * through the SerialDisposable's current value.
     */
    override fun detach() {
        paymentOptionsDisposer.get()?.dispose()
        disposer.clear()
    }

    /**
     * Builds rows in a fixed order: gift certificate, payment variant, booking instructions,
     * additional fields title and fields, comment, user agreement, price. The price row's builder
     * also updates hostViewModel.priceItemParams.
     */
    override fun getPaymentSettingsData(additionalFieldsItems: List<BindingItem<out Any>>): ArrayList<BaseItem<Any>> =
        buildList<BaseItem<Any>> {
            val isDeliveryFlow = isDeliveryFlow()
            val isCertificateFlow = isCertificateFlow()
            if (hostViewModel.isGiftCertificate) {
                val certificate = hostViewModel.orderData as OrderData.Certificate
                val selectedDate = hostViewModel.selectedDate
                val defaultTime = hostViewModel.scheduleForDayList.firstOrNull()?.defaultTime
                // An empty date is shown when none is selected or when isFasterDateSelected
                // reports the selected date as the faster one.
                val visibleSelectedDate = if (selectedDate != null &&
                    !CertificateGiftPersonDateMapper.isFasterDateSelected(selectedDate, defaultTime)
                ) {
                    CertificateGiftPersonDateMapper.formatSelectedDate(
                        selectedDate,
                        defaultTime,
                        resourceProvider
                    )
                } else {
                    ""
                }
                add(
                    toBaseItem(
                        R.id.payment_settings_certificate_gift_item,
                        certificate to visibleSelectedDate
                    )
                )
            }

            // The variant row appears only for delivery and order-from-table flows, once options
            // are loaded and an option is selected. NO_ID marks a row that offers the chooser.
            if (paymentOptions.isNotEmpty() && (isDeliveryFlow || isOrderFromTableFlow())) {
                paymentOption?.let { paymentOption ->
                    val icon =
                        if (paymentOptions.size > 1) NO_ID else R.id.payment_settings_payment_variant_single_item
                    add(
                        toBaseItem(
                            R.id.payment_settings_payment_variant_item,
                            icon,
                            paymentOption
                        )
                    )
                }
            }

            if (isTableBookingFlow() && params.bookingInstructionText.isNotEmpty()) {
                add(
                    toBaseItem(
                        R.id.payment_settings_description_item,
                        params.bookingInstructionText
                    )
                )
            }

            if (additionalFieldsItems.isNotEmpty()) {
                add(
                    BaseItem<Any>(
                        R.id.payment_settings_additional_fields_title_id,
                        data = Unit
                    )
                )
            }

            // Backgrounds follow position: one field gives ONCE, two give FIRST and LAST, three
            // give FIRST, CENTER and LAST.
            additionalFieldsItems.forEachIndexed { index, item ->
                val backgroundType = when {
                    additionalFieldsItems.size == 1 -> AdditionalFieldsBackgroundType.ONCE
                    index == 0 -> AdditionalFieldsBackgroundType.FIRST
                    index == additionalFieldsItems.lastIndex -> AdditionalFieldsBackgroundType.LAST
                    else -> AdditionalFieldsBackgroundType.CENTER
                }
                add(
                    toBaseItem(
                        DesignR.id.obnera_design_additional_field_item,
                        item to backgroundType
                    )
                )
            }

            // Certificate and order-from-table flows have no comment row; delivery flows get their
            // own hint.
            if (!isCertificateFlow && !isOrderFromTableFlow()) {
                val commentHintId = if (isDeliveryFlow) {
                    R.string.payment_settings_comment_view_edit_text_delivery_hint
                } else {
                    R.string.payment_settings_comment_view_edit_text_common_hint
                }
                add(
                    toBaseItem(
                        DesignR.id.obnera_design_comment_item,
                        CommentItemParams(
                            hintResId = commentHintId,
                            savedComment = hostViewModel.orderComment,
                            description = params.orderSupportText
                        )
                    )
                )
            }

            add(
                toBaseItem(
                    R.id.payment_settings_user_agreement_item,
                    hostViewModel.isUserAgreementAccepted
                )
            )

            add(
                toBaseItem(
                    DesignR.id.obnera_design_payment_settings_price_item,
                    getPriceItemParamsView()
                )
            )
        }.asArrayList()

    override fun hasAdditionalInfo(): Boolean = hasAdditionalInfo

    /**
     * Disposal is final here, so the delegate must not be attached again after this.
     */
    override fun onDestroy() {
        routerProxy.onDestroy()
        paymentOptionsDisposer.dispose()
        disposer.dispose()
    }

    /**
     * Branches are matched in order, so a params key equal to one of the literal keys would be
     * handled by the earlier branch.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (requestKey) {
            "PAYMENT_CHOOSER_RESULT_KEY" -> {
                // From API 33 the typed getSerializable overload is used; older versions use the
                // deprecated call with a safe cast, so a wrong type gives null and is ignored.
                val paymentChooserResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("PAYMENT_CHOOSER_RESULT_KEY", PaymentOption::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("PAYMENT_CHOOSER_RESULT_KEY") as? PaymentOption
                }
                paymentChooserResult?.let { result ->
                    updatePaymentType(paymentOption = result)
                    // Pushes an empty action so the host updates the order for the new payment
                    // option without running anything afterwards.
                    hostViewModel.updateOrderDataSubject.onNext {  }
                }
            }

            "GIFT_DATA_RESULT_KEY" -> {
                bundle.getParcelableUniversally(
                    "GIFT_DATA_RESULT_KEY",
                    OrderData.Certificate::class.java
                )?.let { certificateData ->
                    hostViewModel.orderData = certificateData
                    requestDataList()
                }
            }

            params.paymentSuccessResultKey -> {
                onPaymentSuccess()
            }

            // A missing discount list becomes empty, so nothing is cancelled.
            params.closeContentResultKey -> {
                @Suppress("DEPRECATION")
                val appliedDiscountsToReset = bundle.getParcelableArrayList<OrderDiscount>(
                    "restoreAppliedDiscountsNeeded_KEY"
                ) ?: arrayListOf()
                resetAppliedDiscounts(appliedDiscountsToReset)
            }
        }
    }

    /**
     * A validation failure hides progress and stops. When prepayment is required, a dialog with
     * the floored value and its unit opens instead of payment, and its next button leads back
     * through onPrepaymentDialogNextClick. Otherwise payment starts right away.
     */
    override fun onNavigationButtonClick(withUpdateOrder: Boolean) {
        this.withUpdateOrder = withUpdateOrder
        val isNextFlowAllowed = checkValidWithError()
        if (isNextFlowAllowed) {
            if (checkPrepaymentRequired()) {
                hostViewModel.orderInitialData?.prepaymentData?.let { prepaymentData ->
                    val preparePaymentCurrency =
                        if (prepaymentData.sign?.equals(PrepaymentDataSign.AMOUNT) == true) {
                            "\u20bd"
                        } else {
                            "%"
                        }
                    val prepaymentRequired = prepaymentData.value
                        .formatFloor()
                    val prepaymentMessage = resourceProvider.getString(
                        R.string.payment_settings_prepayment_required,
                        prepaymentRequired,
                        preparePaymentCurrency
                    )
                    routerProxy.executeWithoutThrottle {
                        toPrepaymentRequired(prepaymentMessage)
                    }
                    setProceedButtonProgressBarVisible(false)
                }
            } else {
                startPaymentOrder(withUpdateOrder)
            }
        } else {
            setProceedButtonProgressBarVisible(false)
        }
    }

    /**
     * Continues with the withUpdateOrder value saved on the last proceed click.
     */
    override fun onPrepaymentDialogNextClick() {
        startPaymentOrder(withUpdateOrder)
    }

    /**
     * onlinePaymentTypes is folded into a single WEB_VIEW option by getGeneralPaymentOptions, and
     * generalPaymentTypes is the filter that decides which options are offered at all.
     */
    companion object {
        //обрабатываемые тайпы для онлайн оплаты (кроме пейкарда)
        private val onlinePaymentTypes = listOf(
            PaymentType.WEB_VIEW,
            PaymentType.FROM_SALARY,
            PaymentType.GOOGLE_PAY,
            PaymentType.SAVED_PAYMENT_CARD,
            PaymentType.SBER_PAY,
            PaymentType.QR_PAY
        )

        //поддерживаемые типы для обычной оплаты
        private val generalPaymentTypes = listOf(
            PaymentType.WEB_VIEW,
            PaymentType.ON_RECEIPT_CASH,
            PaymentType.ON_RECEIPT_CARD,
        )
    }
}

/**
 * Marks a payment variant row that has no single-variant icon, which is the case when several
 * options exist.
 */
private const val NO_ID = -1
