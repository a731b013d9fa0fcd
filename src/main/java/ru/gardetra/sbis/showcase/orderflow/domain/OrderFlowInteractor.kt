package ru.gardetra.sbis.showcase.orderflow.domain

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.UUID
import ru.evlaria.clients.common.generated.CartInstanceParams
import ru.evlaria.clients.common.generated.CurrentOrderManager
import ru.obnera.models.model.OrderData
import ru.obnera.models.model.common_catalog_items.SabyClientsInitCartParams
import ru.obnera.models.model.map
import ru.gardetra.sbis.cart_domain.command.CartCommandWrapper
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.Cart
import ru.gardetra.sbis.queue_domain.QueueDomainCommandProvider
import ru.gardetra.sbis.queue_list_decl.models.Queue

/**
 * Данные оформления заказа: корзина [cartWrapper], очереди [queueDomain] и создание заказа в службе
 * текущего заказа ядра.
 */
internal class OrderFlowInteractor(
    private val cartWrapper: CartCommandWrapper,
    private val queueDomain: QueueDomainCommandProvider
) {

    /** Корзина оформления [params] и её изменения. */
    fun cartChanges(params: SabyClientsInitCartParams): Observable<Cart> = cartWrapper.cartChanges(params, UUID.randomUUID())

    /** Запросы корзин перейти к следующему экрану оформления. */
    fun nextScreenRequests(): Observable<UUID> = cartWrapper.showNextScreenSubject.observeOn(AndroidSchedulers.mainThread())

    /** Очередь (мастер) [queueId] салона [clientId] точки [salePointId]. */
    fun readQueue(queueId: Int, clientId: Int, salePointId: Int): Observable<Queue> {
        val filter = queueDomain.getFilter().apply {
            this.clientId = clientId
            this.salePointId = salePointId
            queueIds = arrayListOf(queueId)
        }
        return queueDomain.getWrapper().read(filter).map { it.first }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Записать в салон по [data] с позициями корзины [params]; номер продажи созданного заказа. Служба ядра
     * очищает корзину, а её подписчики обновляют экраны, поэтому запись идёт в потоке вызова.
     */
    fun createBooking(params: SabyClientsInitCartParams, data: OrderData.Saloon): Single<Long> = Single.fromCallable {
        CurrentOrderManager.instance().createBooking(
            CartInstanceParams(params.companyUuid, params.orderFlowType.map(), params.queueId),
            data.queueId,
            data.intervalId,
            data.comment
        )
    }
}
