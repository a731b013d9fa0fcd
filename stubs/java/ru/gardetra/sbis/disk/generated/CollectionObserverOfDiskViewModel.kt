// Stand-in for the native core's binding (disk module): the observer of a collection of the disk list.
package ru.gardetra.sbis.disk.generated

import ru.gardetra.sbis.service.generated.IndexPair
import ru.gardetra.sbis.service.generated.StubType
import ru.gardetra.sbis.service.generated.ViewPosition

/** Обсервер коллекции элементов диска. */
abstract class CollectionObserverOfDiskViewModel {

    /** Заглушка вместо данных. */
    abstract fun onAddStub(stubType: StubType, position: ViewPosition)

    /** Идёт загрузка. */
    abstract fun onAddThrobber(position: ViewPosition)

    /** Начало пачки изменений. */
    abstract fun onBeginUpdate()

    /** Конец пачки изменений. */
    abstract fun onEndUpdate()

    /** Коллекция заменена на [items]. */
    abstract fun onReset(items: ArrayList<DiskViewModel>)

    /** Добавлены элементы на их позиции. */
    abstract fun onAdd(param: ArrayList<ItemWithIndexOfDiskViewModel>)

    /** Удалены элементы на позициях [index]. */
    abstract fun onRemove(index: ArrayList<Long>)

    /** Элементы перемещены. */
    abstract fun onMove(param: ArrayList<IndexPair>)

    /** Элементы на их позициях заменены. */
    abstract fun onReplace(param: ArrayList<ItemWithIndexOfDiskViewModel>)

    /** Заглушка убрана. */
    abstract fun onRemoveStub()

    /** Загрузка закончена. */
    abstract fun onRemoveThrobber()
}
