package ru.gardetra.sbis.crud3.domain

/** Преобразует элемент коллекции [SOURCE_ITEM] в элемент списка [ITEM]. */
fun interface ItemMapper<in SOURCE_ITEM, out ITEM> {

    fun map(item: SOURCE_ITEM): ITEM
}
