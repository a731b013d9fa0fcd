package ru.gardetra.sbis.showcase.orderflow.presentation.presenter

import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Locale
import ru.obnera.models.model.OrderData
import ru.obnera.models.model.OrderFlowParams
import ru.obnera.models.model.OrderFlowType
import ru.obnera.models.model.common_catalog_items.SabyClientsInitCartParams
import ru.obnera.models.model.purchase.PurchaseDetailsParamBy
import ru.obnera.models.viewmodel.OrderFlowHostViewModel
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.formatFloor
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.Cart
import ru.gardetra.sbis.queue_list_decl.models.Queue
import ru.gardetra.sbis.showcase.orderflow.contract.internal.common.OrderFlowRouter
import ru.gardetra.sbis.showcase.orderflow.contract.internal.common.OrderFlowView
import ru.gardetra.sbis.showcase.orderflow.domain.OrderFlowInteractor
import ru.gardetra.sbis.showcase.orderflow.presentation.ScreenType
import ru.gardetra.sbis.viper.arch.router.ChangeScreenAnimationType
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import timber.log.Timber

/**
 * Проверка корзины перед шагом: актуальные прайсы [actualPrices].
 */
internal class CheckCartResult(val actualPrices: ArrayList<Int>?)

/**
 * Шаги оформления заказа по его типу: каталог (если корзина пуста), мастер (если не выбран), дата и
 * время, таблица брони или сертификат, затем последний шаг с записью.
 */
internal class OrderFlowPresenter(
    val initParams: OrderFlowParams,
    val hostViewModel: OrderFlowHostViewModel,
    private val interactor: OrderFlowInteractor
) {

    /** Переходы; команды ждут, пока роутер не подключён. */
    val routerProxy = RouterProxy<OrderFlowRouter>()

    /** Корзина оформления. */
    var cart: Cart = Cart.stub()

    /** Результат проверки корзины для следующего шага. */
    var checkCartResult: CheckCartResult? = null

    /** Обновить каталог при следующем показе. */
    var requestUpdateCatalog = false

    /** Шаг, который показан. */
    var currentScreenType: ScreenType? = null
        private set

    private val screens: List<ScreenType> = with(initParams) {
        when (orderFlowType) {
            OrderFlowType.BEAUTY_SERVICE_BOOKING -> listOfNotNull(
                ScreenType.CATALOG_ITEM_LIST.takeUnless { isCartAlreadyHaveItems },
                ScreenType.BEAUTY_MASTER_LIST.takeIf { queueId == null },
                ScreenType.BOOKING_DATE_TIME_PICKER
            )
            OrderFlowType.RESTAURANT_TABLE_RESERVING,
            OrderFlowType.RESTAURANT_TABLE_RESERVING_WITHOUT_PRE_ORDER -> listOf(ScreenType.TABLE_BOOKING)
            OrderFlowType.CERTIFICATE_PURCHASING, OrderFlowType.ABONNEMENT_PURCHASING -> listOf(ScreenType.CERTIFICATE)
            else -> listOfNotNull(ScreenType.CATALOG_ITEM_LIST.takeUnless { isCartAlreadyHaveItems })
        } + ScreenType.PAYMENT_SETTINGS
    }

    private val cartParams = SabyClientsInitCartParams(
        initParams.companyUuid, initParams.orderFlowType, initParams.catalogType, initParams.queueId
    )

    private var view: OrderFlowView? = null
    private val disposables = CompositeDisposable()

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
        disposables += interactor.cartChanges(cartParams).subscribe(
            { cart ->
                this.cart = cart
                hostViewModel.cart = cart
            },
            Timber::e
        )
        // Корзина каталога шага просит следующий экран своим ключом: каталог открыт только в оформлении.
        disposables += interactor.nextScreenRequests().subscribe {
            if (currentScreenType == ScreenType.CATALOG_ITEM_LIST) requestShowNextScreen()
        }
        val queueId = initParams.queueId
        if (queueId != null && hostViewModel.queue == null) {
            disposables += interactor.readQueue(queueId, initParams.clientId, initParams.salePointId)
                .subscribe({ hostViewModel.queue = it }, Timber::e)
        }
        showCurrentScreen(screens.first(), ChangeScreenAnimationType.FORWARD)
    }

    /** Текущий шаг готов: следующий. */
    fun requestShowNextScreen() {
        val index = screens.indexOf(currentScreenType)
        screens.getOrNull(index + 1)?.let { showCurrentScreen(it, ChangeScreenAnimationType.FORWARD) }
    }

    /** Вернуться к выбору услуг: к шагу каталога, а без него - к экрану, с которого открыто оформление. */
    fun requestShowCatalogScreen() {
        if (ScreenType.CATALOG_ITEM_LIST in screens) {
            showCurrentScreen(ScreenType.CATALOG_ITEM_LIST, ChangeScreenAnimationType.BACKWARD)
        } else {
            routerProxy.executeWithoutThrottle { closeOrderFlow() }
        }
    }

    /** Выбран мастер [queue]. */
    fun onQueueChosen(queue: Queue) {
        hostViewModel.queue = queue
        requestShowNextScreen()
    }

    /** "Назад": предыдущий шаг, с первого - закрыть оформление. */
    fun onBackPressed(): Boolean {
        val index = screens.indexOf(currentScreenType)
        if (index > 0) {
            showCurrentScreen(screens[index - 1], ChangeScreenAnimationType.BACKWARD)
        } else {
            routerProxy.executeWithoutThrottle { closeOrderFlow() }
        }
        return true
    }

    /** Оформить заказ: записать в салон на выбранное время; затем экран завершения. */
    fun onProceedClick() {
        val data = hostViewModel.orderData as? OrderData.Saloon
        if (data == null) {
            view?.showError(null)
            return
        }
        hostViewModel.setProceedButtonProgressBarVisibility(true)
        disposables += interactor.createBooking(cartParams, data.copy(comment = hostViewModel.orderComment)).subscribe(
            { saleId ->
                hostViewModel.setProceedButtonProgressBarVisibility(false)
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

    /** Показать шаг [screenType]; прежний шаг для последнего шага убирается. */
    fun showCurrentScreen(screenType: ScreenType, animType: ChangeScreenAnimationType) {
        val previous = currentScreenType ?: screenType
        currentScreenType = screenType
        view?.showStep(screenType)
        val isPaymentSettings = screenType == ScreenType.PAYMENT_SETTINGS
        if (isPaymentSettings) showPaymentSettings()
        routerProxy.executeWithoutThrottle(ShowCurrentScreenAction(isPaymentSettings, previous, this, screenType, animType))
    }

    fun onDestroy() {
        disposables.dispose()
        routerProxy.onDestroy()
    }

    private fun showPaymentSettings() {
        val date = hostViewModel.dateTitle?.first?.let { SimpleDateFormat("d MMMM, HH:mm", Locale("ru")).format(it) }
        view?.showPaymentSettings(
            hostViewModel.queue?.fullName,
            date,
            cart.items.joinToString("\n") { "${it.name} × ${it.quantityInCart}" },
            cart.totalPrice.formatFloor()
        )
    }
}
