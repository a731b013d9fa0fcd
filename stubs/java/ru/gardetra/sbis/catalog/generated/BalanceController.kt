// Stand-in for the native core's BalanceController binding (ru.gardetra.sbis.catalog.generated): the
// stock balances are the records of the table "catalog_balances" of NativeCoreData
// ({"nomenclature": "<uuid>", "warehouse": <id>, "balance": …}); warehouse names are the records of
// the table "catalog_warehouses" ({"id": <id>, "name": …}).
package ru.gardetra.sbis.catalog.generated

import java.util.UUID
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.string

/** Служба остатков номенклатуры. */
class BalanceController private constructor() {

    /** Остаток номенклатуры [uuid] на складе [warehouseId] из облака; null склад - по всем складам. */
    fun catalogFetch(uuid: UUID, warehouseId: Long?): BalanceInfo = balance(uuid, warehouseId)

    /** Остаток номенклатуры [uuid] по всем складам из локальных данных. */
    fun read(uuid: UUID): BalanceInfo = balance(uuid, null)

    /** Остатки номенклатуры [uuid] по складам, в порядке складов. */
    fun readByWarehouses(uuid: UUID): ArrayList<WarehouseBalance> {
        val names = NativeCoreData.table("catalog_warehouses").map { it.asJsonObject }
            .associate { it.get("id").asLong to it.string("name").orEmpty() }
        return NativeCoreData.table("catalog_balances").map { it.asJsonObject }
            .filter { it.string("nomenclature") == uuid.toString() }
            .mapTo(ArrayList()) {
                val warehouse = it.get("warehouse").asLong
                WarehouseBalance(warehouse, names[warehouse] ?: warehouse.toString(), it.get("balance")?.takeUnless { b -> b.isJsonNull }?.asDouble)
            }
            .apply { sortBy { it.warehouseId } }
    }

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

/**
 * Остаток номенклатуры на складе.
 *
 * @property warehouseId идентификатор склада
 * @property warehouseName название склада
 * @property balance количество; null - остатков нет в учёте
 */
class WarehouseBalance(
    var warehouseId: Long,
    var warehouseName: String,
    var balance: Double?
)
