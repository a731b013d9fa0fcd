package ru.gardetra.sbis.crud4

import androidx.annotation.AnyThread
import androidx.lifecycle.LiveData

/**
 * Иерархический список над коллекцией ядра: нажатые элементы, путь к открытой папке, переходы.
 *
 * @param COLLECTION коллекция ядра
 * @param FILTER фильтр коллекции
 * @param SOURCE_ITEM элемент коллекции
 * @param PATH_MODEL элемент пути к папке
 * @param IDENTIFIER идентификатор узла
 */
interface ListComponent<COLLECTION, FILTER, SOURCE_ITEM, PATH_MODEL, IDENTIFIER> {

    /** Нажатый элемент, который не папка (папка открывается). */
    val onItemClick: LiveData<SOURCE_ITEM>

    /** Путь от корня к открытой папке; пустой - открыт корень. */
    val onPath: LiveData<List<PATH_MODEL>>

    /** Создать коллекцию заново с фильтром [filter]. */
    @AnyThread
    fun reset(filter: FILTER)

    /** Открыть папку над текущей. */
    @AnyThread
    fun goBackFolder()
}
