package ru.gardetra.sbis.catalog_list.di.view

import javax.inject.Scope

/** Область жизни зависимостей одного экрана списка каталога. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CatalogListViewScope
