package ru.gardetra.sbis.catalog_decl.catalog

/**
 * Позиция корзины каталога.
 *
 * @property item номенклатура
 * @property count количество
 */
data class CatalogCartNomenclatureData(
    val item: CatalogItemData,
    val count: Int
)
