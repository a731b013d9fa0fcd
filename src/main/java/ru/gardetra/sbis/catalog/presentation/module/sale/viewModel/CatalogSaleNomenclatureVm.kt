package ru.gardetra.sbis.catalog.presentation.module.sale.viewModel

import ru.gardetra.sbis.catalog_decl.catalog.CatalogItemData

/**
 * Строка номенклатуры каталога продажи.
 *
 * @property nomenclature номенклатура
 * @property amount количество в корзине; 0 - не добавлена
 */
data class CatalogSaleNomenclatureVm(
    val nomenclature: CatalogItemData,
    val amount: Int
) {
    /** Название номенклатуры для строки; пустое, если не задано. */
    val name: String get() = nomenclature.name.orEmpty()
}
