package ru.gardetra.sbis.catalog_decl.catalog

/**
 * Источник данных корзины каталога. Без внешнего источника им служит [CatalogCartDataService] модуля.
 */
interface CatalogCartDataSource
