package ru.gardetra.sbis.queue_list_decl

import ru.gardetra.sbis.queue_list_decl.models.QueueType

/**
 * Контракт обновления фильтра очередей.
 */
interface QueueListFilterUpdateContract {

    /**
     * Обновить фильтр очереди.
     */
    fun updateFilter(isWorking: Boolean = false, isArchived: Boolean = false, queueType: QueueType? = null)

    /**
     * Обновить поисковый запрос.
     */
    fun updateFilterSearchQuery(searchQuery: String)

    /**
     * Обновить ID папки в которой ищем очереди.
     */
    fun updateFilterFolderId(folderId: Int?)

}
