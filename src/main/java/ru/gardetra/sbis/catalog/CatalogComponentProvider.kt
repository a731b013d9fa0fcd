package ru.gardetra.sbis.catalog

import android.content.Context

/**
 * Доступ экранов модуля каталога к [CatalogSingletonComponent].
 */
internal object CatalogComponentProvider {

    /**
     * Синглтон компонент модуля каталога. Он один на процесс и создаётся [CatalogPlugin] при первом
     * обращении; [context] экрана для поиска компонента не нужен.
     */
    @Suppress("UNUSED_PARAMETER")
    fun get(context: Context): CatalogSingletonComponent = CatalogPlugin.catalogSingletonComponent
}
