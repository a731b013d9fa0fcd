/*
 * Drives the delivery part of the order flow: it loads delivery types, addresses, prices and
 * schedules through the interactor and keeps the chosen values in the shared
 * OrderFlowHostViewModel. User actions arrive through the view model subjects and the delegate
 * methods, and they meet in checkDeliveryPrice, selfPickBlock and updateDeliverySchedule, which
 * end in createOrUpdateOrder. That method builds an OrderData.Delivery snapshot and creates or
 * updates the server order only when the snapshot or the cart differs from the last successful
 * save, or when it is told to force the call. The updateOrderByUser flag links these steps: if it
 * is still set after a successful save, the flow moves on to payment settings, and errors clear
 * it. Every subscription is added to the shared disposer.
 */
package ru.gardetra.sbis.showcase.orderflow.presentation.presenter.delivery

import androidx.annotation.MainThread
import androidx.annotation.StringRes

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable

import java.math.BigDecimal.ZERO

import ru.evlaria.clients.common.generated.CurrentOrderException
import ru.evlaria.clients.common.generated.CurrentOrderExceptionStatusCode
import ru.evlaria.clients.common.generated.DifferentNomTaxesException
import ru.evlaria.user_payment.model.PaymentType
import ru.obnera.models.model.Coordinates
import ru.obnera.models.model.DeliveryAddress
import ru.obnera.models.model.DeliveryPrice
import ru.obnera.models.model.DeliverySchedule
import ru.obnera.models.model.DeliveryType
import ru.obnera.models.model.DeliveryType.COURIER
import ru.obnera.models.model.DeliveryType.SELF_PICKED
import ru.obnera.models.model.OrderData
import ru.obnera.models.viewmodel.ErrorDialog
import ru.obnera.models.viewmodel.OrderFlowHostViewModel
import ru.gardetra.saby.clients.cart.generated.ExceedingStopListLimitsException
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.formatWithDotAndWholePartPriceIfHaveFraction
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.Cart
import ru.gardetra.sbis.showcase.orderflow.R.string.order_flow_cant_delivery
import ru.gardetra.sbis.showcase.orderflow.R.string.order_flow_cart_error
import ru.gardetra.sbis.showcase.orderflow.R.string.order_flow_create_order_error_title
import ru.gardetra.sbis.showcase.orderflow.presentation.ScreenType
import ru.gardetra.sbis.showcase.orderflow.presentation.ScreenType.CATALOG_ITEM_LIST
import ru.gardetra.sbis.viper.arch.router.ChangeScreenAnimationType
import ru.gardetra.sbis.viper.arch.router.ChangeScreenAnimationType.BACKWARD
import ru.gardetra.sbis.viper.arch.router.ChangeScreenAnimationType.FORWARD
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import ru.gardetra.sbis.viper.informer.InformerData
import ru.gardetra.sbis.viper.informer.InformerType

import timber.log.Timber

/**
 * Реализация [DeliveryOrderFlowDelegate]
 */
@Suppress("TooManyFunctions")
class DeliveryOrderFlowDelegateImpl(
        private val presenter: OrderFlowCommonPresenter,
        internal val hostViewModel: OrderFlowHostViewModel,
        private val interactor: DeliveryOrderFlowInteractor,
        private val routerProxy: RouterProxy<out DeliveryOrderFlowRouter>,
        private val resourceProvider: ResourceProvider,
        private val disposer: CompositeDisposable
) : DeliveryOrderFlowDelegate {

    /**
     * Cart as it was at the last successful create or update; cartChanged compares it with
     * hostViewModel.cart, so a null value counts as changed.
     */
    private var cart: Cart? = null

    /**
     * Order data from the last successful create or update. Null means no order has been created
     * yet, which makes createOrUpdateOrder call createOrder instead of updateOrder.
     */
    private var deliveryOrderData: OrderData.Delivery? = null

    /**
     * Обновляем ли заказ по действию пользователя
     */
    internal var updateOrderByUser = false

    /**
     * Список адресов доставки
     */
    internal var deliveryAddressList: List<DeliveryAddress>
        get() = hostViewModel.deliveryAddressList
        /**
         * The setter is private, and only loadAddressList writes the list.
         */
        @MainThread
        private set(value) {
            hostViewModel.deliveryAddressList = value
        }

    private var deliveryTypeList: ArrayList<DeliveryType>
        get() = hostViewModel.deliveryTypeList
        @MainThread
        set(value) {
            hostViewModel.deliveryTypeList = value
        }

    /**
     * Выбранный тип доставки
     */
    internal var deliveryType: DeliveryType = hostViewModel.deliveryType

    /**
     * Stored only in hostViewModel. The setter replaces null with DeliveryPrice.stub() before
     * storing it.
     */
    private var deliveryPrice: DeliveryPrice?
        get() = hostViewModel.deliveryPrice
        @MainThread
        set(value) {
            hostViewModel.deliveryPrice = value ?: DeliveryPrice.stub()
        }

    /**
     * Выбранный адрес доставки
     */
    private var deliveryAddress: DeliveryAddress?
        get() = hostViewModel.deliveryAddress
        @MainThread
        set(value) {
            hostViewModel.deliveryAddress = value
        }

    /**
     * Создавать ли сущность заказа при загрузке данных
     */
    private var createStubOrderNeeded = true

    /**
     * Switches to self-pickup: it marks the update as user-driven, clears the address, stores a
     * stub price, loads the schedule for the null (self-pickup) key and then saves the order. It
     * forces creation only when the previous type was not SELF_PICKED.
     */
    private val selfPickBlock = {
        updateOrderByUser = true
        val differentDeliveryTypes = deliveryType != SELF_PICKED
        updateDeliveryData(null, SELF_PICKED, DeliveryPrice.stub())
        updateDeliverySchedule(null) {
            createOrUpdateOrder(differentDeliveryTypes)
        }
    }

    /**
     * Subscriptions to the view model subjects, stored in disposer. Kotlin runs initializers in
     * declaration order, so scheduleMap and createOrUpdateOrderOnSuccessAction below are assigned
     * after these subscriptions are made.
     */
    init {
        // The emitted value is itself the callback that runs after a successful save.
        disposer += hostViewModel.updateOrderDataSubject
                .subscribe { createOrUpdateOrder(actionOnSuccess = it) }
        // Sets takeNewAddressNeeded before navigating to the address editor.
        disposer += hostViewModel.showAddressEditorSubject
                .subscribe {
                    hostViewModel.takeNewAddressNeeded = true
                    toAddressEditor()
                }
        // Emits an (address, userAction) pair. Only a user action shows the progress bar and lets
        // checkDeliveryPrice go on to save the order.
        disposer += hostViewModel.chosenDeliveryAddress
                .subscribe { (address, userAction) ->
                    setProgressBarVisible(userAction)
                    updateOrderByUser = userAction
                    checkDeliveryPrice(address)
                }
        disposer += hostViewModel.selfPickedChosenSubject
                .subscribe {
                    // Self-pickup chosen on any other screen is ignored. The progress bar is shown
                    // only if the delivery type actually changes.
                    if (currentScreenType == ScreenType.PAYMENT_SETTINGS) {
                        val differentTypesChosen = deliveryType != SELF_PICKED
                        setProgressBarVisible(differentTypesChosen)
                        selfPickBlock()
                    }
                }
        // Refreshes the self-pickup schedule (null key) and then hides the progress bar.
        disposer += hostViewModel.updateSelfPickupDeliveryScheduleSubject
                .subscribe { updateDeliverySchedule(null) { setProgressBarVisible(false) } }
    }

    /**
     * Schedules cached by coordinates, where the null key holds the self-pickup schedule.
     * updateDeliverySchedule skips the cache while the cart differs from the saved snapshot.
     */
    private val scheduleMap = hashMapOf<Coordinates?, DeliverySchedule>()

    /**
     * Действие, при успешном создании или обновлении заказа
     */
    internal val createOrUpdateOrderOnSuccessAction = {
        if (updateOrderByUser) {
            updateOrderByUser = false
            showCurrentScreen(ScreenType.PAYMENT_SETTINGS, FORWARD)
        }
    }

    private fun cartChanged(): Boolean {
        return cart != hostViewModel.cart
    }

    /**
     * Fetches the courier price for the address, checks the cart total against the minimum order
     * sum, stores the courier data and, for a user action, loads the schedule and saves the order.
     * backToHost runs only when the minimum is reached.
     */
    private fun checkDeliveryPrice(
            address: DeliveryAddress,
            backToHost: () -> Unit = {}
    ) {
        disposer += interactor.getDeliveryPrice(address.address)
                .subscribe({ deliveryPrice ->
                    val hostCartTotalPrice = hostViewModel.cart.totalPrice
                    val minimumDeliveryPrice = deliveryPrice.minimumDeliveryPrice
                    // Reaching the minimum exactly is enough: a total of 1000 with a minimum of
                    // 1000 gives 0 >= ZERO.
                    val orderSumIsHigherThanMinimum = hostCartTotalPrice.subtract(minimumDeliveryPrice) >= ZERO
                    val differentDeliveryTypes = deliveryType != COURIER
                    // An open address editor panel counts as a different address, so the save that
                    // follows is forced.
                    val differentAddresses = deliveryAddress != address || hostViewModel.isDeliveryAddressEditorPanelOpened

                    if (orderSumIsHigherThanMinimum) {
                        backToHost()
                    } else if (updateOrderByUser) {
                        // Example: a total of 800 and a minimum of 1000 give -200, which is
                        // negated to 200, the amount still missing.
                        val diff = hostCartTotalPrice.subtract(minimumDeliveryPrice).negate()
                        val needSum = diff.formatWithDotAndWholePartPriceIfHaveFraction()
                        val minDeliverySum = minimumDeliveryPrice.formatWithDotAndWholePartPriceIfHaveFraction()
                        presenter.showDeliveryMinSumError(address, needSum, minDeliverySum)
                    }
                    // Below the minimum nothing is saved, so the rest of this handler only hides
                    // the progress bar.
                    if (!orderSumIsHigherThanMinimum) updateOrderByUser = false

                    // The address and price are stored as courier data even when the minimum is
                    // not met.
                    updateDeliveryData(address, COURIER, deliveryPrice)
                    hostViewModel.validDeliveryAddress.onNext(address)

                    // The local function shadows the member, so the member is called through the
                    // qualified this. The save is forced if the type was not COURIER before or if
                    // the address changed.
                    if (updateOrderByUser) {
                        fun createOrUpdateOrder() {
                            this@DeliveryOrderFlowDelegateImpl.createOrUpdateOrder(
                                    differentDeliveryTypes || differentAddresses
                            )
                        }
                        updateDeliverySchedule(address.coordinates) { createOrUpdateOrder() }
                    } else {
                        setProgressBarVisible(false)
                    }
                }, { error ->
                    updateOrderByUser = false
                    // In the editor panel or on payment settings the user sees a snackbar; on the
                    // catalog list the flow opens the editor instead.
                    if ((hostViewModel.isDeliveryAddressEditorPanelOpened || currentScreenType == ScreenType.PAYMENT_SETTINGS)) {
                        showErrorSnackbar(resourceProvider.getString(order_flow_cant_delivery))
                    } else if (currentScreenType == CATALOG_ITEM_LIST) {
                        // Автоматически переходим в редактор адреса, если при загрузке данных выяснилось,
                        // что выбранный адрес недоступен для доставки
                        toAddressEditor()
                    }
                    // nonValidDeliveryAddressChosen is notified on every failure, whatever the
                    // screen.
                    hostViewModel.nonValidDeliveryAddressChosen.onNext(Unit)
                    setProgressBarVisible(false)
                    Timber.w(error)
                })
    }

    /**
     * Saves the order built from the current state. The first save, or one with
     * recreateOrderNeeded set, creates the order; later ones update it and fall back to creating
     * it if the update fails. If neither the data nor the cart changed and forceCreate is false,
     * it skips the network and runs actionOnSuccess at once.
     */
    internal fun createOrUpdateOrder(
            forceCreate: Boolean = false,
            actionOnSuccess: () -> Unit = createOrUpdateOrderOnSuccessAction
    ) {
        val newDeliveryData = updateDeliveryOrderData()

        // Создаём или обновляем заказ, если изменились данные заказа или корзина, либо требуется принудительное создание
        @Suppress("ComplexCondition")
        if ((deliveryOrderData != newDeliveryData) || cartChanged() || forceCreate) {
            // The recreate flag is cleared before the request is made, so a failed creation does
            // not set it again.
            disposer += (if (deliveryOrderData == null || hostViewModel.recreateOrderNeeded) {
                hostViewModel.recreateOrderNeeded = false
                createOrder(newDeliveryData)
            } else {
                interactor.updateOrder(newDeliveryData)
                        .doOnSubscribe { setProgressBarVisible(true) }
                        .doOnComplete { hostViewModel.orderCreationResultUpdated.onNext(Unit) }
                        .onErrorResumeNext { createOrder(newDeliveryData) }
            }).doOnComplete {
                // The snapshot and cart are stored only after completion, so a failed save is
                // retried on the next call even with the same data.
                setDeliveryOrderData(newDeliveryData)
                cart = hostViewModel.cart
            }
                    .subscribe({
                        actionOnSuccess()
                    }) {
                        // The original forceCreate and callback are passed on so that
                        // processCreateOrderError can retry with the same arguments.
                        processCreateOrderError(it, forceCreate, actionOnSuccess)
                    }
        } else {
            actionOnSuccess()
        }
    }

    /**
     * Clears orderCreationResult on subscribe and fills it with the created result, then drops the
     * value so that both branches above are Completables.
     */
    private fun createOrder(orderData: OrderData.Delivery): Completable = interactor
            .createOrder(orderData)
            .doOnSubscribe { hostViewModel.orderCreationResult = null }
            .doOnSuccess { hostViewModel.orderCreationResult = it }
            .ignoreElement()

    /**
     * Geocodes the address text, replaces deliveryAddress with a copy that carries the coordinates
     * and then runs nextAction. On failure it only logs the error and hides the progress bar.
     */
    private fun enrichAddressWithCoordinates(
            address: DeliveryAddress,
            nextAction: () -> Unit
    ) {
        disposer += interactor.getLatLon(address.address)
                .doOnSuccess {
                    deliveryAddress = address.copy(
                            coordinates = it
                    )
                    nextAction()
                }.subscribe({}, {
                    Timber.w(it)
                    setProgressBarVisible(false)
                })
    }

    private val currentScreenType get() = presenter.currentScreenType

    private val orderComment get() = hostViewModel.orderComment

    /**
     * Загрузить список адресов доставки
     */
    internal fun loadAddressList(
            nextAction: () -> Unit = {}
    ) {
        // The first address becomes the current one. An empty list keeps the previous
        // deliveryAddress. nextAction runs right after the schedule request starts, without
        // waiting for it, and it does not run if loading the addresses fails.
        disposer += interactor.addresses().subscribe({ addressList ->
            deliveryAddressList = addressList
            if (addressList.isNotEmpty()) deliveryAddress = addressList.first()
            if (deliveryAddress != null) {
                updateDeliverySchedule(deliveryAddress?.coordinates) {
                    // Создаём заказ-заглушку, если это требуется
                    if (createStubOrderNeeded) createOrUpdateOrder()
                }
            }
            nextAction()
        }, {
            Timber.w(it)
        })
    }

    /**
     * Получить доступные значения способов доставки
     */
    private fun loadDeliveryType(action: () -> Unit) {
        // Courier is preferred whenever it is offered, otherwise the first type is used:
        // [SELF_PICKED, COURIER] gives COURIER. An empty list or an error closes the flow with the
        // cart error message.
        disposer += interactor.loadDeliveryType()
                .subscribe({ deliveryTypes ->
                    deliveryTypeList = deliveryTypes
                    if (deliveryTypes.isNotEmpty()) {
                        deliveryType = if (deliveryTypes.contains(COURIER)) COURIER else deliveryTypes.first()
                        action()
                    } else {
                        Timber.e(Throwable("Пустой список типов доставки"))
                        presenter.closeOrderFlow(order_flow_cart_error)
                    }
                }, {
                    Timber.e(it)
                    presenter.closeOrderFlow(order_flow_cart_error)
                })
    }

    /**
     * Resets the user flag and sends each known exception to its own view model channel or UI.
     * Exceptions of other types only hide the progress bar.
     */
    private fun processCreateOrderError(throwable: Throwable, forceCreate: Boolean, actionOnSuccess: () -> Unit) {
        updateOrderByUser = false
        when (throwable) {
            is CurrentOrderException ->
                when (throwable.errorStatus) {
                    CurrentOrderExceptionStatusCode.NO_COORDINATES_IN_DELIVERY_ADDRESS -> {
                        // A missing-coordinates error is recovered: geocode the address, reload
                        // the schedule for the new coordinates, then repeat the save.
                        enrichAddressWithCoordinates(deliveryAddress!!) {
                            updateDeliverySchedule(deliveryAddress?.coordinates) {
                                createOrUpdateOrder(forceCreate, actionOnSuccess)
                            }
                        }
                        // Returns early so the progress bar stays visible while the retry runs.
                        return
                    }
                    CurrentOrderExceptionStatusCode.ALCOHOL_RESTRICTED ->
                        showErrorDialog(ErrorDialog(throwable.errorMessage, throwable.errorUserMessage))
                    else -> Unit
                }
            is ExceedingStopListLimitsException ->
                hostViewModel.stopListLimitsError.onNext(throwable.unavailableCartItems)
            is DifferentNomTaxesException ->
                hostViewModel.differentNomTaxesError.onNext(throwable.nomenclatures)
            is SbisException ->
                showErrorSnackbar(throwable.errorUserMessage)
        }

        setProgressBarVisible(false)
    }

    /**
     * Keeps the local snapshot and hostViewModel.orderData in step.
     */
    private fun setDeliveryOrderData(value: OrderData.Delivery) {
        deliveryOrderData = value
        hostViewModel.orderData = value
    }

    internal fun setProgressBarVisible(visible: Boolean) {
        hostViewModel.setProceedButtonProgressBarVisibility(visible)
    }

    internal fun showCurrentScreen(screenType: ScreenType, animationType: ChangeScreenAnimationType) {
        presenter.showCurrentScreen(screenType, animationType)
    }

    private fun showErrorDialog(error: ErrorDialog) {
        hostViewModel.errorDialog.value = error
    }

    private fun showErrorSnackbar(
            errorText: String,
            @StringRes iconResId: Int? = null
    ) {
        // A null icon is passed on as 0.
        hostViewModel.snackbar.value = InformerData(InformerType.ACCENT, errorText, iconResId = iconResId ?: 0)
    }

    private fun toAddressEditor() {
        // Navigation goes through routerProxy.executeWithoutThrottle.
        routerProxy.executeWithoutThrottle { toAddressEditor() }
    }

    /**
     * Writes the type both to the local field and to hostViewModel, then asks the presenter to
     * refresh the cart info.
     */
    private fun updateDeliveryData(
            address: DeliveryAddress?,
            type: DeliveryType,
            price: DeliveryPrice?
    ) {
        deliveryAddress = address
        deliveryType = type
        hostViewModel.deliveryType = type
        deliveryPrice = price
        presenter.updateCartInfo()
    }

    /**
     * Загрузить расписание для местоположения
     * @param nextAction действие, которое необходимо выполнить после загрузки расписания
     *
     * @param addressCoordinates координаты адреса доставки, для которого необходимо определить время доставки.
     * Если передано null, считаем, что выбран самовывоз.
     */
    private fun updateDeliverySchedule(
            addressCoordinates: Coordinates?,
            nextAction: () -> Unit = {}
    ) {
        // Example: asking twice for the same coordinates with an unchanged cart hits the cache the
        // second time and makes no request. A load error clears the user flag, shows the message
        // or a fallback title, and does not call nextAction.
        if (!scheduleMap.contains(addressCoordinates) || cartChanged()) {
            disposer += interactor.getDeliverySchedule(addressCoordinates)
                    .subscribe({ deliverySchedule ->
                        scheduleMap[addressCoordinates] = deliverySchedule
                        hostViewModel.scheduleForDayList = deliverySchedule.schedulesForDay
                        hostViewModel.selectedDate = deliverySchedule.schedulesForDay.firstOrNull()?.defaultTime
                        hostViewModel.fasterTime = deliverySchedule.fasterTime
                        hostViewModel.fasterDeliveryAvailable = deliverySchedule.fasterDeliveryAvailable
                        nextAction()
                    }, {
                        updateOrderByUser = false
                        showErrorSnackbar(
                                it.localizedMessage ?: resourceProvider.getString(order_flow_create_order_error_title)
                        )
                        setProgressBarVisible(false)
                    })
        } else {
            // The cached path sets the same four view model fields as a fresh load and calls
            // nextAction synchronously.
            hostViewModel.scheduleForDayList = scheduleMap[addressCoordinates]!!.schedulesForDay
            hostViewModel.selectedDate = scheduleMap[addressCoordinates]!!.schedulesForDay.firstOrNull()?.defaultTime
            hostViewModel.fasterTime = scheduleMap[addressCoordinates]!!.fasterTime
            hostViewModel.fasterDeliveryAvailable = scheduleMap[addressCoordinates]!!.fasterDeliveryAvailable
            nextAction()
        }
    }

    override fun authorizeSuccess(nextAction: () -> Unit) {
        // Addresses are loaded only when courier delivery is offered.
        if (deliveryTypeList.contains(COURIER)) {
            loadAddressList(nextAction)
        } else {
            nextAction()
        }
    }

    override fun onCartButtonClick() {
        showCurrentScreen(CATALOG_ITEM_LIST, FORWARD)
    }

    override fun onDeliveryAddressSubtitleClick() {
        // Opens the saved address list when it has entries and courier is available; otherwise it
        // goes to the address editor.
        if (deliveryAddressList.isNotEmpty() && deliveryTypeList.contains(COURIER)) {
            routerProxy.executeWithoutThrottle { toAddressList() }
        } else {
            setProgressBarVisible(false)
            toAddressEditor()
        }
    }

    override fun preloadDeliveryData(authorized: Boolean, isCartAlreadyHaveItems: Boolean, nextAction: () -> Unit) {
        // A stub order is created only for an authorized user with an empty cart. For example,
        // authorized with items already in the cart gives false.
        createStubOrderNeeded = !isCartAlreadyHaveItems && authorized
        loadDeliveryType {
            if (authorized) {
                authorizeSuccess(nextAction)
            } else {
                nextAction()
            }
        }
    }

    override fun toNextScreen(backToHost: () -> Unit) {
        setProgressBarVisible(true)
        // The type is read from hostViewModel, not from the local deliveryType field.
        val selfPicked = hostViewModel.deliveryType == SELF_PICKED

        // Without courier delivery, self-pickup is the only path.
        if (deliveryTypeList.contains(COURIER)) {
            if (selfPicked) {
                selfPickBlock()
            } else if (deliveryAddress != null) {
                updateOrderByUser = true
                // Only this branch passes backToHost, and checkDeliveryPrice calls it once the
                // minimum sum is met.
                checkDeliveryPrice(deliveryAddress!!, backToHost)
            } else if (hostViewModel.isDeliveryAddressEditorPanelOpened) {
                showErrorSnackbar("Необходимо выбрать адрес")
                setProgressBarVisible(false)
            } else {
                setProgressBarVisible(false)
                toAddressEditor()
            }
        } else {
            selfPickBlock()
        }
    }

    override fun toPreviousScreen(previousType: ScreenType) {
        showCurrentScreen(previousType, BACKWARD)
    }

    override fun updateDeliveryOrderData(): OrderData.Delivery {
        val companyId = hostViewModel.company.uuid
        // Self-pickup orders carry no address and no price, even if values are still stored.
        val deliveryAddress: DeliveryAddress? = if (deliveryType == COURIER) deliveryAddress else null
        val deliveryPrice: DeliveryPrice? = if (deliveryType == COURIER) deliveryPrice else null
        // The selected date is sent only while a schedule with at least one day is loaded.
        val scheduleDate = hostViewModel.selectedDate
                .takeIf { hostViewModel.scheduleForDayList.isNotEmpty() }
        val cutleryCount = interactor.numberOfCutlery
        // The payment type falls back to WEB_VIEW when no payment option is chosen.
        val paymentMethod = hostViewModel.paymentOption?.type ?: PaymentType.WEB_VIEW

        return OrderData.Delivery(
                companyId = companyId,
                address = deliveryAddress,
                price = deliveryPrice,
                scheduleDate = scheduleDate,
                cutleryCount = cutleryCount,
                deliveryType = deliveryType,
                paymentMethod = paymentMethod,
                comment = orderComment
        )
    }
}
