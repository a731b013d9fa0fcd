/*
 * Converts a core page of messages into a PagedListResult, running each message through
 * CRMMessageMapper.
 */
package ru.gardetra.sbis.communicator.crm.conversation.data.mapper

import android.content.Context
import javax.inject.Inject
import ru.gardetra.sbis.common.modelmapper.BaseModelMapper
import ru.gardetra.sbis.communicator.common.conversation.data.ListResultOfMessageMapOfStringString
import ru.gardetra.sbis.communicator.crm.conversation.data.model.CRMConversationMessage
import ru.gardetra.sbis.mvp.data.model.PagedListResult

/**
 * Маппер страницы сообщений ядра в страницу сообщений переписки с поддержкой.
 */
class CRMMessageListMapper @Inject constructor(
    context: Context,
    private val messageMapper: CRMMessageMapper
) : BaseModelMapper<ListResultOfMessageMapOfStringString, PagedListResult<CRMConversationMessage>>(context) {

    /**
     * Order is kept and haveMore and metadata pass through unchanged; an empty page yields an
     * empty list with the same haveMore flag.
     */
    override fun apply(result: ListResultOfMessageMapOfStringString): PagedListResult<CRMConversationMessage> =
        PagedListResult(result.result.map(messageMapper::apply), result.haveMore, result.metadata)
}
