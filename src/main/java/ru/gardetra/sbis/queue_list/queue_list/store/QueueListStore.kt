package ru.gardetra.sbis.queue_list.queue_list.store

import com.arkivanov.mvikotlin.core.store.Store
import ru.gardetra.sbis.queue_list.queue_list.store.QueueListStore.Intent
import ru.gardetra.sbis.queue_list.queue_list.store.QueueListStore.Label
import ru.gardetra.sbis.queue_list.queue_list.store.QueueListStore.State
import ru.gardetra.sbis.queue_list_decl.models.Queue

/**
 * Store экрана списка очередей.
 */
internal interface QueueListStore : Store<Intent, State, Label> {

    sealed interface Intent {
        /** Изменена строка поиска. */
        data class Search(val query: String) : Intent

        /** Нажата кнопка "назад". */
        object Back : Intent
    }

    /**
     * @property searchQuery строка поиска.
     * @property backButtonVisible видна ли кнопка "назад".
     */
    data class State(val searchQuery: String, val backButtonVisible: Boolean)

    sealed interface Label {
        /** Выбрана очередь [queue]. */
        data class QueueSelected(val queue: Queue) : Label

        /** Закрыть экран. */
        object NavigateBack : Label
    }
}
