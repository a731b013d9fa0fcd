// Stand-in for the native core's CartInstanceParams record (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

import java.util.UUID

/** Корзина: компания [companyUuid], способ заказа [flowType] и очередь [queueId]. */
data class CartInstanceParams(var companyUuid: UUID, var flowType: OrderFlowType, var queueId: Int?) {

    override fun toString(): String = "CartInstanceParams{companyUuid=$companyUuid,flowType=$flowType,queueId=$queueId}"
}
