// Stand-in for the native core's ReviewPurchaseDto record (binding ru.gardetra.sbis.reviews.generated).
package ru.gardetra.sbis.reviews.generated

import java.math.BigDecimal
import java.util.Date
import java.util.UUID

/**
 * Покупка, о которой отзыв.
 *
 * @property saleId идентификатор продажи.
 * @property orderUuid идентификатор заказа.
 * @property combinedId составной идентификатор покупки.
 * @property date дата покупки.
 * @property sum сумма.
 * @property cashRegisterNumber регистрационный номер кассы.
 * @property receiptNumber номер (фискальный признак) чека.
 * @property nameList названия позиций через запятую.
 */
data class ReviewPurchaseDto(
    var saleId: Long?,
    var orderUuid: UUID?,
    var combinedId: String?,
    var date: Date,
    var sum: BigDecimal,
    var cashRegisterNumber: String,
    var receiptNumber: String,
    var nameList: String
) {
    constructor() : this(null, null, null, Date(0), BigDecimal.ZERO, "", "", "")
}
