package ru.gardetra.sbis.crud4.domain

/**
 * Преобразует элемент коллекции [SOURCE_ITEM] (с идентификатором [IDENTIFIER]) в элемент списка [ITEM].
 */
fun interface ItemMapper<in SOURCE_ITEM, out ITEM, IDENTIFIER> {

    fun map(item: SOURCE_ITEM): ITEM
}
