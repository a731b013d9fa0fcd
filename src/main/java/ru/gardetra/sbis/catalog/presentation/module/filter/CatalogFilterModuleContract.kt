package ru.gardetra.sbis.catalog.presentation.module.filter

import androidx.fragment.app.DialogFragment

/**
 * Module API for the sorting and filter dialog. Both sections are shown by default; the chosen
 * model comes back through CatalogFilterResult.
 */
interface CatalogFilterModuleContract {

    /**
     * Интерфейс, для получения результата работы диалога сортировки и фильтров.
     */
    interface CatalogFilterResult {
        /**
         * Информация о фильтре.
         * @param filter Модель данных
         */
        fun onReturnFilter(filter: CatalogFilterModel)
    }

    /**
     * @param filter Текущие фильтры
     * @param showSorting Флаг отображения сортировки
     * @param showFilter Флаг отображения фильтра
     * @return Диалоговое окно, используемое для группировки, фильтрации и сортировки.
     */
    fun createCatalogFilterDialog(
        filter: CatalogFilterModel?,
        showSorting: Boolean = true,
        showFilter: Boolean = true
    ): DialogFragment
}
