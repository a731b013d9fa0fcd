/*
 * Builds the MVIKotlin store for the queue list screen. The store starts with the filter's search
 * text and the back-button flag from the screen parameters. At start the bootstrapper always
 * begins observing queue clicks, and when autoSelectionIfOne is set it also checks whether exactly
 * one queue exists. Clicks and that check both publish QueueSelected labels. A search intent
 * updates state through the reducer and resets the list view model with a new filter, and Back
 * publishes NavigateBack.
 */
package ru.gardetra.sbis.queue_list.queue_list.store

import androidx.recyclerview.widget.RecyclerView
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import ru.gardetra.sbis.crud3.ItemWithSection
import ru.gardetra.sbis.crud3.ListComponentViewViewModel
import ru.gardetra.sbis.list.view.item.Item
import ru.gardetra.sbis.queue_list.queue_list.contract.QueueInteractor
import ru.gardetra.sbis.queue_list.queue_list.domain.command.QueueListStubFactory
import ru.gardetra.sbis.queue_list.queue_list.domain.command.QueuesListFilter
import ru.gardetra.sbis.queue_list.queue_list.presentation.view.ClicksWrapper
import ru.gardetra.sbis.queue_list.queue_list.store.QueueListStore.Intent
import ru.gardetra.sbis.queue_list.queue_list.store.QueueListStore.Label
import ru.gardetra.sbis.queue_list.queue_list.store.QueueListStore.State
import ru.gardetra.sbis.queue_list_decl.QueueListParams
import ru.gardetra.sbis.queue_list_decl.models.Queue
import timber.log.Timber

/**
 * Фабрика store экрана списка очередей.
 *
 * @param filter фильтр, с которым создан список.
 * @param listViewModel вью-модель списка.
 * @param clicksWrapper нажатия на очереди.
 * @param params параметры экрана.
 * @param stubFactory заглушки списка (их показывает вью-модель списка).
 * @param interactor данные очередей.
 */
internal class QueueListStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val filter: QueuesListFilter,
    private val listViewModel: ListComponentViewViewModel<ItemWithSection<Item<out Any, out RecyclerView.ViewHolder>>, QueuesListFilter, Queue>,
    private val clicksWrapper: ClicksWrapper,
    private val params: QueueListParams,
    stubFactory: QueueListStubFactory,
    private val interactor: QueueInteractor
) {

    /**
     * The returned object delegates every Store member to the store built by storeFactory, so it
     * only adds the QueueListStore type. listOfNotNull drops SelectIfSingle when
     * autoSelectionIfOne is false, so the bootstrapper gets one or two actions, with ObserveClicks
     * first.
     */
    fun create(): QueueListStore = object : QueueListStore, Store<Intent, State, Label> by storeFactory.create(
        name = "QueueListStore",
        initialState = State(filter.searchQuery.orEmpty(), params.backButtonVisible),
        bootstrapper = SimpleBootstrapper(*listOfNotNull(Action.ObserveClicks, Action.SelectIfSingle.takeIf { params.autoSelectionIfOne }).toTypedArray()),
        executorFactory = ::ExecutorImpl,
        reducer = ReducerImpl
    ) {}

    /**
     * Actions come only from the bootstrapper, never from the UI.
     */
    private sealed interface Action {
        /** Передавать нажатые очереди как выбор. */
        object ObserveClicks : Action

        /** Выбрать очередь, если она у точки одна. */
        object SelectIfSingle : Action
    }

    /**
     * The search text is the only state that messages change.
     */
    private sealed interface Message {
        data class SearchChanged(val query: String) : Message
    }

    /**
     * Inner, so it can read the factory's fields. Coroutines run in the executor's scope, which is
     * cancelled when the store is disposed.
     */
    private inner class ExecutorImpl : CoroutineExecutor<Intent, Action, State, Message, Label>() {

        override fun executeAction(action: Action) {
            when (action) {
                // Collection lasts until the scope is cancelled, and each clicked queue becomes a
                // QueueSelected label.
                Action.ObserveClicks -> scope.launch {
                    clicksWrapper.clicks.collect { publish(Label.QueueSelected(it)) }
                }
                Action.SelectIfSingle -> scope.launch {
                    try {
                        // Only the first emission of the flow is read. An empty flow ends the
                        // coroutine without any label.
                        val (queues, count) = interactor.getQueueAndCount(params.salePointId, params.clientId).firstOrNull() ?: return@launch
                        // A label is published only when count is exactly 1 and the list has an
                        // item. For example, count 2, or count 1 with an empty list, publishes
                        // nothing.
                        if (count == 1) queues.firstOrNull()?.let { publish(Label.QueueSelected(it)) }
                    } catch (error: Exception) {
                        // Interactor errors are logged and swallowed, so the screen stays open
                        // with nothing selected.
                        Timber.e(error)
                    }
                }
            }
        }

        override fun executeIntent(intent: Intent) {
            when (intent) {
                is Intent.Search -> {
                    // State keeps the raw query, blanks included, so the search field shows
                    // exactly what was typed.
                    dispatch(Message.SearchChanged(intent.query))
                    // A blank query such as "   " becomes null in the filter, so the list loads
                    // with no search condition. copy keeps the other filter fields.
                    listViewModel.reset(filter.copy(searchQuery = intent.query.ifBlank { null }))
                }
                Intent.Back -> publish(Label.NavigateBack)
            }
        }
    }

    /**
     * The reducer holds no state, so one object serves every store.
     */
    private object ReducerImpl : Reducer<State, Message> {
        override fun State.reduce(msg: Message): State = when (msg) {
            is Message.SearchChanged -> copy(searchQuery = msg.query)
        }
    }
}
