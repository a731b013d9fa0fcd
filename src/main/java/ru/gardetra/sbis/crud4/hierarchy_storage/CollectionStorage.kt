package ru.gardetra.sbis.crud4.hierarchy_storage

/**
 * Хранилище иерархического списка: коллекция текущей папки и переходы по папкам
 * (те же операции, что у хранилища ядра, кроме перехода вверх без папки).
 */
interface CollectionStorage<COLLECTION, PATH_MODEL, IDENTIFIER, FILTER> {

    fun move(path: PATH_MODEL): COLLECTION

    fun changeFilter(filter: FILTER): COLLECTION

    fun prev(folder: IDENTIFIER?): COLLECTION

    fun next(view: IDENTIFIER, folder: IDENTIFIER?): COLLECTION

    fun createPrev(folder: IDENTIFIER?): COLLECTION

    fun commitPrev()

    fun rollbackPrev()

    fun get(): COLLECTION

    fun dispose()
}
