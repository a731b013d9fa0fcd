package ru.gardetra.sbis.catalog_screens.domain

import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.gardetra.sbis.catalog.generated.BalanceController

/**
 * Остатки номенклатуры по складам (ВХР) из службы остатков ядра.
 */
class WhrBalanceDataService {

    /**
     * Остаток номенклатуры на складе.
     *
     * @property warehouse название склада
     * @property balance количество; null - остатков нет в учёте
     */
    data class WarehouseBalance(val warehouse: String, val balance: Double?)

    /** Остатки номенклатуры [uuid] по складам, в названии которых есть [search] (null - по всем). */
    suspend fun balances(uuid: UUID, search: String?): List<WarehouseBalance> = withContext(Dispatchers.IO) {
        BalanceController.instance().readByWarehouses(uuid)
            .filter { search.isNullOrBlank() || it.warehouseName.contains(search.trim(), ignoreCase = true) }
            .map { WarehouseBalance(it.warehouseName, it.balance) }
    }
}
