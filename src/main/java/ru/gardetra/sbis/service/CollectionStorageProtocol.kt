package ru.gardetra.sbis.service

import ru.gardetra.sbis.crud4.hierarchy_storage.CollectionStorage

/**
 * Хранилище иерархической коллекции ядра: коллекция текущего уровня и переходы по папкам.
 *
 * @param COLLECTION коллекция ядра
 * @param PATH_MODEL элемент пути к папке
 * @param IDENTIFIER идентификатор узла
 * @param FILTER фильтр коллекции
 */
interface CollectionStorageProtocol<COLLECTION, PATH_MODEL, IDENTIFIER, FILTER> :
    CollectionStorage<COLLECTION, PATH_MODEL, IDENTIFIER, FILTER> {

    /** Коллекция папки над текущей. */
    fun prev(): COLLECTION
}
