package ru.gardetra.sbis.communicator.quickreply

import java.util.UUID
import ru.gardetra.sbis.communicator.push.model.MessagePushModel

/**
 * Быстрый ответ из уведомления.
 *
 * @property dialogUuid диалог, в который уходит ответ
 * @property messageUuid сообщение, на которое отвечают
 * @property recipient кому отвечают
 * @property targetMessage текст ответа
 * @property isGroupDialog ответ в групповой диалог
 */
data class QuickReplyModel(
    val dialogUuid: UUID?,
    val messageUuid: UUID?,
    val recipient: MessagePushModel.Sender?,
    val targetMessage: String?,
    val isGroupDialog: Boolean
)
