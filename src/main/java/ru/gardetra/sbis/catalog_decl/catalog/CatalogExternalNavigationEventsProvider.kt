package ru.gardetra.sbis.catalog_decl.catalog

/**
 * Поставщик навигационных событий каталога для внешних модулей.
 */
interface CatalogExternalNavigationEventsProvider
