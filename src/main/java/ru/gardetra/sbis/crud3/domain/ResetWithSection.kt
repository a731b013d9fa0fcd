package ru.gardetra.sbis.crud3.domain

/**
 * Сброс списка с секциями, как [Reset], но с маппером элемента и его секции.
 */
sealed class ResetWithSection<FILTER, SOURCE_ITEM, ITEM> {

    class Filter<FILTER, SOURCE_ITEM, ITEM>(val filter: FILTER) : ResetWithSection<FILTER, SOURCE_ITEM, ITEM>()

    class MapperWithSection<FILTER, SOURCE_ITEM, ITEM>(
        val mapper: ItemInSectionMapper<SOURCE_ITEM, ITEM>
    ) : ResetWithSection<FILTER, SOURCE_ITEM, ITEM>()

    class FilterAndMapperWithSection<FILTER, SOURCE_ITEM, ITEM>(
        val filter: FILTER,
        val mapper: ItemInSectionMapper<SOURCE_ITEM, ITEM>
    ) : ResetWithSection<FILTER, SOURCE_ITEM, ITEM>()
}
