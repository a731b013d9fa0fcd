package ru.gardetra.sbis.crud3.domain

import ru.gardetra.sbis.list.view.section.SectionOptions

/** Преобразует элемент коллекции [SOURCE_ITEM] в элемент списка [ITEM] и секцию, в которой он стоит. */
interface ItemInSectionMapper<in SOURCE_ITEM, out ITEM> {

    fun map(item: SOURCE_ITEM): ITEM

    fun mapSection(item: SOURCE_ITEM): SectionOptions
}
