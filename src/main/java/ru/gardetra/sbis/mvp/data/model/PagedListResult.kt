package ru.gardetra.sbis.mvp.data.model

/**
 * Страница списка: элементы, есть ли следующая страница, метаданные ответа (хэш фильтра и др.)
 * и взята ли страница целиком из кэша.
 */
class PagedListResult<T>(
    val dataList: List<T>,
    private val isHasMore: Boolean,
    val metaData: Map<String, Any?> = emptyMap(),
    val isFullyCached: Boolean = false
) {

    constructor(
        dataList: List<T>,
        metaData: Map<String, Any?>?,
        isHasMore: Boolean,
        isFullyCached: Boolean
    ) : this(dataList, isHasMore, metaData ?: emptyMap(), isFullyCached)

    /** Есть ли следующая страница. */
    fun hasMore(): Boolean = isHasMore
}
