package ru.gardetra.sbis.catalog.presentation.module.filter

import io.reactivex.Observable
import ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Пользовательские настройки каталога текущего пользователя: сохранённые фильтры списков.
 */
interface CatalogUserSettingsDataService : Feature {

    /** Изменения сохранённого фильтра вида [filterType]. */
    fun catalogFilterChanges(filterType: CatalogFeature.FilterType): Observable<CatalogFilterModel>

    /** Удалить все настройки текущего пользователя. */
    fun clearUserSettings()

    /** Сохранённый фильтр вида [filterType]; без сохранённого - фильтр по умолчанию. */
    fun getCatalogListFilterModel(filterType: CatalogFeature.FilterType): CatalogFilterModel

    /** Сохранить фильтр [filterModel] вида [filterType]. */
    fun saveCatalogListFilterModel(filterModel: CatalogFilterModel, filterType: CatalogFeature.FilterType)
}
