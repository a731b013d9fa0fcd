package ru.gardetra.sbis.catalog_screens

import ru.gardetra.sbis.catalog_common.data.items.CatalogDataService
import ru.gardetra.sbis.catalog_decl.catalog.CatalogCartDataService
import ru.gardetra.sbis.catalog_decl.catalog.CatalogScopeChecker
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Синглтон компонент модуля экранов каталога.
 */
abstract class CatalogScreenSingletonComponent : Feature {

    /** Проверка прав пользователя в каталоге. */
    abstract fun catalogScopeChecker(): CatalogScopeChecker

    /** Служба каталога номенклатуры поверх ядра. */
    abstract fun catalogDataService(): CatalogDataService

    /** Корзина каталога. */
    abstract fun catalogCartDataService(): CatalogCartDataService
}
