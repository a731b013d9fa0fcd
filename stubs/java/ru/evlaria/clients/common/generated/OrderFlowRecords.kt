// Stand-in for the native core's order flow records (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

import android.os.Parcelable
import java.math.BigDecimal
import java.util.UUID
import kotlinx.parcelize.Parcelize

/** Созданный заказ [orderUuid]; [paymentUrl] - страница оплаты, null - оплата не нужна; [recalcResult] - пересчёт. */
@Parcelize
class OrderCreationResult(var orderUuid: UUID, var paymentUrl: String?, var recalcResult: RecalcResult? = null) : Parcelable

/** Пересчитанный заказ: итог [totalPrice]. */
@Parcelize
class RecalcResult(var totalPrice: BigDecimal) : Parcelable

/** Начальные данные оформления заказа компании [companyUuid]; [prepaymentData] - условия предоплаты. */
class OrderFlowInitialData(var companyUuid: UUID, var deliveryTypes: ArrayList<DeliveryType>, var prepaymentData: PrepaymentData? = null)

/** Предоплата в процентах или суммой. */
enum class PrepaymentDataSign { PERCENT, AMOUNT }

/** Предоплата [value] ([sign]), нужна ли [required]; с порогом [threshold] - от суммы [thresholdValue]. */
class PrepaymentData(
    var value: BigDecimal?,
    var required: Boolean,
    var sign: PrepaymentDataSign?,
    var threshold: Boolean,
    var thresholdValue: BigDecimal?
)
