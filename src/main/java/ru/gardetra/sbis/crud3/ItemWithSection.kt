package ru.gardetra.sbis.crud3

import ru.gardetra.sbis.list.view.section.SectionOptions

/**
 * Элемент списка [item] и секция [section], в которой он стоит.
 */
data class ItemWithSection<out ITEM>(val section: SectionOptions, val item: ITEM)
