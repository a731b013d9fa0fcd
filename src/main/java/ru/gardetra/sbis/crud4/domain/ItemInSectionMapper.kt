package ru.gardetra.sbis.crud4.domain

import ru.gardetra.sbis.crud4.view.viewmodel.ItemActionDelegate
import ru.gardetra.sbis.list.view.section.SectionOptions

/**
 * Преобразует элемент коллекции [SOURCE_ITEM] в элемент списка [ITEM], действия которого уходят в
 * делегат, и в секцию, где он стоит.
 */
interface ItemInSectionMapper<SOURCE_ITEM, out ITEM, IDENTIFIER> {

    fun map(item: SOURCE_ITEM, actionDelegate: ItemActionDelegate<SOURCE_ITEM, IDENTIFIER>): ITEM

    fun mapSection(item: SOURCE_ITEM): SectionOptions
}
