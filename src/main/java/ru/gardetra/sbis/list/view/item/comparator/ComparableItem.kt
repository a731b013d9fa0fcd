package ru.gardetra.sbis.list.view.item.comparator

/**
 * Данные элемента, которые сами решают, тот ли это элемент (при обновлении списка).
 * Совпадение содержимого проверяется через equals.
 */
interface ComparableItem<T> {

    /** Тот же ли это элемент, что [otherItem] (например, по идентификатору). */
    fun areTheSame(otherItem: T): Boolean
}
