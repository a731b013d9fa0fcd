package ru.gardetra.sbis.catalog_common

import io.reactivex.Maybe
import ru.gardetra.sbis.barcode_decl.barcodescanner.BarcodeFeature
import ru.gardetra.sbis.catalog_common.view.DefaultTooltip
import ru.gardetra.sbis.catalog_common.view.TooltipInterface
import ru.gardetra.sbis.catalog_decl.warehouse.CurrentWarehouseProvider

/**
 * Общие зависимости модулей каталога.
 */
interface CatalogCommonModuleDependencies {

    /**
     * @return [TooltipInterface] для показа подсказок; по умолчанию — простая всплывающая подсказка
     */
    fun tooltipInterface(): TooltipInterface = DefaultTooltip

    /**
     * @return [BarcodeFeature] для сканирования штрихкодов; null — сканирование недоступно
     */
    fun getBarcodeFeature(): BarcodeFeature? = null

    /**
     * @return [CurrentWarehouseProvider]; по умолчанию склад не выбран
     */
    fun getCurrentWarehouseProvider(): CurrentWarehouseProvider = CurrentWarehouseProvider { Maybe.empty() }
}
