package ru.gardetra.sbis.crud4.domain

import androidx.annotation.AnyThread
import ru.gardetra.sbis.service.generated.DirectionStatus
import ru.gardetra.sbis.service.generated.IndexPair
import ru.gardetra.sbis.service.generated.Mark
import ru.gardetra.sbis.service.generated.Selection
import ru.gardetra.sbis.service.generated.StubType
import ru.gardetra.sbis.service.generated.ViewPosition

/**
 * Обсервер для коллекции
 * Поскольку коллбэки могут возвращаться из разных тредов, поэтому лучше всего в них перебрасывать обновление
 * UI элементов в UI тред
 */
@AnyThread
interface ObserverCallback<ITEM_WITH_INDEX, ITEM, PATH_MODEL> {

    /**
     * Like every callback here, this may run off the UI thread, so switch to it before touching
     * views.
     */
    fun onAdd(items: List<ITEM_WITH_INDEX>)

    fun onAddThrobber(position: ViewPosition)

    /**
     * Takes no position, unlike onAddThrobber.
     */
    fun onRemoveThrobber()

    fun onAddStub(stubType: StubType, position: ViewPosition)

    fun onRemoveStub()

    fun onEndUpdate(haveMore: DirectionStatus)

    fun onMove(indexPairs: List<IndexPair>)

    /**
     * Removal is addressed by row id, not by list position.
     */
    fun onRemove(ids: List<Long>)

    /**
     * Items arrive without indices, unlike onAdd and onReplace.
     */
    fun onReset(items: List<ITEM>)

    fun onMark(marked: Mark)

    fun onPath(path: List<PATH_MODEL>)

    fun onRestorePosition(pos: Long)

    fun onReplace(items: List<ITEM_WITH_INDEX>)

    /**
     * Коллбэк о изменении перечня выбранных узлов
     */
    @Deprecated("Используй перегрузку с количеством выделенных элементов")
    fun onSelect(selected: ArrayList<Selection>)

    /**
     * Коллбэк о изменении перечня выбранных узлов
     */
    fun onSelect(selected: ArrayList<Selection>, size: Long?)


}
