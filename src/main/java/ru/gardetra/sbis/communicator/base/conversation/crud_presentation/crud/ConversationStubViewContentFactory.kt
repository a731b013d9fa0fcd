/*
 * Builds the stub shown over a conversation's message list for each stub type, taking its own
 * empty-list text and reusing stock stub content for the other types.
 */
package ru.gardetra.sbis.communicator.base.conversation.crud_presentation.crud

import ru.gardetra.sbis.crud4.view.StubFactory
import ru.gardetra.sbis.crud4.view.StubType
import ru.gardetra.sbis.design.stubview.R
import ru.gardetra.sbis.design.stubview.ResourceAttributeStubContent
import ru.gardetra.sbis.design.stubview.StubViewCase
import ru.gardetra.sbis.design.stubview.StubViewContent

/**
 * Фабрика создания контента для стабов в списке контента.
 *
 * @param isChannel является ли открываемый диалог каналом
 */
class ConversationStubViewContentFactory(isChannel: Boolean) : StubFactory {
    /**
     * Resolved on first use, that is, on the first NO_DATA stub; a channel gets the channel text
     * and any other conversation gets the dialog text.
     */
    private val noDataMessageRes: Int by lazy {
        if (isChannel) {
            ru.gardetra.sbis.communicator.design.R.string.communicator_no_messages_is_channel
        } else {
            ru.gardetra.sbis.communicator.design.R.string.communicator_stub_view_dialog_conversation_no_messages
        }
    }

    /**
     * The when covers the four stub types with no else branch, so a new StubType value needs its
     * own branch here; only NO_DATA builds custom content.
     */
    override fun create(type: StubType): StubViewContent {
        return when (type) {
            StubType.NO_DATA -> ResourceAttributeStubContent(R.attr.StubView_caseNoMessages, noDataMessageRes, null)
            StubType.BAD_FILTER -> StubViewCase.NO_FILTER_RESULTS.content
            StubType.NO_NETWORK -> StubViewCase.NO_CONNECTION.content
            StubType.SERVER_TROUBLE -> StubViewCase.SERVICE_UNAVAILABLE.content
        }
    }

}
