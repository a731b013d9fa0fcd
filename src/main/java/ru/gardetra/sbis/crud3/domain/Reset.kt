package ru.gardetra.sbis.crud3.domain

/**
 * Сброс списка: новый фильтр (коллекция создаётся заново), новый маппер (элементы пересчитываются) или оба.
 */
sealed class Reset<FILTER, SOURCE_ITEM, ITEM> {

    class Filter<FILTER, SOURCE_ITEM, ITEM>(val filter: FILTER) : Reset<FILTER, SOURCE_ITEM, ITEM>()

    class Mapper<FILTER, SOURCE_ITEM, ITEM>(val mapper: ItemMapper<SOURCE_ITEM, ITEM>) : Reset<FILTER, SOURCE_ITEM, ITEM>()

    class FilterAndMapper<FILTER, SOURCE_ITEM, ITEM>(
        val filter: FILTER,
        val mapper: ItemMapper<SOURCE_ITEM, ITEM>
    ) : Reset<FILTER, SOURCE_ITEM, ITEM>()
}
