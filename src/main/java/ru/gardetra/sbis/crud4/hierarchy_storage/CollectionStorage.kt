package ru.gardetra.sbis.crud4.hierarchy_storage

/**
 * Хранилище иерархического списка: коллекция текущей папки и переходы по папкам.
 *
 * @param COLLECTION коллекция ядра
 * @param PATH_MODEL элемент пути к папке
 * @param IDENTIFIER идентификатор узла
 * @param FILTER фильтр коллекции
 */
interface CollectionStorage<COLLECTION, PATH_MODEL, IDENTIFIER, FILTER> {

    /** Коллекция папки из пути [path]. */
    fun move(path: PATH_MODEL): COLLECTION

    /** Коллекция текущей папки с фильтром [filter]. */
    fun changeFilter(filter: FILTER): COLLECTION

    /** Коллекция папки над папкой [folder]. */
    fun prev(folder: IDENTIFIER?): COLLECTION

    /** Коллекция папки [view], вложенной в [folder]. */
    fun next(view: IDENTIFIER, folder: IDENTIFIER?): COLLECTION

    /** Коллекция папки над [folder], которую ещё можно отменить ([rollbackPrev]) или принять ([commitPrev]). */
    fun createPrev(folder: IDENTIFIER?): COLLECTION

    /** Принять переход, начатый [createPrev]. */
    fun commitPrev()

    /** Отменить переход, начатый [createPrev]. */
    fun rollbackPrev()

    /** Коллекция текущей папки. */
    fun get(): COLLECTION

    /** Освободить хранилище. */
    fun dispose()
}
