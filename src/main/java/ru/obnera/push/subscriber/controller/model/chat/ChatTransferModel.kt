package ru.obnera.push.subscriber.controller.model.chat

import java.util.UUID

/**
 * Данные пуша о сообщении чата.
 *
 * @property chatUuid UUID чата (точки продаж).
 * @property relevantMessageUuid новое сообщение.
 */
data class ChatTransferModel(
    val chatUuid: UUID,
    val relevantMessageUuid: UUID?
)
