// Stand-in for the native core's purchase details record as the PurchaseManager binding returns it
// (ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

import java.util.UUID

/**
 * Детали покупки [purchase]: поток заказа (имя [OrderFlowType], null - покупка по чеку), компания,
 * статус заказа текстом и состоянием (ACTIVE - можно отменить, CANCELLED, DONE), время доставки в
 * минутах и адрес, комментарий, позиции, сумма к оплате, начало визита (yyyyMMdd'T'HHmm), мастер и
 * варианты чаевых, оставлен ли отзыв, ссылка оплаты в приложении банка (null - оплата на странице),
 * покупка курса с билетами (null - не курс).
 */
class PurchaseDetailsRecord(
    val purchase: PurchaseRecord,
    val flowType: String?,
    val companyUuid: UUID?,
    val companyName: String,
    val companyAddress: String,
    val status: String,
    val state: String,
    val deliveryMinutes: Int,
    val address: String?,
    val comment: String?,
    val items: ArrayList<PurchaseItemRecord>,
    val toPay: String,
    val startTime: String?,
    val worker: String?,
    val tips: ArrayList<String>,
    val reviewed: Boolean,
    val sberPay: String?,
    val course: CoursePurchaseResult?
)

/** Позиция покупки: позиция меню [menuId] (null - её нет в меню), название, количество и цена. */
class PurchaseItemRecord(val menuId: String?, val name: String, val count: Int, val price: String)
