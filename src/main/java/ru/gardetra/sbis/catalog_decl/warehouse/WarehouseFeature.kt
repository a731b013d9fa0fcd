package ru.gardetra.sbis.catalog_decl.warehouse

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.catalog_decl.warehouse.list.WarehouseListHostFactory
import ru.gardetra.sbis.catalog_decl.warehouse.list.WarehouseListHostResult
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фича складов: экран выбора склада.
 */
interface WarehouseFeature : Feature {

    /**
     * Фабрика экрана списка складов, открываемого из [fragment]; результаты выбора приходят в [onResult].
     */
    fun warehouseListContract(
        fragment: Fragment,
        onResult: (WarehouseListHostResult) -> Unit
    ): WarehouseListHostFactory
}
