// Stand-in for the native core's purchase record as the PurchaseManager binding returns it
// (ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

import java.util.UUID

/**
 * Покупка ядра: uuid, составной id и статус чека (имя [ru.obnera.models.model.ReceiptStatus]);
 * дата чека (yyyyMMdd'T'HHmm[ss]), сумма, фискальный признак, регистрационный номер кассы,
 * продажа и заказ, если есть, и названия позиций.
 */
class PurchaseRecord(
    val uuid: UUID,
    val combinedId: String,
    val receiptStatus: String,
    val date: String = "",
    val sum: String = "0",
    val fiscalSign: String = "",
    val kkmRegNumber: String = "",
    val saleId: Long? = null,
    val orderUuid: UUID? = null,
    val itemNames: ArrayList<String> = arrayListOf()
)
