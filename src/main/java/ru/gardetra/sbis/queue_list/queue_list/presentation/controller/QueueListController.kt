/*
 * Connects the queue-list store to the screen view and the router. The store is obtained once for
 * the fragment, so it survives view recreation. A new view and a new binding are created each time
 * the fragment gets a view lifecycle. States become view models, view events become intents, and
 * labels end in router calls. A selected queue is sent as the fragment result, and back closes a
 * nested screen or the list itself.
 */
package ru.gardetra.sbis.queue_list.queue_list.presentation.controller

import android.view.View
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import ru.gardetra.sbis.mvi_extension.attachTo
import ru.gardetra.sbis.mvi_extension.provideStore
import ru.gardetra.sbis.queue_list.queue_list.contract.QueueListRouter
import ru.gardetra.sbis.queue_list.queue_list.presentation.view.QueueListFragment
import ru.gardetra.sbis.queue_list.queue_list.presentation.view.QueueListView
import ru.gardetra.sbis.queue_list.queue_list.store.QueueListStore.Intent
import ru.gardetra.sbis.queue_list.queue_list.store.QueueListStore.Label
import ru.gardetra.sbis.queue_list.queue_list.store.QueueListStore.State
import ru.gardetra.sbis.queue_list.queue_list.store.QueueListStoreFactory

/**
 * Связывает store экрана списка очередей с его view и роутером на время жизни view фрагмента.
 *
 * @param fragment экран списка.
 * @param viewBinder создание view по корню разметки экрана.
 */
internal class QueueListController @AssistedInject constructor(
    storeFactory: QueueListStoreFactory,
    private val router: QueueListRouter,
    @Assisted private val fragment: QueueListFragment,
    @Assisted private val viewBinder: (View) -> QueueListView
) {

    private val store = provideStore(fragment) { storeFactory.create() }

    init {
        // A null owner means the fragment view was destroyed; returning early avoids calling
        // requireView() when there is no view.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
            viewLifecycleOwner ?: return@observe
            val view = viewBinder(fragment.requireView())
            // Main.immediate delivers on the main thread without re-posting when it is already
            // there. With CREATE_DESTROY the binding starts when the view lifecycle is created and
            // stops when it is destroyed, so an old view is never updated after recreation.
            bind(Dispatchers.Main.immediate) {
                store.states.map(::toModel) bindTo view
                view.events.map(::toIntent) bindTo store
                store.labels bindTo ::handleLabel
            }.attachTo(viewLifecycleOwner.lifecycle, BinderLifecycleMode.CREATE_DESTROY)
        }
    }

    private fun toModel(state: State) = QueueListView.Model(state.searchQuery, state.backButtonVisible)

    private fun toIntent(event: QueueListView.Event): Intent = when (event) {
        is QueueListView.Event.SearchChanged -> Intent.Search(event.query)
        QueueListView.Event.BackClicked -> Intent.Back
    }

    private fun handleLabel(label: Label) {
        when (label) {
            is Label.QueueSelected -> router.setResult(label.queue)
            Label.NavigateBack -> router.back()
        }
    }
}
