// Stand-in for the native core's binding (attachments module): the observer of a collection of
// attachments.
package ru.gardetra.sbis.attachments.generated

import ru.gardetra.sbis.service.generated.IndexPair
import ru.gardetra.sbis.service.generated.StubType
import ru.gardetra.sbis.service.generated.ViewPosition

/** Обсервер коллекции вложений. */
abstract class CollectionObserverOfFileInfoViewModel {

    /** Начало пачки изменений. */
    abstract fun onBeginUpdate()

    /** Конец пачки изменений. */
    abstract fun onEndUpdate()

    /** Добавлены файлы на их позиции. */
    abstract fun onAdd(param: ArrayList<ItemWithIndexOfFileInfoViewModel>)

    /** Заменены файлы на их позициях. */
    abstract fun onReplace(param: ArrayList<ItemWithIndexOfFileInfoViewModel>)

    /** Удалены файлы с позиций [index]. */
    abstract fun onRemove(index: ArrayList<Long>)

    /** Файлы перемещены. */
    abstract fun onMove(param: ArrayList<IndexPair>)

    /** Коллекция заменена на [items]. */
    abstract fun onReset(items: ArrayList<FileInfoViewModel>)

    /** Идёт загрузка. */
    abstract fun onAddThrobber(position: ViewPosition)

    /** Загрузка закончена. */
    abstract fun onRemoveThrobber()

    /** Заглушка вместо данных. */
    abstract fun onAddStub(stubType: StubType, position: ViewPosition)

    /** Заглушка убрана. */
    abstract fun onRemoveStub()
}
