package ru.obnera.models.model.purchase

import java.math.BigDecimal
import java.util.Date
import java.util.UUID
import ru.obnera.models.model.OrderFlowType
import ru.obnera.models.model.Purchase
import ru.obnera.models.model.purchase_course.CoursePurchaseResult

/**
 * Детали покупки [purchase], как их показывает карточка покупки.
 *
 * @property flowType поток заказа; null - покупка по чеку, не по заказу.
 * @property status статус заказа текстом.
 * @property isActive заказ действует: его можно отменить.
 * @property deliveryTime время доставки, минут; 0 - без доставки.
 * @property toPay сумма к оплате; ноль - заказ оплачен.
 * @property startTime начало визита; null - без времени.
 * @property worker мастер или официант, которому можно оставить чаевые; null - некому.
 * @property tips варианты суммы чаевых.
 * @property reviewed отзыв о покупке уже оставлен.
 * @property sberPayLink ссылка оплаты в приложении банка; null - оплата на странице оплаты.
 * @property course покупка курса с билетами; null - покупка не курса.
 */
data class PurchaseDetails(
    val purchase: Purchase,
    val flowType: OrderFlowType?,
    val companyUuid: UUID?,
    val companyName: String,
    val companyAddress: String,
    val status: String,
    val isActive: Boolean,
    val deliveryTime: Int,
    val address: String?,
    val comment: String?,
    val items: List<PurchaseItem>,
    val toPay: BigDecimal,
    val startTime: Date?,
    val worker: String?,
    val tips: List<BigDecimal>,
    val reviewed: Boolean,
    val sberPayLink: String?,
    val course: CoursePurchaseResult?
)

/** Позиция покупки: название, количество и цена за единицу. */
data class PurchaseItem(val name: String, val count: Int, val price: BigDecimal)
