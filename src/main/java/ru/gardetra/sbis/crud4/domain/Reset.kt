/*
 * Describes what a list reset changes: only the filter, only the item mapper, or both. The class
 * is sealed, so a when over it, as in ComponentViewModelImpl.reset, must handle all three cases.
 */
package ru.gardetra.sbis.crud4.domain

/**
 * Сброс списка: новый фильтр, новый маппер (элементы пересчитываются) или оба.
 */
sealed class Reset<FILTER, SOURCE_ITEM, ITEM, IDENTIFIER> {

    class Filter<FILTER, SOURCE_ITEM, ITEM, IDENTIFIER>(val filter: FILTER) :
        Reset<FILTER, SOURCE_ITEM, ITEM, IDENTIFIER>()

    class Mapper<FILTER, SOURCE_ITEM, ITEM, IDENTIFIER>(val mapper: ItemMapper<SOURCE_ITEM, ITEM, IDENTIFIER>) :
        Reset<FILTER, SOURCE_ITEM, ITEM, IDENTIFIER>()

    class FilterAndMapper<FILTER, SOURCE_ITEM, ITEM, IDENTIFIER>(
        val filter: FILTER,
        val mapper: ItemMapper<SOURCE_ITEM, ITEM, IDENTIFIER>
    ) : Reset<FILTER, SOURCE_ITEM, ITEM, IDENTIFIER>()
}
