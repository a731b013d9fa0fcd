/*
 * Ties one panel store to every view the parent fragment creates. The store is obtained once per
 * controller, and a fresh view and binding are made each time the fragment publishes a non-null
 * view lifecycle owner. States flow to the view as models, and view events flow back as intents.
 * Selected labels are turned into a fragment result on the child fragment manager.
 */
package ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.store.QuickReplyStore
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.store.QuickReplyStore.Intent
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.store.QuickReplyStore.Label
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.store.QuickReplyStoreFactory
import ru.gardetra.sbis.communicator.declaration.crm.model.QuickReplyParams
import ru.gardetra.sbis.mvi_extension.attachTo
import ru.gardetra.sbis.mvi_extension.provideStore

/**
 * Связывает store быстрых ответов с их view в экране [parentFragment] на время жизни его view;
 * выбранный ответ отдаёт экрану результатом [QUICK_REPLY_RESULT] его дочерних фрагментов.
 */
class QuickReplyController @AssistedInject constructor(
    storeFactory: QuickReplyStoreFactory,
    @Suppress("UNUSED_PARAMETER") params: QuickReplyParams,
    @Assisted private val parentFragment: Fragment,
    @Assisted private val listViewFactory: (View) -> QuickReplyView
) {

    /**
     * provideStore gets the class as a key and a creator; storeFactory.create() runs inside that
     * creator.
     */
    private val store = parentFragment.provideStore(QuickReplyStore::class) { storeFactory.create() }

    init {
        // Observed with the fragment itself as the owner, so the observer lives as long as the
        // fragment and fires for each new view; a null owner, published when the view is
        // destroyed, is skipped.
        parentFragment.viewLifecycleOwnerLiveData.observe(parentFragment) { viewLifecycleOwner ->
            viewLifecycleOwner ?: return@observe
            // A non-null owner means the fragment has a view, which requireView returns as the
            // panel's root.
            val view = listViewFactory(parentFragment.requireView())
            // Main.immediate delivers on the main thread without re-dispatching when already
            // there; the binding starts when the view lifecycle is created and stops when it is
            // destroyed, so each view gets its own binding.
            bind(Dispatchers.Main.immediate) {
                // Only the search query reaches the view model.
                store.states.map { QuickReplyView.Model(it.searchQuery) } bindTo view
                view.events.map(::toIntent) bindTo store
                // Labels go to handleLabel, which turns them into fragment results.
                store.labels bindTo ::handleLabel
            }.attachTo(viewLifecycleOwner.lifecycle, BinderLifecycleMode.CREATE_DESTROY)
        }
    }

    /**
     * Maps each view event to the matching intent: search text to Search, a clicked reply's text
     * to Select.
     */
    private fun toIntent(event: QuickReplyView.Event): Intent = when (event) {
        is QuickReplyView.Event.SearchChanged -> Intent.Search(event.query)
        is QuickReplyView.Event.ReplyClicked -> Intent.Select(event.text)
    }

    /**
     * The result goes to the child fragment manager, so a listener must be registered there for
     * QUICK_REPLY_RESULT and read QUICK_REPLY_TEXT from the bundle.
     */
    private fun handleLabel(label: Label) {
        when (label) {
            is Label.Selected -> parentFragment.childFragmentManager.setFragmentResult(
                QUICK_REPLY_RESULT,
                bundleOf(QUICK_REPLY_TEXT to label.text)
            )
        }
    }

    companion object {
        /** Результат выбора быстрого ответа. */
        const val QUICK_REPLY_RESULT = "communicator_crm_quick_reply_result"

        /** Текст выбранного ответа в результате. */
        const val QUICK_REPLY_TEXT = "communicator_crm_quick_reply_text"
    }
}
