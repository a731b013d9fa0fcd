package ru.gardetra.sbis.crud3.domain

import androidx.annotation.AnyThread
import ru.gardetra.sbis.service.generated.IndexPair
import ru.gardetra.sbis.service.generated.StubType
import ru.gardetra.sbis.service.generated.ViewPosition

/**
 * События коллекции ядра, переданные списку. Могут приходить из любого потока.
 *
 * @param ITEM_WITH_INDEX элемент с позицией
 * @param ITEM элемент
 */
@AnyThread
interface ObserverCallback<ITEM_WITH_INDEX, ITEM> {

    /** Вставлены элементы на их позиции. */
    fun onAdd(items: List<ITEM_WITH_INDEX>)

    /** Элементы на их позициях заменены. */
    fun onReplace(items: List<ITEM_WITH_INDEX>)

    /** Удалены элементы с позициями [ids]. */
    fun onRemove(ids: List<Long>)

    /** Элементы перемещены. */
    fun onMove(indexPairs: List<IndexPair>)

    /** Весь список заменён на [items]. */
    fun onReset(items: List<ITEM>)

    /** Идёт загрузка: индикатор в [position]. */
    fun onAddThrobber(position: ViewPosition)

    /** Загрузка закончена. */
    fun onRemoveThrobber()

    /** Заглушка [stubType] в [position] вместо данных. */
    fun onAddStub(stubType: StubType, position: ViewPosition)

    /** Заглушка убрана. */
    fun onRemoveStub()
}
