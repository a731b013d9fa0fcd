package ru.gardetra.sbis.catalog.presentation.module.filter

import ru.gardetra.sbis.catalog_decl.warehouse.list.WarehouseListHostResult

/**
 * Коллбек получения результата от фрагмента со списком складов.
 * @param fragment панель выбора фильтра.
 */
internal class WarehouseFragmentResultCallback(
    private val fragment: CatalogFilterSelectionWindowFragment
) : (WarehouseListHostResult) -> Unit {
    /**
     * Only forwards the result; the filter selection panel does all the handling.
     */
    override fun invoke(result: WarehouseListHostResult) {
        fragment.handleWarehouseFragmentResult(result)
    }
}
