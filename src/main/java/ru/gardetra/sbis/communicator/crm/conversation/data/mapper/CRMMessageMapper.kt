/*
 * Converts one core Message into the model the message list shows, copying its fields and adding a
 * time text formatted for the device.
 */
package ru.gardetra.sbis.communicator.crm.conversation.data.mapper

import android.content.Context
import android.text.format.DateFormat
import javax.inject.Inject
import ru.gardetra.sbis.common.modelmapper.BaseModelMapper
import ru.gardetra.sbis.communicator.crm.conversation.data.CRMCoreConversationInfo
import ru.gardetra.sbis.communicator.crm.conversation.data.model.CRMConversationMessage
import ru.gardetra.sbis.communicator.generated.Message

/**
 * Маппер сообщения ядра в сообщение переписки с поддержкой [conversationData].
 */
class CRMMessageMapper @Inject constructor(
    context: Context,
    private val conversationData: CRMCoreConversationInfo
) : BaseModelMapper<Message, CRMConversationMessage>(context) {

    /**
     * DateFormat.getTimeFormat follows the device's 12/24-hour setting, so the same date may read
     * "14:05" or "2:05 PM"; a new formatter is made on each call.
     */
    override fun apply(message: Message): CRMConversationMessage =
        CRMConversationMessage(
            uuid = message.uuid,
            text = message.text,
            authorName = message.authorName,
            isOutgoing = message.outgoing,
            date = message.date,
            timeText = DateFormat.getTimeFormat(context).format(message.date)
        )
}
