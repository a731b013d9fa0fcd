package ru.gardetra.sbis.catalog_decl.catalog

import io.reactivex.Single
import java.util.UUID
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Источник данных списка каталога.
 */
interface CatalogListDataSource : Feature {

    /**
     * Страница списка каталога: содержимое папки [parentUuid] (null - корень) или, при непустом
     * [searchText], поиск по всему каталогу; [offset] - позиция начала страницы, [limit] - её размер,
     * [sortType] - порядок (null - по умолчанию).
     */
    fun fetchItems(
        parentUuid: UUID?,
        searchText: String?,
        offset: Int,
        limit: Int,
        sortType: CatalogSortType? = null
    ): Single<ListResultWrapper<CatalogItemData>>

    /**
     * Фильтр списка каталога.
     *
     * @property excludeAlcoholAndTobacco исключить алкоголь и табак
     */
    class Filter(
        val excludeAlcoholAndTobacco: Boolean = false
    )

    /**
     * Событие обновления данных каталога.
     */
    sealed class DataRefreshEvent {

        /**
         * Данные обновлены.
         *
         * @property isStopSync синхронизация завершена
         */
        class Refresh(val isStopSync: Boolean) : DataRefreshEvent()

        /** Обновились зависимые данные. */
        object DependRefresh : DataRefreshEvent()

        /**
         * Ошибка обновления.
         *
         * @property exception причина
         */
        class Error(val exception: Throwable) : DataRefreshEvent()
    }
}
