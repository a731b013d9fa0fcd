// Stand-in for the native core's BalanceController binding (ru.gardetra.sbis.catalog.generated): the
// stock balances are the records of the table "catalog_balances" of NativeCoreData
// ({"nomenclature": "<uuid>", "warehouse": <id>, "balance": …}).
package ru.gardetra.sbis.catalog.generated

import java.util.UUID
import ru.gardetra.sbis.stubs.NativeCoreData

/** Служба остатков номенклатуры. */
class BalanceController private constructor() {

    /** Остаток номенклатуры [uuid] на складе [warehouseId] из облака; null склад - по всем складам. */
    fun catalogFetch(uuid: UUID, warehouseId: Long?): BalanceInfo = balance(uuid, warehouseId)

    /** Остаток номенклатуры [uuid] по всем складам из локальных данных. */
    fun read(uuid: UUID): BalanceInfo = balance(uuid, null)

    /** Синхронизировать остатки: они уже здесь. */
    fun synchronize() = Unit

    private fun balance(uuid: UUID, warehouseId: Long?): BalanceInfo {
        val balances = NativeCoreData.table("catalog_balances")
            .map { it.asJsonObject }
            .filter { it.get("nomenclature")?.asString == uuid.toString() }
            .filter { warehouseId == null || it.get("warehouse")?.asLong == warehouseId }
            .mapNotNull { it.get("balance")?.takeUnless { value -> value.isJsonNull }?.asDouble }
        return BalanceInfo(balances.takeIf { it.isNotEmpty() }?.sum())
    }

    companion object {

        private val INSTANCE = BalanceController()

        /** @SelfDocumented */
        @JvmStatic
        fun instance(): BalanceController = INSTANCE
    }
}

/**
 * Остаток номенклатуры.
 *
 * @property balance количество; null - остатков нет в учёте
 */
class BalanceInfo(
    var balance: Double?
)
