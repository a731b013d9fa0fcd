package ru.gardetra.sbis.catalog_decl.catalog

/**
 * Навигационное событие каталога, передаваемое между модулями.
 */
interface NavigationEvent
