package ru.gardetra.sbis.custom_catalog_data_source

import io.reactivex.Maybe
import io.reactivex.Observable
import ru.gardetra.sbis.catalog_common.data.Nomenclature
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogDetailsBy
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Источник данных детальной страницы позиции каталога, подменяемый приложением.
 */
interface CustomCatalogDataSource : Feature {

    /**
     * Номенклатура позиции, открытой по [param]; пусто - позицию загружать не из чего. Отписка
     * отменяет загрузку.
     */
    fun getNomenclature(param: CatalogDetailsBy): Maybe<Nomenclature>

    /** Модели, загруженные по [param] (для позиции меню — модель её детальной страницы). */
    fun detailsModels(param: CatalogDetailsBy): Observable<Any>

    /** Показывать ли полную информацию о позиции в каталоге типа [catalogType] (ordinal). */
    fun showFullModelInfo(catalogType: Int?): Boolean
}
