/*
 * MVI view for the quick reply panel. It binds the reply list, turns search edits and reply clicks
 * into Events through dispatch, and renders the Model by writing only its search query back into
 * the input.
 */
package ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.ui

import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.arkivanov.mvikotlin.core.view.BaseMviView
import ru.gardetra.sbis.communicator.crm.conversation.R
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.ui.QuickReplyView.Event
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.ui.QuickReplyView.Model
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.ui.helpers.QuickReplyClickActionHandler
import ru.gardetra.sbis.crud3.ListComponentView

/**
 * View панели быстрых ответов в разметке [root]: поиск и список ответов.
 */
open class QuickReplyView(
    root: View,
    listComponentFactory: QuickReplyListComponentFactory,
    clickActionHandler: QuickReplyClickActionHandler
) : BaseMviView<Model, Event>() {

    /**
     * requireViewById throws if the layout has no such input, so a wrong root fails when the view
     * is constructed.
     */
    private val search: EditText = root.requireViewById(R.id.communicator_crm_quick_reply_search_input)

    /** @property searchQuery строка поиска */
    data class Model(val searchQuery: String)

    /**
     * These are the only two outputs of this view; the list's own scrolling and loading never
     * surface here.
     */
    sealed interface Event {
        /** Изменена строка поиска. */
        data class SearchChanged(val query: String) : Event

        /** Нажат ответ с текстом [text]. */
        data class ReplyClicked(val text: String) : Event
    }

    init {
        // The list gets its view model from the factory once, at construction; rows are shown by
        // the list itself, and this class only sees their clicks.
        root.requireViewById<ListComponentView>(R.id.communicator_crm_quick_reply_list).bindViewModel(listComponentFactory.create())
        // Every change is dispatched, including one made by render's setText; a null Editable
        // becomes an empty query.
        search.doAfterTextChanged { dispatch(Event.SearchChanged(it?.toString().orEmpty())) }
        // Clicks arrive through the handler's coroutine, and only the reply's text leaves this
        // view.
        clickActionHandler.onEachClick { dispatch(Event.ReplyClicked(it.text)) }
    }

    override fun render(model: Model) {
        // The comparison keeps a model that echoes the current text from resetting the cursor and
        // firing another SearchChanged; for example, typing "ab" dispatches "ab", and a later
        // model with "ab" leaves the field untouched.
        if (search.text.toString() != model.searchQuery) search.setText(model.searchQuery)
    }
}
