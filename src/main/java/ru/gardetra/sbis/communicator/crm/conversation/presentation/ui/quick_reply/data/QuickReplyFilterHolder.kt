package ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.data

import ru.gardetra.sbis.communicator.declaration.crm.model.QuickReplyParams
import ru.gardetra.sbis.consultations.generated.QuickReplyFilter

/**
 * Текущий фильтр быстрых ответов канала из [params]: строка поиска меняется пользователем.
 */
class QuickReplyFilterHolder(params: QuickReplyParams) {

    /** Фильтр, с которым создаётся коллекция. */
    var filter: QuickReplyFilter = QuickReplyFilter(params.channelUuid, null)
        private set

    /** Фильтр со строкой поиска [query] (пустая - все ответы). */
    fun withSearch(query: String): QuickReplyFilter =
        filter.copy(searchString = query.ifBlank { null }).also { filter = it }
}
