package ru.gardetra.sbis.catalog_card

import javax.inject.Scope

/**
 * Область синглтон компонента карточки каталога: одна зависимость на компонент.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class CatalogCardScope
