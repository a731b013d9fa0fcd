/*
 * Drives the order steps. It builds a fixed list of screens from the flow type at construction,
 * moves forward and back through that list, and places the order once no step is left. Every step
 * change goes through showCurrentScreen, which sets currentScreenType, attaches or detaches the
 * payment settings delegate and fills the final step's rows. The optional delivery delegate takes
 * over the move out of the catalog and the clicks on delivery rows. All subscriptions share one
 * CompositeDisposable, which onDestroy disposes. View calls are null-guarded, and navigation goes
 * through RouterProxy.
 */
package ru.gardetra.sbis.showcase.orderflow.presentation.presenter

import io.reactivex.disposables.CompositeDisposable
import ru.obnera.models.model.OrderData
import ru.obnera.models.model.OrderFlowParams
import ru.obnera.models.model.OrderFlowType
import ru.obnera.models.model.common_catalog_items.SabyClientsInitCartParams
import ru.obnera.models.model.purchase.PurchaseDetailsParamBy
import ru.obnera.models.viewmodel.OrderFlowHostViewModel
import ru.evlaria.user_payment.model.PaymentType
import ru.obnera.declaration.feature.payment_settings.PaymentSettingsAdapterClicksWrapper
import ru.obnera.declaration.feature.payment_settings.PaymentSettingsDelegate
import ru.obnera.declaration.feature.payment_settings.PaymentSettingsPresenterCallback
import ru.obnera.declaration.feature.payment_settings.PaymentSettingsProvider
import ru.obnera.declaration.feature.payment_settings.PaymentSettingsRouter
import ru.obnera.declaration.feature.payment_settings.PaymentsSettingsParams
import ru.obnera.models.model.DeliveryAddress
import ru.obnera.models.model.DeliveryType
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.Cart
import ru.gardetra.sbis.queue_list_decl.models.Queue
import ru.gardetra.sbis.showcase.orderflow.contract.internal.common.OrderFlowRouter
import ru.gardetra.sbis.showcase.orderflow.contract.internal.common.OrderFlowView
import ru.gardetra.sbis.showcase.orderflow.domain.OrderFlowInteractor
import ru.gardetra.sbis.showcase.orderflow.R
import ru.gardetra.sbis.showcase.orderflow.presentation.ScreenType
import ru.gardetra.sbis.showcase.orderflow.presentation.adapter.common.AdapterClicksWrapper
import ru.gardetra.sbis.showcase.orderflow.presentation.presenter.delivery.DeliveryOrderFlowDelegate
import ru.gardetra.sbis.showcase.orderflow.presentation.presenter.delivery.DeliveryOrderFlowDelegateImpl
import ru.gardetra.sbis.showcase.orderflow.presentation.presenter.delivery.DeliveryOrderFlowInteractor
import ru.gardetra.sbis.showcase.orderflow.presentation.presenter.delivery.OrderFlowCommonPresenter
import ru.gardetra.sbis.viper.arch.router.ChangeScreenAnimationType
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import timber.log.Timber

/**
 * Проверка корзины перед шагом: актуальные прайсы [actualPrices].
 */
internal class CheckCartResult(val actualPrices: ArrayList<Int>?)

/**
 * Шаги оформления заказа по его типу: каталог (если корзина пуста), мастер (если не выбран), дата и
 * время, таблица брони или сертификат, затем последний шаг с записью. Доставку ведёт делегат над
 * [deliveryInteractor] (он есть у заказов с доставкой).
 */
internal class OrderFlowPresenter(
    val initParams: OrderFlowParams,
    val hostViewModel: OrderFlowHostViewModel,
    private val interactor: OrderFlowInteractor,
    private val deliveryInteractor: DeliveryOrderFlowInteractor?,
    private val resourceProvider: ResourceProvider,
    paymentSettingsProvider: PaymentSettingsProvider
) : OrderFlowCommonPresenter, PaymentSettingsPresenterCallback {

    /** Переходы; команды ждут, пока роутер не подключён. */
    val routerProxy = RouterProxy<OrderFlowRouter>()

    /** Корзина оформления. */
    var cart: Cart = Cart.stub()

    /** Результат проверки корзины для следующего шага. */
    var checkCartResult: CheckCartResult? = null

    /** Обновить каталог при следующем показе. */
    var requestUpdateCatalog = false

    /** Шаг, который показан. */
    override var currentScreenType: ScreenType? = null
        /**
         * Only showCurrentScreen changes it, which keeps the payment settings attach state in step
         * with the shown screen.
         */
        private set

    /**
     * Example: a beauty booking whose cart already has items and that has a queueId gives
     * [BOOKING_DATE_TIME_PICKER, PAYMENT_SETTINGS]; with an empty cart and no queueId it gives all
     * three steps plus PAYMENT_SETTINGS. PAYMENT_SETTINGS is always appended last, so the list is
     * never empty and first() never throws.
     */
    private val screens: List<ScreenType> = with(initParams) {
        when (orderFlowType) {
            OrderFlowType.BEAUTY_SERVICE_BOOKING -> listOfNotNull(
                ScreenType.CATALOG_ITEM_LIST.takeUnless { isCartAlreadyHaveItems },
                ScreenType.BEAUTY_MASTER_LIST.takeIf { queueId == null },
                ScreenType.BOOKING_DATE_TIME_PICKER
            )
            // Table reservations, and certificate or abonnement purchases, each get one fixed
            // step. Every other type, delivery flows included, gets only the catalog, and only
            // when the cart is empty.
            OrderFlowType.RESTAURANT_TABLE_RESERVING,
            OrderFlowType.RESTAURANT_TABLE_RESERVING_WITHOUT_PRE_ORDER -> listOf(ScreenType.TABLE_BOOKING)
            OrderFlowType.CERTIFICATE_PURCHASING, OrderFlowType.ABONNEMENT_PURCHASING -> listOf(ScreenType.CERTIFICATE)
            else -> listOfNotNull(ScreenType.CATALOG_ITEM_LIST.takeUnless { isCartAlreadyHaveItems })
        } + ScreenType.PAYMENT_SETTINGS
    }

    /**
     * Built once from the init params; both the cart-change stream and booking creation use it.
     */
    private val cartParams = SabyClientsInitCartParams(
        initParams.companyUuid, initParams.orderFlowType, initParams.catalogType, initParams.queueId
    )

    private var view: OrderFlowView? = null
    private val disposables = CompositeDisposable()

    /**
     * Exists only when a delivery interactor is given. It shares this presenter's router proxy and
     * disposables, so its subscriptions end in onDestroy. It must be declared before clicks, whose
     * handler reads it.
     */
    private val delivery: DeliveryOrderFlowDelegate? = deliveryInteractor?.let {
        DeliveryOrderFlowDelegateImpl(this, hostViewModel, it, routerProxy, resourceProvider, disposables)
    }

    /** Нажатия в списке последнего шага: адрес доставки и корзину заказа с доставкой ведёт делегат доставки. */
    val clicks = AdapterClicksWrapper().also { wrapper ->
        disposables += wrapper.itemClicks.subscribe { type ->
            when (type) {
                // A flow without delivery has no delegate, so these clicks are ignored there.
                R.id.order_flow_delivery_address_subtitle -> delivery?.onDeliveryAddressSubtitleClick()
                R.id.order_flow_cart_subtitle -> delivery?.onCartButtonClick()
            }
        }
    }

    /** Переходы настроек оплаты. */
    val paymentRouterProxy = RouterProxy<PaymentSettingsRouter>()

    /** Нажатия в настройках оплаты. */
    val paymentClicks = PaymentSettingsAdapterClicksWrapper()

    /** Настройки оплаты последнего шага. */
    val paymentSettings: PaymentSettingsDelegate = paymentSettingsProvider.createPaymentSettingsDelegate(
        PaymentsSettingsParams(initParams.companyUuid, initParams.orderFlowType, initParams.queueId, PAYMENT_DONE_KEY, PAYMENT_CLOSED_KEY),
        this, hostViewModel, paymentClicks, paymentRouterProxy
    )

    /**
     * Restores the shown step on a recreated view. The row list is rebuilt only for the final
     * step, because the router's container shows the other steps.
     */
    fun attachView(view: OrderFlowView) {
        this.view = view
        currentScreenType?.let { view.showStep(it) }
        if (currentScreenType == ScreenType.PAYMENT_SETTINGS) showPaymentSettings()
    }

    fun detachView() {
        view = null
    }

    /** Начать оформление с первого шага. */
    fun start() {
        // Each cart change is copied to both the presenter and the host view model; errors are
        // only logged.
        disposables += interactor.cartChanges(cartParams).subscribe(
            { cart ->
                this.cart = cart
                hostViewModel.cart = cart
            },
            Timber::e
        )
        // Корзина каталога шага просит следующий экран своим ключом: каталог открыт только в оформлении.
        disposables += interactor.nextScreenRequests().subscribe {
            // Requests that arrive on any other step are dropped.
            if (currentScreenType == ScreenType.CATALOG_ITEM_LIST) requestShowNextScreen()
        }
        val queueId = initParams.queueId
        // The preset master is read only when none is stored yet, so a master already in the host
        // view model is not loaded again.
        if (queueId != null && hostViewModel.queue == null) {
            disposables += interactor.readQueue(queueId, initParams.clientId, initParams.salePointId)
                .subscribe({ hostViewModel.queue = it }, Timber::e)
        }
        // Without delivery the first screen is shown at once; with delivery, delivery data is
        // preloaded first.
        val delivery = delivery ?: return showCurrentScreen(screens.first(), ChangeScreenAnimationType.FORWARD)
        // deliveryInteractor is non-null here because delivery is built from it. When the cart
        // already has items, PAYMENT_SETTINGS is the first screen. In that case the delegate's
        // toNextScreen runs the checks that leaving the catalog would run, with an empty back
        // action.
        delivery.preloadDeliveryData(deliveryInteractor!!.authorized, initParams.isCartAlreadyHaveItems) {
            if (screens.first() == ScreenType.PAYMENT_SETTINGS) {
                delivery.toNextScreen {}
            } else {
                showCurrentScreen(screens.first(), ChangeScreenAnimationType.FORWARD)
            }
        }
    }

    /**
     * Текущий шаг готов: следующий; из каталога заказа с доставкой - через проверку доставки, с последнего
     * шага (данные оплаты проверены) - оформить заказ.
     */
    override fun requestShowNextScreen() {
        // From the catalog of a delivery flow, the delegate checks address and price and chooses
        // the next step; its back action returns to the host screen.
        if (delivery != null && currentScreenType == ScreenType.CATALOG_ITEM_LIST) {
            return delivery.toNextScreen { routerProxy.executeWithoutThrottle { backToHost() } }
        }
        // indexOf gives -1 when no step is shown yet, so the first screen follows. After the last
        // step, getOrNull gives null and the order is placed. Example: screens [CATALOG_ITEM_LIST,
        // PAYMENT_SETTINGS] on PAYMENT_SETTINGS give index 1; index 2 is null, so placeOrder runs.
        val index = screens.indexOf(currentScreenType)
        screens.getOrNull(index + 1)?.let { showCurrentScreen(it, ChangeScreenAnimationType.FORWARD) } ?: placeOrder()
    }

    override fun updateSubtitleList() = updateCartInfo()

    override fun collapseAdditionalFields() = Unit

    override fun error(errorMessage: String, errorTitle: String) {
        // Blank parts are dropped: title "A" with an empty message shows just "A", and with both
        // present it shows "A: B".
        view?.showMessage(listOf(errorTitle, errorMessage).filter { it.isNotBlank() }.joinToString(": "))
    }

    /** Вернуться к выбору услуг: к шагу каталога, а без него - к экрану, с которого открыто оформление. */
    fun requestShowCatalogScreen() {
        // Flows whose cart already had items have no catalog step, so they close instead.
        if (ScreenType.CATALOG_ITEM_LIST in screens) {
            showCurrentScreen(ScreenType.CATALOG_ITEM_LIST, ChangeScreenAnimationType.BACKWARD)
        } else {
            routerProxy.executeWithoutThrottle { closeOrderFlow() }
        }
    }

    /** Выбран мастер [queue]. */
    fun onQueueChosen(queue: Queue) {
        // The master is stored before moving on, so the final step's rows include it.
        hostViewModel.queue = queue
        requestShowNextScreen()
    }

    /** "Назад": предыдущий шаг, с первого - закрыть оформление. */
    fun onBackPressed(): Boolean {
        // From the first step, or when no step is shown (index -1), the flow is closed; the press
        // is always reported as handled.
        val index = screens.indexOf(currentScreenType)
        if (index > 0) {
            showCurrentScreen(screens[index - 1], ChangeScreenAnimationType.BACKWARD)
        } else {
            routerProxy.executeWithoutThrottle { closeOrderFlow() }
        }
        return true
    }

    /** "Оформить": настройки оплаты проверяют данные и ведут к оплате; заказ с доставкой сперва обновляется. */
    fun onProceedClick() = paymentSettings.onNavigationButtonClick(withUpdateOrder = delivery != null)

    /** Итог [bundle] выбора способа оплаты или предоплаты под ключом [key]. */
    fun onPaymentResult(key: String, bundle: android.os.Bundle) =
        if (key == PaymentSettingsRouter.PREPAYMENT_RESULT_KEY) paymentSettings.onPrepaymentDialogNextClick() else paymentSettings.onFragmentResult(key, bundle)

    /** Записать в салон на выбранное время или оформить заказ с доставкой; затем экран завершения. */
    private fun placeOrder() {
        // Saloon data gets the current comment copied in before booking. Delivery data is finished
        // with the chosen payment type, or DEFAULT when none is chosen. Any other data shows a
        // generic error and nothing is subscribed.
        val data = hostViewModel.orderData
        val order = when {
            data is OrderData.Saloon -> interactor.createBooking(cartParams, data.copy(comment = hostViewModel.orderComment))
            data is OrderData.Delivery && deliveryInteractor != null ->
                deliveryInteractor.finishOrder(hostViewModel.paymentOption?.type ?: PaymentType.DEFAULT)
            else -> return view?.showError(null) ?: Unit
        }
        // The progress indicator is hidden again on both success and error.
        hostViewModel.setProceedButtonProgressBarVisibility(true)
        disposables += order.subscribe(
            { saleId ->
                hostViewModel.setProceedButtonProgressBarVisibility(false)
                // Closing the flow and opening the finish screen, with the sale id from the
                // response, run as one router command.
                routerProxy.executeWithoutThrottle {
                    closeOrderFlow()
                    toFinishScreen(PurchaseDetailsParamBy.BySaleId(saleId))
                }
            },
            { error ->
                hostViewModel.setProceedButtonProgressBarVisibility(false)
                view?.showError(error.message)
            }
        )
    }

    override fun closeOrderFlow(messageRes: Int) {
        // Shows the resource text as an error first, then closes through the router proxy.
        view?.showError(resourceProvider.getString(messageRes))
        routerProxy.executeWithoutThrottle { closeOrderFlow() }
    }

    override fun showDeliveryMinSumError(address: DeliveryAddress, needSum: String, minDeliverySum: String) {
        // The resource gets the minimum sum first, then the missing amount.
        view?.showMessage(resourceProvider.getString(R.string.order_flow_delivery_min_sum, minDeliverySum, needSum))
    }

    override fun updateCartInfo() {
        if (currentScreenType == ScreenType.PAYMENT_SETTINGS) showPaymentSettings()
    }

    /** Показать шаг [screenType]; прежний шаг для последнего шага убирается. */
    override fun showCurrentScreen(screenType: ScreenType, animType: ChangeScreenAnimationType) {
        val previous = currentScreenType ?: screenType
        // On the first call previous falls back to the new screen, so nothing is detached. The
        // attach check uses the old currentScreenType, so showing PAYMENT_SETTINGS again does not
        // attach twice. Both checks must run before currentScreenType is reassigned.
        if (previous == ScreenType.PAYMENT_SETTINGS && screenType != previous) paymentSettings.detach()
        if (screenType == ScreenType.PAYMENT_SETTINGS && currentScreenType != screenType) paymentSettings.attach()
        currentScreenType = screenType
        view?.showStep(screenType)
        val isPaymentSettings = screenType == ScreenType.PAYMENT_SETTINGS
        if (isPaymentSettings) showPaymentSettings()
        // The router command gets the previous and new step, this presenter, the animation and
        // whether the new step is the final one.
        routerProxy.executeWithoutThrottle(ShowCurrentScreenAction(isPaymentSettings, previous, this, screenType, animType))
    }

    /**
     * Payment settings are released first, then the disposables, then the router proxy. After
     * this, any subscription added to disposables is disposed at once.
     */
    fun onDestroy() {
        paymentSettings.onDestroy()
        disposables.dispose()
        routerProxy.onDestroy()
    }

    private fun showPaymentSettings() {
        // In delivery flows the address row carries null instead of the address unless the type is
        // COURIER, and DeliveryAddressItemHolder shows that as self-pickup.
        val courier = hostViewModel.deliveryType == DeliveryType.COURIER
        val items = if (delivery == null) {
            // Without delivery, a row appears only for what is set: no master or no date means no
            // row for it.
            listOfNotNull(
                hostViewModel.queue?.let { BaseItem<Any>(R.id.order_flow_master_subtitle, data = it) },
                hostViewModel.dateTitle?.let { BaseItem<Any>(R.id.order_flow_date_subtitle, data = it.first) }
            )
        } else {
            listOf(
                BaseItem<Any>(R.id.order_flow_delivery_address_subtitle, data = hostViewModel.deliveryAddress?.takeIf { courier } to hostViewModel.courierDeliveryPrice),
                BaseItem<Any>(R.id.order_flow_delivery_date_item, data = hostViewModel.selectedDate to hostViewModel.fasterTime)
            )
        }
        // The cart row and the payment settings rows are always appended after the step rows.
        view?.showSubtitleList(items + BaseItem<Any>(R.id.order_flow_cart_subtitle, data = cart) + paymentSettings.getPaymentSettingsData(emptyList()))
    }
}

/** Ключи итогов оплаты для настроек оплаты. */
private const val PAYMENT_DONE_KEY = "ORDER_FLOW_PAYMENT_DONE_KEY"
private const val PAYMENT_CLOSED_KEY = "ORDER_FLOW_PAYMENT_CLOSED_KEY"
