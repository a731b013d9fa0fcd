package ru.gardetra.sbis.list.view.utils

/**
 * Связь списка с закреплённой над ним шапкой: при прокрутке получает данные верхнего видимого
 * элемента, который их даёт ([HeaderItemDataProvider]).
 */
abstract class HeaderItemMediator {

    /**
     * Обновить шапку.
     *
     * @param dataProvider данные верхнего видимого элемента
     * @param canScroll можно ли прокрутить список выше (он прокручен от начала)
     */
    abstract fun updateWithData(dataProvider: HeaderItemDataProvider, canScroll: Boolean)
}
