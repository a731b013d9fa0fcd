// Stand-in for the native core's PurchaseManager binding (ru.evlaria.clients.common.generated): purchases
// added by receipt are the "purchases" records of NativeCoreData ({"receipt", "date", "sum", "fn", "fd", "fp"});
// a receipt is the text of a fiscal receipt QR code ("t=20240101T1200&s=500.00&fn=...&i=...&fp=...");
// each record also has "uuid", "combinedId" ("fn-fd-fp" by default) and "receiptStatus" (PENDING when added),
// and may have "kkmRegNumber", "saleId", "orderUuid" and "items" (names of the bought items).
package ru.evlaria.clients.common.generated

import com.google.gson.JsonObject
import java.util.UUID
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.stubs.NativeCoreData

/**
 * Покупки пользователя.
 */
class PurchaseManager private constructor() {

    /** Добавить покупку по QR-коду чека [receipt]; без даты, суммы или фискального номера - ошибка. */
    @Throws(SbisException::class, AddReceiptException::class)
    fun addByReceipt(receipt: String) {
        val fields = receipt.split('&').mapNotNull { field ->
            field.split('=', limit = 2).takeIf { it.size == 2 }?.let { it[0] to it[1] }
        }.toMap()
        val date = fields["t"]?.takeIf { DATE.matches(it) }
        val sum = fields["s"]?.toBigDecimalOrNull()
        val fn = fields["fn"]
        if (date == null || sum == null || fn == null) {
            throw SbisException(WRONG_RECEIPT, "Not a receipt: $receipt", "")
        }
        val combinedId = listOf(fn, fields["i"].orEmpty(), fields["fp"].orEmpty()).joinToString("-")
        if (list().any { it.combinedId == combinedId }) {
            throw AddReceiptException(AddReceiptExceptionStatusCode.RECEIPT_DUPLICATE, "Чек уже добавлен", combinedId)
        }
        NativeCoreData.table(TABLE).add(JsonObject().apply {
            addProperty("uuid", UUID.randomUUID().toString())
            addProperty("combinedId", combinedId)
            addProperty("receiptStatus", PENDING)
            addProperty("receipt", receipt)
            addProperty("date", date)
            addProperty("sum", sum.toPlainString())
            addProperty("fn", fn)
            fields["i"]?.let { addProperty("fd", it) }
            fields["fp"]?.let { addProperty("fp", it) }
        })
    }

    /** Все покупки. */
    fun list(): ArrayList<PurchaseRecord> = NativeCoreData.table(TABLE).map { it.asJsonObject }
        .mapTo(ArrayList()) { record ->
            val fn = record.get("fn")?.asString.orEmpty()
            PurchaseRecord(
                record.get("uuid")?.asString?.let(UUID::fromString) ?: UUID.nameUUIDFromBytes(fn.toByteArray()),
                record.get("combinedId")?.asString
                    ?: listOf(fn, record.get("fd")?.asString.orEmpty(), record.get("fp")?.asString.orEmpty()).joinToString("-"),
                record.get("receiptStatus")?.asString ?: PENDING,
                record.get("date")?.asString.orEmpty(),
                record.get("sum")?.asString ?: "0",
                record.get("fp")?.asString.orEmpty(),
                record.get("kkmRegNumber")?.asString.orEmpty(),
                record.get("saleId")?.asLong,
                record.get("orderUuid")?.asString?.let(UUID::fromString),
                record.getAsJsonArray("items")?.mapTo(ArrayList()) { it.asString } ?: arrayListOf()
            )
        }

    /** Удалить покупку [uuid]; false, если её нет. */
    fun delete(uuid: UUID): Boolean {
        val table = NativeCoreData.table(TABLE)
        val index = list().indexOfFirst { it.uuid == uuid }
        if (index < 0) return false
        table.remove(index)
        return true
    }

    companion object {
        private const val PENDING = "PENDING"
        private const val TABLE = "purchases"
        private const val WRONG_RECEIPT = -1
        private val DATE = Regex("""\d{8}T\d{4}(\d{2})?""")
        private val INSTANCE = PurchaseManager()

        /** Получить экземпляр Singleton-а. */
        @JvmStatic
        fun instance(): PurchaseManager = INSTANCE
    }
}
