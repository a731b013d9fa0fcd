package ru.evlaria.review.design.review_answer_view

import java.math.BigDecimal
import java.util.Date
import java.util.UUID

/**
 * Покупка, о которой отзыв.
 *
 * @property saleId идентификатор продажи.
 * @property orderUuid идентификатор заказа.
 * @property combinedId составной идентификатор покупки; null - покупки нет.
 * @property date дата покупки.
 * @property sum сумма.
 * @property cashRegisterNumber регистрационный номер кассы.
 * @property receiptNumber номер (фискальный признак) чека.
 * @property nameList названия позиций через запятую.
 */
data class PurchaseReview(
    val saleId: Long?,
    val orderUuid: UUID?,
    val combinedId: String?,
    val date: Date,
    val sum: BigDecimal,
    val cashRegisterNumber: String,
    val receiptNumber: String,
    val nameList: String
) {
    /** Описание продажи: что куплено. */
    val saleDescription: String
        get() = nameList

    companion object {
        /** Покупки нет. */
        fun stub() = PurchaseReview(null, null, null, Date(0), BigDecimal.ZERO, "", "", "")
    }
}
