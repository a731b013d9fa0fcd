// Stand-in for the native core's purchase record as the PurchaseManager binding returns it
// (ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

import java.util.UUID

/**
 * Покупка ядра: uuid, составной id и статус чека (имя [ru.obnera.models.model.ReceiptStatus]).
 */
class PurchaseRecord(val uuid: UUID, val combinedId: String, val receiptStatus: String)
