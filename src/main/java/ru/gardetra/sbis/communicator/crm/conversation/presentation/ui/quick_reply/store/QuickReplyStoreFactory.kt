/*
 * Builds the panel's MVIKotlin store. A Search intent updates the state's query and resets the
 * list with a filter carrying the new search. A Select intent is published as a Selected label for
 * the controller. The initial query is read back from the filter holder, so the state and the
 * filter start in step.
 */
package ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.store

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import javax.inject.Inject
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.data.QuickReplyFilterHolder
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.store.QuickReplyStore.Intent
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.store.QuickReplyStore.Label
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.store.QuickReplyStore.State
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.ui.QuickReplyListComponentFactory
import ru.gardetra.sbis.communicator.declaration.crm.model.QuickReplyParams
import ru.gardetra.sbis.consultations.generated.QuickReplyCollectionProvider

/**
 * Фабрика store панели быстрых ответов: поиск пересоздаёт список с новым фильтром [filterHolder],
 * выбранный ответ уходит меткой.
 */
class QuickReplyStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val listComponentFactory: QuickReplyListComponentFactory,
    private val filterHolder: QuickReplyFilterHolder,
    @Suppress("UNUSED_PARAMETER") collectionProvider: DependencyProvider<QuickReplyCollectionProvider>,
    @Suppress("UNUSED_PARAMETER") params: QuickReplyParams
) {

    /**
     * The anonymous object implements QuickReplyStore by delegating to the store from
     * storeFactory; with no stored search string, the initial query is empty.
     */
    fun create(): QuickReplyStore = object : QuickReplyStore, Store<Intent, State, Label> by storeFactory.create(
        name = "QuickReplyStore",
        initialState = State(filterHolder.filter.searchString.orEmpty()),
        executorFactory = ::ExecutorImpl,
        reducer = ReducerImpl
    ) {}

    private sealed interface Message {
        data class SearchChanged(val query: String) : Message
    }

    /**
     * Inner so it can reach the list factory and the filter holder; the action type is Nothing, so
     * it handles intents only.
     */
    private inner class ExecutorImpl : CoroutineExecutor<Intent, Nothing, State, Message, Label>() {

        override fun executeIntent(intent: Intent) {
            when (intent) {
                is Intent.Search -> {
                    // A repeated query is dropped: if the state holds "ab" and Search("ab")
                    // arrives, neither the state nor the list changes.
                    if (intent.query == state().searchQuery) return
                    // The state keeps the raw text, while the filter may differ: for "  " the
                    // state stores "  " and withSearch sets the search string to null, which lists
                    // all replies.
                    dispatch(Message.SearchChanged(intent.query))
                    // withSearch stores the new filter in the holder before the list component is
                    // reset with it, so later collections built by the wrapper see it too.
                    listComponentFactory.create().reset(filterHolder.withSearch(intent.query))
                }
                is Intent.Select -> publish(Label.Selected(intent.text))
            }
        }
    }

    private object ReducerImpl : Reducer<State, Message> {
        override fun State.reduce(msg: Message): State = when (msg) {
            is Message.SearchChanged -> copy(searchQuery = msg.query)
        }
    }
}
