package ru.gardetra.sbis.catalog.domain

import javax.inject.Inject
import ru.gardetra.sbis.catalog_decl.catalog.CatalogItemProvider

/**
 * Поставщик элементов каталога для внешних модулей; [CatalogItemProvider] пока не объявляет
 * запросов, поэтому реализация ничего не хранит.
 */
internal class CatalogItemProviderImpl @Inject constructor() : CatalogItemProvider
