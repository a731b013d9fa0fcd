package ru.gardetra.sbis.catalog_decl.catalog

/**
 * Поставщик элементов каталога.
 */
interface CatalogItemProvider
