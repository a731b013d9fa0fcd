package ru.gardetra.sbis.catalog.domain

import ru.gardetra.sbis.catalog_decl.catalog.CatalogItemData
import ru.gardetra.sbis.catalog_decl.catalog.CatalogListDataSource
import ru.gardetra.sbis.catalog_decl.catalog.ListResultWrapper

/**
 * Функция преобразования данных, формируемых при обработке команды,
 * используется для фильтрации списка номенклатур от товаров, относящихся к категории алкоголь и табак,
 * если примененный фильтр предполагает исключение таких номенклатур из списка выбора.
 *
 * @constructor Создает преобразователь данных списка номенклатур.
 *
 * @property filter Применяемый фильтр.
 */
internal class AlcoholAndTobaccoFilterTransform(
    private val filter: CatalogListDataSource.Filter
) : Function1<ListResultWrapper<CatalogItemData>, ListResultWrapper<CatalogItemData>> {

    /**
     * Filters the list in place and returns the same wrapper, so anyone else holding this data
     * also sees the shortened list.
     */
    override fun invoke(data: ListResultWrapper<CatalogItemData>): ListResultWrapper<CatalogItemData> {
        if (filter.excludeAlcoholAndTobacco) {
            // Items are removed only when the filter asks to exclude alcohol and tobacco;
            // otherwise the list is returned unchanged.
            data.result.removeAll(AlcoholAndTobaccoItemPredicate())
        }
        return data
    }
}
