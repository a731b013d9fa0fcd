package ru.gardetra.sbis.catalog_decl.catalog

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Источник данных списка каталога.
 */
interface CatalogListDataSource : Feature {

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
