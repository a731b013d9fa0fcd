package ru.obnera.pagination

import ru.gardetra.sbis.design.stubview.StubViewContent

/**
 * View списка [SabyClientsPaginationPresenter2].
 */
interface SabyClientsPaginationView2<T> {

    /** Показать элементы [dataList]. */
    fun updateDataList(dataList: List<T>)

    /** Показать или скрыть прогресс загрузки списка. */
    fun showListLoadingProgress(isVisible: Boolean)

    /** Показать заглушку [content] вместо списка; null - скрыть заглушку. */
    fun showStubViewContent(content: StubViewContent?)
}
