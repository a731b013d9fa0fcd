package ru.gardetra.sbis.catalog_decl.warehouse.list

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.catalog_decl.warehouse.data.WarehouseParams

/**
 * Фабрика экрана списка складов.
 */
fun interface WarehouseListHostFactory {

    /** Экран списка складов с параметрами [params]; null - экран недоступен. */
    fun create(params: WarehouseParams): Fragment?
}
