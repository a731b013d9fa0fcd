package ru.gardetra.sbis.catalog_decl.warehouse.list

import ru.gardetra.sbis.catalog_decl.warehouse.data.WarehouseData

/**
 * Результат экрана списка складов.
 */
sealed class WarehouseListHostResult {

    /** Сменился заголовок экрана на [title]; null - заголовок по умолчанию. */
    class OnChangeWarehouseTitle(val title: String?) : WarehouseListHostResult()

    /** Выбраны склады [warehouses]; пустой список - выбор снят. */
    class OnReturnWarehouses(val warehouses: List<WarehouseData>) : WarehouseListHostResult()

    /** Текущие отмеченные склады [warehouses], без завершения выбора. */
    class OnCurrentSelectedWarehouses(val warehouses: List<WarehouseData>) : WarehouseListHostResult()
}
