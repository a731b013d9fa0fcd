package ru.obnera.models.model

import java.math.BigDecimal
import java.util.Date
import java.util.UUID

/**
 * Покупка.
 *
 * @property uuid идентификатор покупки.
 * @property combinedId составной идентификатор покупки.
 * @property receiptStatus статус чека.
 * @property order заказ, по которому сделана покупка.
 * @property date дата покупки.
 * @property sum сумма покупки.
 * @property receipts чеки покупки.
 * @property itemNames названия купленных позиций.
 */
data class Purchase(
    val uuid: UUID,
    val combinedId: String,
    val receiptStatus: ReceiptStatus,
    val order: PurchaseOrder = PurchaseOrder(saleId = null, orderUuid = null),
    val date: Date = Date(0),
    val sum: BigDecimal = BigDecimal.ZERO,
    val receipts: List<PurchaseReceipt> = emptyList(),
    val itemNames: List<String> = emptyList()
)

/**
 * Заказ покупки.
 *
 * @property saleId идентификатор продажи; null - продажи нет.
 * @property orderUuid идентификатор заказа; null - покупка не по заказу.
 */
data class PurchaseOrder(
    val saleId: Long?,
    val orderUuid: UUID?
)

/**
 * Чек покупки.
 *
 * @property kkmRegNumber регистрационный номер кассы.
 * @property fiscalSign фискальный признак чека.
 */
data class PurchaseReceipt(
    val kkmRegNumber: String,
    val fiscalSign: String
)
