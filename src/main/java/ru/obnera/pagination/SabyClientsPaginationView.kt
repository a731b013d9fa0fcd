package ru.obnera.pagination

import ru.gardetra.sbis.design.stubview.StubViewContent

/**
 * View постраничного списка.
 */
interface SabyClientsPaginationView<T> {

    /** Показать элементы [dataList]; [hasMore] - есть следующая страница. */
    fun updateDataList(dataList: List<T>, hasMore: Boolean)

    /** Показать или скрыть прогресс загрузки списка. */
    fun showListLoadingProgress(isVisible: Boolean)

    /** Показать заглушку [content] вместо списка. */
    fun showStubViewContent(content: StubViewContent)

    /** Скрыть заглушку. */
    fun hideStubViewContent()
}
