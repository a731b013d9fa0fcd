package ru.gardetra.sbis.communicator_support_consultation_list.mapper

import java.util.UUID

/**
 * Элемент списка консультаций.
 *
 * @property uuid консультация
 * @property personName оператор
 * @property message последнее сообщение
 * @property date время последнего сообщения для показа
 * @property isOutgoing последнее сообщение отправлено пользователем
 * @property unreadCount непрочитанные сообщения
 * @property isClosed консультация завершена
 */
data class SupportConsultationItem(
    val uuid: UUID,
    val personName: String,
    val message: String,
    val date: String,
    val isOutgoing: Boolean,
    val unreadCount: Int,
    val isClosed: Boolean
)
