// Stand-in for the native core's order flow records (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/** Созданный заказ [orderUuid]; [paymentUrl] - страница оплаты, null - оплата не нужна. */
@Parcelize
class OrderCreationResult(var orderUuid: UUID, var paymentUrl: String?) : Parcelable

/** Начальные данные оформления заказа компании [companyUuid]. */
class OrderFlowInitialData(var companyUuid: UUID, var deliveryTypes: ArrayList<DeliveryType>)
