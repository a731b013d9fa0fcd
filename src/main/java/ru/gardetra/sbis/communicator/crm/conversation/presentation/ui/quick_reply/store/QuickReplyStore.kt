package ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.store

import com.arkivanov.mvikotlin.core.store.Store
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.store.QuickReplyStore.Intent
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.store.QuickReplyStore.Label
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.store.QuickReplyStore.State

/**
 * Store панели быстрых ответов.
 */
interface QuickReplyStore : Store<Intent, State, Label> {

    sealed interface Intent {
        /** Изменена строка поиска. */
        data class Search(val query: String) : Intent

        /** Выбран ответ с текстом [text]. */
        data class Select(val text: String) : Intent
    }

    /** @property searchQuery строка поиска */
    data class State(val searchQuery: String = "")

    sealed interface Label {
        /** Ответ выбран: его текст [text] идёт в сообщение. */
        data class Selected(val text: String) : Label
    }
}
