package ru.gardetra.sbis.catalog

import javax.inject.Scope

/**
 * Область жизни синглтон компонента модуля каталога [CatalogSingletonComponent].
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CatalogScope
