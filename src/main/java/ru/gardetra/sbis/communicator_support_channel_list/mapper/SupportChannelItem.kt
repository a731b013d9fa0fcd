package ru.gardetra.sbis.communicator_support_channel_list.mapper

import java.util.UUID

/**
 * Элемент списка каналов поддержки.
 *
 * @property uuid канал
 * @property name название канала
 * @property message последнее сообщение
 * @property date время последнего сообщения для показа
 * @property isOutgoing последнее сообщение отправлено пользователем
 * @property unreadCount непрочитанные сообщения
 * @property onClick действие по нажатию
 */
data class SupportChannelItem(
    val uuid: UUID,
    val name: String,
    val message: String,
    val date: String,
    val isOutgoing: Boolean,
    val unreadCount: Int,
    val onClick: () -> Unit
)
