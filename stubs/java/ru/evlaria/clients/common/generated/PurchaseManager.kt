// Stand-in for the native core's PurchaseManager binding (ru.evlaria.clients.common.generated): purchases
// added by receipt are the "purchases" records of NativeCoreData ({"receipt", "date", "sum", "fn", "fd", "fp"});
// a receipt is the text of a fiscal receipt QR code ("t=20240101T1200&s=500.00&fn=...&i=...&fp=...");
// each record also has "uuid", "combinedId" ("fn-fd-fp" by default) and "receiptStatus" (PENDING when added),
// and may have "kkmRegNumber", "saleId", "orderUuid" and "items" (names of the bought items).
// An order's details are the "purchase_details" records ({"combinedId" or "saleId", and over the purchase:
// "flowType", "companyUuid", "status", "state", "deliveryMinutes", "address", "comment", "positions":
// [{"menuId", "name", "count", "price"}], "toPay", "startTime", "worker", "tips", "reviewed", "course": {"tickets":
// [{"title", "previewUrl"}], "downloadUrl", "shareUrl"}}); a detail
// record alone (no purchase of that id) is an order that has no receipt yet. Cancel and repeat of an
// order write there and into the cart; no payment is taken: an order's payment page ("toPay", "sberPay" - the
// bank app's link) is a plain page that says so and leads back to the shop.
package ru.evlaria.clients.common.generated

import android.net.Uri
import com.google.gson.JsonObject
import java.util.UUID
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.NativeEvent
import ru.gardetra.sbis.stubs.flag
import ru.gardetra.sbis.stubs.int
import ru.gardetra.sbis.stubs.string
import ru.gardetra.saby.clients.cart.generated.CartManager
import ru.gardetra.sbis.saby_menu.generated.MenuListRecord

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

    /** Детали покупки [combinedId] или заказа [saleId]; null - такой нет. */
    fun details(combinedId: String?, saleId: Long?): PurchaseDetailsRecord? {
        val matches = { record: JsonObject ->
            (combinedId != null && record.string("combinedId") == combinedId) ||
                (saleId != null && record.get("saleId")?.asLong == saleId)
        }
        val purchase = records().firstOrNull(matches)
        val extra = detailRecords().firstOrNull(matches)
        val merged = JsonObject()
        listOfNotNull(purchase, extra).forEach { record -> record.entrySet().forEach { merged.add(it.key, it.value) } }
        if (merged.size() == 0) return null
        val company = NativeCoreData.records("companies").firstOrNull {
            it.string("uuid") == merged.string("companyUuid") || it.string("uuidSpp") == merged.string("companySppUuid")
        }
        val menu = MenuListRecord.all()
        val positions = merged.getAsJsonArray("positions")?.map { it.asJsonObject }?.map {
            PurchaseItemRecord(it.string("menuId"), it.string("name")!!, it.int("count") ?: 1, it.string("price") ?: "0")
        } ?: merged.getAsJsonArray("items")?.map { item ->
            val menuItem = menu.firstOrNull { it.name == item.asString }
            PurchaseItemRecord(menuItem?.id, item.asString, 1, menuItem?.price?.toBigDecimal()?.toPlainString() ?: "0")
        }.orEmpty()
        return PurchaseDetailsRecord(
            merged.toRecord(),
            merged.string("flowType"),
            (merged.string("companyUuid") ?: company?.string("uuid"))?.let(UUID::fromString),
            company?.string("name").orEmpty(),
            merged.string("companyAddress") ?: company?.string("shortAddress").orEmpty(),
            merged.string("status").orEmpty(),
            merged.string("state") ?: DONE,
            merged.int("deliveryMinutes") ?: 0,
            merged.string("address"),
            merged.string("comment"),
            ArrayList(positions),
            merged.string("toPay") ?: "0",
            merged.string("startTime"),
            merged.string("worker"),
            merged.getAsJsonArray("tips")?.mapTo(ArrayList()) { it.asString } ?: arrayListOf(),
            merged.flag("reviewed") || NativeCoreData.records("purchase_reviews").any { it.string("combinedId") == merged.string("combinedId") },
            merged.string("sberPay"),
            merged.getAsJsonObject("course")?.let { course ->
                CoursePurchaseResult().apply {
                    title = company?.string("name").orEmpty()
                    totalPrice = merged.string("sum")?.toBigDecimal() ?: totalPrice
                    tickets = course.getAsJsonArray("tickets").mapTo(ArrayList()) { CourseTicket(it.asJsonObject.string("title")!!, it.asJsonObject.string("previewUrl").orEmpty()) }
                    downloadUrl = course.string("downloadUrl").orEmpty()
                    shareUrl = course.string("shareUrl").orEmpty()
                }
            }
        )
    }

    /** Отменить заказ [combinedId]; отменить можно только действующий (ACTIVE) заказ. */
    @Throws(SbisException::class)
    fun cancelOrder(combinedId: String) {
        val record = detailRecords().firstOrNull { it.string("combinedId") == combinedId }
        if (record?.string("state") != ACTIVE) throw SbisException(CANNOT_CANCEL, "Заказ уже нельзя отменить", "")
        record.addProperty("state", CANCELLED)
        record.addProperty("status", "Отменён")
        dataRefreshed.emit(Runnable::run)
    }

    /**
     * Повторить заказ [combinedId]: его позиции, что есть в меню, кладутся в корзину компании; [callback]
     * узнаёт, повторён ли заказ целиком, или получает ошибку, если положить нечего.
     */
    fun repeatOrder(combinedId: String, callback: ARCBRepeatOrderNew) {
        val details = details(combinedId, null)
        val items = details?.items?.filter { it.menuId != null }.orEmpty()
        if (details?.companyUuid == null || items.isEmpty()) {
            callback.onError(CANNOT_REPEAT, "Позиций заказа больше нет в меню")
            return
        }
        val cart = CartManager.of(CartInstanceParams(details.companyUuid, OrderFlowType.valueOf(details.flowType ?: DEFAULT_FLOW), null))
        items.forEach { item -> repeat(item.count) { cart.add(item.menuId!!) } }
        callback.onDone(OrderRepeatInfo(items.size < details.items.size, null))
    }

    /** Ссылка страницы оплаты заказа [combinedId]: оплата не подключена, страница ведёт обратно в магазин. */
    fun paymentLink(combinedId: String): String =
        "data:text/html;charset=utf-8," + Uri.encode(
            "<p>Оплата заказа $combinedId недоступна: платёжный сервис не подключён.</p><a href=\"https://shop/return_to_shop\">Вернуться в магазин</a>"
        )

    private fun detailRecords() = NativeCoreData.records(DETAILS_TABLE)

    companion object {
        private const val DETAILS_TABLE = "purchase_details"
        private const val ACTIVE = "ACTIVE"
        private const val CANCELLED = "CANCELLED"
        private const val DONE = "DONE"
        private const val DEFAULT_FLOW = "FOOD_DELIVERY"
        private const val CANNOT_CANCEL = -2
        private const val CANNOT_REPEAT = -3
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
