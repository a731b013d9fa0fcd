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
import ru.gardetra.sbis.stubs.NativeEvent

/**
 * Покупки пользователя.
 */
class PurchaseManager private constructor() {

    private val dataRefreshed = NativeEvent<Runnable>()

    /** Покупки изменились (добавлена или удалена покупка). */
    fun dataRefreshed(): NativeEvent<Runnable> = dataRefreshed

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
        dataRefreshed.emit(Runnable::run)
    }

    /**
     * Покупки по фильтру [filter], новые сначала: компании или сети фильтра, со строкой поиска в
     * позициях или сумме, в периоде фильтра; не больше страницы.
     */
    fun list(filter: PurchaseListFilter): ArrayList<PurchaseRecord> {
        val byCompany = records().filter { record ->
            filter.companySppUuid == null ||
                record.get("companySppUuid")?.asString == filter.companySppUuid.toString() ||
                (filter.parentCompanyId != null && record.get("parentCompanyId")?.asInt == filter.parentCompanyId)
        }.map { it.toRecord() }
        val query = filter.searchString?.takeIf { it.isNotBlank() }
        val found = byCompany
            .filter { query == null || it.sum.contains(query) || it.itemNames.any { name -> name.contains(query, true) } }
            .filter { filter.dateFrom == null || it.date >= day(filter.dateFrom!!) }
            .filter { filter.dateTo == null || it.date < day(filter.dateTo!!) }
            .sortedByDescending { it.date }
        return ArrayList(if (filter.pageSize > 0) found.take(filter.pageSize.toInt()) else found)
    }

    /** Все покупки. */
    fun list(): ArrayList<PurchaseRecord> = records().mapTo(ArrayList()) { it.toRecord() }

    /** День [date] в формате дат чеков, для сравнения с ними. */
    private fun day(date: java.util.Date): String = java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.ROOT).format(date)

    private fun records() = NativeCoreData.table(TABLE).map { it.asJsonObject }

    private fun JsonObject.toRecord(): PurchaseRecord = let { record ->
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
        dataRefreshed.emit(Runnable::run)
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
