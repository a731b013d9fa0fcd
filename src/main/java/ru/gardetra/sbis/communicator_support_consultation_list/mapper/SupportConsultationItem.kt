package ru.gardetra.sbis.communicator_support_consultation_list.mapper

import java.util.UUID
import ru.gardetra.sbis.communicator.common.list.LastMessageItem

/**
 * Элемент списка консультаций.
 *
 * @property uuid консультация
 * @property personName оператор
 * @property lastMessage последнее сообщение консультации
 * @property isClosed консультация завершена
 * @property channelUuid канал консультации
 * @property lastMessageUuid последнее сообщение консультации (null - сообщений нет)
 */
data class SupportConsultationItem(
    val uuid: UUID,
    val personName: String,
    val lastMessage: LastMessageItem,
    val isClosed: Boolean,
    val channelUuid: UUID,
    val lastMessageUuid: UUID?
)
