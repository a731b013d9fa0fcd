// Stand-in for the native core's binding (disk module): a paged collection of the disk list.
package ru.gardetra.sbis.disk.generated

/** Коллекция элементов диска. */
abstract class CollectionOfDiskViewModel {

    /** Загрузить страницу перед позицией [anchorIndex]. */
    abstract fun prev(anchorIndex: Long)

    /** Загрузить страницу после позиции [anchorIndex]. */
    abstract fun next(anchorIndex: Long)

    /** Перечитать данные коллекции. */
    abstract fun refresh()

    /** Освободить коллекцию. */
    abstract fun dispose()

    /** Подписать обсервер (null — отписать); при подписке грузится первая страница. */
    abstract fun setObserver(observer: CollectionObserverOfDiskViewModel?)
}
