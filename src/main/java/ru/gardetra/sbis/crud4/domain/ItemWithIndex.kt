package ru.gardetra.sbis.crud4.domain

/** Разбор элемента коллекции с индексом: его позиция и сам элемент. */
interface ItemWithIndex<ITEM_WITH_INDEX, ITEM> {

    fun getIndex(itemWithIndex: ITEM_WITH_INDEX): Long

    fun getItem(itemWithIndex: ITEM_WITH_INDEX): ITEM
}
