package ru.gardetra.sbis.communicator.crm.conversation.data

import java.util.UUID
import ru.gardetra.sbis.communicator.base.conversation.data.BaseCoreConversationInfo

/**
 * Данные открытой переписки с поддержкой (CRM): консультация и сообщение, к которому перейти.
 * Консультация - всегда чат.
 */
data class CRMCoreConversationInfo(
    override var conversationUuid: UUID?,
    override val messageUuid: UUID? = null
) : BaseCoreConversationInfo {

    override var isChat: Boolean = true
}
