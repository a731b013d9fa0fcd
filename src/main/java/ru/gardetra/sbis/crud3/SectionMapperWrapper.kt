package ru.gardetra.sbis.crud3

import ru.gardetra.sbis.crud3.domain.ItemInSectionMapper
import ru.gardetra.sbis.crud3.domain.ItemMapper

/** Представляет маппер элемента с секцией [mapper] как [ItemMapper] в [ItemWithSection]. */
class SectionMapperWrapper<SOURCE_ITEM, ITEM>(
    private val mapper: ItemInSectionMapper<SOURCE_ITEM, ITEM>
) : ItemMapper<SOURCE_ITEM, ItemWithSection<ITEM>> {

    override fun map(item: SOURCE_ITEM) = ItemWithSection(mapper.mapSection(item), mapper.map(item))
}
