package ru.gardetra.sbis.communicator.base.conversation.data.model

import java.util.UUID

/**
 * Сообщение карточки диалога, общее для видов переписки.
 */
interface BaseConversationMessage {

    /** Идентификатор сообщения. */
    val uuid: UUID
}
