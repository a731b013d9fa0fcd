package ru.gardetra.sbis.catalog

import ru.gardetra.sbis.catalog_decl.catalog.RouterNavigationEvent
import ru.gardetra.sbis.common.di.CommonSingletonComponent

/**
 * Сборка [CatalogSingletonComponent] над зависимостями [dependency], полученными [CatalogPlugin].
 */
internal class CatalogSingletonComponentInitializer(
    private val dependency: CatalogModuleDependencies
) {

    /**
     * Создать компонент с общими зависимостями [commonSingletonComponent]. Компонент модуля экранов
     * каталога берётся у плагина, поэтому вызывать только после того, как плагин получил своих поставщиков.
     */
    fun init(commonSingletonComponent: CommonSingletonComponent): CatalogSingletonComponent =
        DaggerCatalogSingletonComponent.factory().create(
            dependency,
            commonSingletonComponent,
            CatalogPlugin.catalogScreenSingletonComponent,
            RouterNavigationEvent()
        )
}
