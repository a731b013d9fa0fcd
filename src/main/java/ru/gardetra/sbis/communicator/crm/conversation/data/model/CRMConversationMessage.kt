package ru.gardetra.sbis.communicator.crm.conversation.data.model

import java.util.Date
import java.util.UUID
import ru.gardetra.sbis.communicator.base.conversation.data.model.BaseConversationMessage

/**
 * Сообщение переписки с поддержкой (CRM).
 *
 * @property text текст сообщения
 * @property authorName имя автора (оператора или клиента)
 * @property isOutgoing отправлено ли текущим пользователем
 * @property date время отправки
 * @property timeText время отправки для показа
 */
data class CRMConversationMessage(
    override val uuid: UUID,
    val text: String,
    val authorName: String,
    val isOutgoing: Boolean,
    val date: Date,
    val timeText: String
) : BaseConversationMessage
