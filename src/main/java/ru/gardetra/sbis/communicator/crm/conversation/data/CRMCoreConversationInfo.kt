package ru.gardetra.sbis.communicator.crm.conversation.data

import java.util.UUID
import ru.gardetra.sbis.communicator.base.conversation.data.BaseCoreConversationInfo

/**
 * Данные открытой переписки с поддержкой (CRM): консультация, сообщение, к которому перейти, и
 * точка продаж, чья текущая консультация открывается, если консультация не задана. Консультация - всегда чат.
 *
 * @property isEditable можно ли писать в переписку
 * @property showRating предлагать ли оценить завершённую консультацию
 */
data class CRMCoreConversationInfo(
    override var conversationUuid: UUID?,
    override val messageUuid: UUID? = null,
    val salePoint: UUID? = null,
    val isEditable: Boolean = true,
    val showRating: Boolean = true
) : BaseCoreConversationInfo {

    override var isChat: Boolean = true
}
