package ru.gardetra.sbis.mvp.search

import ru.gardetra.sbis.design.stubview.StubViewContent

/**
 * View списка с поиском; [T] - элемент списка.
 */
interface SearchableView<T> {

    /** Показать элементы [dataList]. */
    fun updateDataList(dataList: List<T>)

    /** Показать или скрыть прогресс загрузки. */
    fun showListLoadingProgress(isVisible: Boolean)

    /** Показать заглушку [content] вместо списка; null - скрыть заглушку. */
    fun showStubViewContent(content: StubViewContent?)
}
