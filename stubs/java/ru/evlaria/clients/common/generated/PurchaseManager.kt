// Stand-in for the native core's PurchaseManager binding (ru.evlaria.clients.common.generated): purchases
// added by receipt are the "purchases" records of NativeCoreData ({"receipt", "date", "sum", "fn", "fd", "fp"});
// a receipt is the text of a fiscal receipt QR code ("t=20240101T1200&s=500.00&fn=...&i=...&fp=...").
package ru.evlaria.clients.common.generated

import com.google.gson.JsonObject
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.stubs.NativeCoreData

/**
 * Покупки пользователя.
 */
class PurchaseManager private constructor() {

    /** Добавить покупку по QR-коду чека [receipt]; без даты, суммы или фискального номера - ошибка. */
    @Throws(SbisException::class)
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
        NativeCoreData.table(TABLE).add(JsonObject().apply {
            addProperty("receipt", receipt)
            addProperty("date", date)
            addProperty("sum", sum.toPlainString())
            addProperty("fn", fn)
            fields["i"]?.let { addProperty("fd", it) }
            fields["fp"]?.let { addProperty("fp", it) }
        })
    }

    companion object {
        private const val TABLE = "purchases"
        private const val WRONG_RECEIPT = -1
        private val DATE = Regex("""\d{8}T\d{4}(\d{2})?""")
        private val INSTANCE = PurchaseManager()

        /** Получить экземпляр Singleton-а. */
        @JvmStatic
        fun instance(): PurchaseManager = INSTANCE
    }
}
