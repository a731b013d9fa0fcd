// Stand-in for the cashbox application's receipts behind the receipt screen (ReceiptSource) and its settings of
// that screen (ReceiptFeatureConfiguration). A receipt is a record of the table "cashbox_receipts" of
// NativeCoreData ({"paymentId", "number", "saleCompanyId", "saleCompanyName", "relatedPaymentId",
// "relatedNumber", "cameras": [{"id", "name"}], "lines": [{"name", "code", "uuid", "amount", "unit", "price",
// "unitPrice", "discountPercent", "discountAmount", "total", "noDiscount", "returns": [{"count", "amount",
// "date"}]}]}); an unknown payment is an error.
package ru.gardetra.sbis.stubs.cashbox

import com.google.gson.JsonObject
import io.reactivex.Single
import ru.gardetra.sbis.business.business_decl.receipt.ReceiptFeatureConfiguration
import ru.gardetra.sbis.business.business_decl.receipt.ReceiptSource
import ru.gardetra.sbis.business.business_decl.receipt.model.PurchaseData
import ru.gardetra.sbis.business.business_decl.receipt.model.ReceiptData
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.flag
import ru.gardetra.sbis.stubs.int
import ru.gardetra.sbis.stubs.string
import ru.gardetra.sbis.video_monitoring_decl.model.CameraInfo

/** Чеки кассы и настройки экрана чека. */
object StandInReceipts : ReceiptSource, ReceiptFeatureConfiguration {

    override val withToolbar = true
    override val withToolbarTablet = true
    override val supportTabletPanel = true

    override fun getReceipt(paymentId: String): Single<ReceiptData> = Single.fromCallable {
        val record = NativeCoreData.table("cashbox_receipts").map { it.asJsonObject }
            .firstOrNull { it.string("paymentId") == paymentId }
            ?: throw NoSuchElementException("Чек $paymentId не найден")
        ReceiptData(
            paymentId = paymentId,
            number = record.string("number").orEmpty(),
            purchases = record.getAsJsonArray("lines").map { Line(it.asJsonObject) },
            relatedPaymentId = record.string("relatedPaymentId"),
            relatedNumber = record.string("relatedNumber"),
            saleCompanyId = record.int("saleCompanyId") ?: 0,
            saleCompanyName = record.string("saleCompanyName").orEmpty(),
            cameras = record.getAsJsonArray("cameras")?.map { it.asJsonObject }
                ?.map { CameraInfo(it.string("id")!!, it.string("name").orEmpty()) }.orEmpty()
        )
    }

    /** Позиция чека из записи [json]. */
    private class Line(json: JsonObject) : PurchaseData {
        private fun JsonObject.number(name: String): Double? = get(name)?.takeUnless { it.isJsonNull }?.asDouble

        override val nomenclatureCode = json.string("code")
        override val nomenclatureUuid = json.string("uuid")
        override val productName = json.string("name").orEmpty()
        override val productAmount = json.number("amount") ?: 1.0
        override val productUnit = json.string("unit").orEmpty()
        override val checkPrice = json.number("price") ?: 0.0
        override val unitPrice = json.number("unitPrice") ?: checkPrice
        override val discountPercent = json.number("discountPercent")
        override val discountAmount = json.number("discountAmount")
        override val totalPrice = json.number("total") ?: 0.0
        override val discountCause =
            if (json.flag("noDiscount")) PurchaseData.DiscountCause.PROHIBITED else PurchaseData.DiscountCause.ALLOWED
        override val returns = json.getAsJsonArray("returns")?.map { it.asJsonObject }?.map {
            PurchaseData.Return(it.number("count") ?: 1.0, it.number("amount") ?: 0.0, it.string("date").orEmpty())
        }.orEmpty()
    }
}
