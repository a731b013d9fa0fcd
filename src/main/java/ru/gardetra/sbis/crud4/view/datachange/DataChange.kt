package ru.gardetra.sbis.crud4.view.datachange

/**
 * Изменение данных списка.
 *
 * @property allItems все элементы списка после изменения
 */
class DataChange<out ITEM>(val allItems: List<ITEM>)
