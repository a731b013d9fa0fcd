/*
 * Wraps the core's current-order manager for delivery flows. Each Single-returning method runs a
 * blocking core call inside Single.fromCallable and observes the result on the Android main
 * thread. Public models are mapped to and from the core types by enum name or by field. Orders are
 * tied to one cart built from the given params, so create, update and finish all address the same
 * cart.
 */
package ru.gardetra.sbis.showcase.orderflow.presentation.presenter.delivery

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import ru.evlaria.clients.common.generated.CartInstanceParams
import ru.evlaria.clients.common.generated.CurrentOrderManager
import ru.evlaria.clients.common.generated.OrderCreationResult
import ru.evlaria.user_payment.model.PaymentType
import ru.obnera.models.model.Coordinates
import ru.obnera.models.model.DeliveryAddress
import ru.obnera.models.model.DeliveryPrice
import ru.obnera.models.model.DeliverySchedule
import ru.obnera.models.model.DeliveryType
import ru.obnera.models.model.OrderData
import ru.obnera.models.model.map
import ru.obnera.models.model.common_catalog_items.SabyClientsInitCartParams
import ru.gardetra.sbis.cart_domain.command.CartCommandWrapper
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.evlaria.clients.common.generated.DeliveryAddress as CoreDeliveryAddress
import ru.evlaria.clients.common.generated.DeliveryType as CoreDeliveryType

/**
 * Доставка заказа корзины [params] в службе текущего заказа ядра; адреса - вошедшего пользователя [login].
 * Ответы приходят в главном потоке.
 */
class DeliveryOrderFlowInteractor(
    private val cartWrapper: CartCommandWrapper,
    private val params: SabyClientsInitCartParams,
    private val login: LoginInterface
) {

    /**
     * Looked up on every access rather than stored.
     */
    private val core get() = CurrentOrderManager.instance()

    /**
     * Built once, with orderFlowType converted through map().
     */
    private val cart = CartInstanceParams(params.companyUuid, params.orderFlowType.map(), params.queueId)

    /** Выполнен ли вход. */
    val authorized: Boolean get() = login.isAuthorized

    /** Приборов в корзине. */
    val numberOfCutlery: Int get() = cartWrapper.numberOfCutlery(params)

    /** Способы получения заказа компании. */
    fun loadDeliveryType(): Single<ArrayList<DeliveryType>> =
        call { core.deliveryTypes(cart.companyUuid).mapTo(ArrayList()) { DeliveryType.valueOf(it.name) } }

    /** Сохранённые адреса доставки пользователя. */
    fun addresses(): Single<List<DeliveryAddress>> =
        call { login.currentAccount?.let { core.deliveryAddresses(it.userId.toLong()).map { address -> address.map() } }.orEmpty() }

    /** Цена доставки по [address]. */
    fun getDeliveryPrice(address: String): Single<DeliveryPrice> = call {
        // Copies price, free-delivery threshold and minimum into DeliveryPrice, in that order.
        core.deliveryPrice(cart.companyUuid, address).run { DeliveryPrice(price, priceForFreeDelivery, minimumDeliveryPrice) }
    }

    /** Координаты [address]. */
    fun getLatLon(address: String): Single<Coordinates> = call { core.coordinates(address).map().coordinates!! }

    /** График доставки по [coordinates], null - самовывоза. */
    fun getDeliverySchedule(coordinates: Coordinates?): Single<DeliverySchedule> =
        call { core.deliverySchedule(cart.companyUuid, coordinates?.latitude, coordinates?.longitude).map() }

    /** Создать заказ по [data]. */
    fun createOrder(data: OrderData.Delivery): Single<OrderCreationResult> =
        call { core.createDeliveryOrder(cart, data.deliveryType.core(), data.address?.address, data.scheduleDate, data.comment) }

    /** Изменить заказ по [data]. */
    fun updateOrder(data: OrderData.Delivery): Completable =
        call { core.updateDeliveryOrder(cart, data.deliveryType.core(), data.address?.address, data.scheduleDate, data.comment) }.ignoreElement()

    /** Оформить заказ с оплатой [paymentType]; номер продажи. */
    fun finishOrder(paymentType: PaymentType): Single<Long> = call { core.finishDeliveryOrder(cart, paymentType.name) }

    /**
     * Maps by enum name. A name missing on the core side makes valueOf throw
     * IllegalArgumentException; inside call, that arrives as the Single's error.
     */
    private fun DeliveryType.core() = CoreDeliveryType.valueOf(name)

    /**
     * Coordinates are set only when both latitude and longitude are present; otherwise they are
     * null.
     */
    private fun CoreDeliveryAddress.map() =
        DeliveryAddress(address, latitude?.let { lat -> longitude?.let { Coordinates(lat, it) } })

    /**
     * fromCallable defers the block until subscription and adds no scheduler, so the blocking call
     * runs on the subscriber's thread unless the caller adds subscribeOn. An exception from the
     * block becomes onError.
     */
    private fun <T : Any> call(block: () -> T): Single<T> = Single.fromCallable(block).observeOn(AndroidSchedulers.mainThread())
}
