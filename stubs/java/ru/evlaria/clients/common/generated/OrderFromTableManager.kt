// Stand-in for the native core's OrderFromTableManager binding (ru.evlaria.clients.common.generated):
// table QR codes are the "table_qr_codes" records of NativeCoreData ({"qrUuid", "companyUuid", "hallId", "tableId"}).
package ru.evlaria.clients.common.generated

import com.google.gson.Gson
import java.util.UUID
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.stubs.NativeCoreData

/**
 * Заказ со стола: столы по QR-кодам.
 */
class OrderFromTableManager private constructor() {

    /** Стол по QR-коду [tableQrUuid]. */
    @Throws(SbisException::class)
    fun getTableInfoByQr(tableQrUuid: UUID): TableQrInfo =
        NativeCoreData.table(TABLE).map { it.asJsonObject }
            .firstOrNull { it.get("qrUuid")?.asString.equals(tableQrUuid.toString(), ignoreCase = true) }
            ?.let { GSON.fromJson(it, TableQrInfo::class.java) }
            ?: throw SbisException(-1, "Unknown table QR code: $tableQrUuid", "")

    companion object {
        private const val TABLE = "table_qr_codes"
        private val GSON = Gson()
        private val INSTANCE = OrderFromTableManager()

        /** Получить экземпляр Singleton-а. */
        @JvmStatic
        fun instance(): OrderFromTableManager = INSTANCE
    }
}
