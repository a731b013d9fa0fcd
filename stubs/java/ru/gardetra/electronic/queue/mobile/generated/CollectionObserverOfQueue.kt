// Stand-in for the native core's binding (electronic queue module): the observer of a collection of
// queues.
package ru.gardetra.electronic.queue.mobile.generated

import ru.gardetra.sbis.service.generated.StubType
import ru.gardetra.sbis.service.generated.ViewPosition

/** Обсервер коллекции очередей. */
abstract class CollectionObserverOfQueue {

    /** Добавлены очереди на их позиции. */
    abstract fun onAdd(param: ArrayList<ItemWithIndexOfQueue>)

    /** Коллекция заменена на [items]. */
    abstract fun onReset(items: ArrayList<Queue>)

    /** Идёт загрузка. */
    abstract fun onAddThrobber(position: ViewPosition)

    /** Загрузка закончена. */
    abstract fun onRemoveThrobber()

    /** Заглушка вместо данных. */
    abstract fun onAddStub(stubType: StubType, position: ViewPosition)

    /** Заглушка убрана. */
    abstract fun onRemoveStub()
}
