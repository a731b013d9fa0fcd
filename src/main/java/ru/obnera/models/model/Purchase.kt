package ru.obnera.models.model

import java.util.UUID

/**
 * Покупка.
 *
 * @property uuid идентификатор покупки.
 * @property combinedId составной идентификатор покупки.
 * @property receiptStatus статус чека.
 */
data class Purchase(
    val uuid: UUID,
    val combinedId: String,
    val receiptStatus: ReceiptStatus
)
