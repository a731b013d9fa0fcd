package ru.gardetra.sbis.attachments.ui.v2

import kotlinx.coroutines.flow.Flow

/**
 * Вью-модель строки поиска компонента списка вложений.
 */
interface AttachmentListComponentSearchVM {

    /** Видимость строки поиска. */
    val searchVisibility: Flow<Boolean>

    /** Текущий поисковый запрос. */
    val searchQuery: Flow<String>

    /** Пользователь изменил поисковый запрос на [query]. */
    fun onSearchQueryChanged(query: String)
}
