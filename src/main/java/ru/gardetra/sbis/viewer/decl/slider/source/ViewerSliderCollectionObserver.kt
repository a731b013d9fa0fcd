package ru.gardetra.sbis.viewer.decl.slider.source

import ru.gardetra.sbis.viewer.decl.viewer.ViewerArgs

/**
 * Обсервер коллекции слайдера просмотрщика: получает изменения списка аргументов просмотра.
 */
interface ViewerSliderCollectionObserver {

    /** Коллекция заменена на [items]. */
    fun onReset(items: List<ViewerArgs>)

    /** Добавлены элементы на их позиции. */
    fun onAdd(items: List<IndexedValue<ViewerArgs>>)

    /** Элементы на их позициях заменены. */
    fun onReplace(items: List<IndexedValue<ViewerArgs>>)

    /** Удалены элементы на позициях [indexes]. */
    fun onRemove(indexes: List<Long>)

    /** Элементы перемещены: пары (откуда, куда). */
    fun onMove(moves: List<Pair<Long, Long>>)

    /** Заглушка [stubType] на месте [position]. */
    fun onAddStub(stubType: ViewerSliderStubType, position: ViewerSliderViewPosition)

    /** Заглушка убрана. */
    fun onRemoveStub()

    /** Индикатор загрузки на месте [position]. */
    fun onAddThrobber(position: ViewerSliderViewPosition)

    /** Индикатор загрузки убран. */
    fun onRemoveThrobber()
}
