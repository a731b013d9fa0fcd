package ru.gardetra.sbis.communicator_support_channel_list.mapper

import java.util.UUID
import ru.gardetra.sbis.communicator.common.list.LastMessageItem

/**
 * Элемент списка каналов поддержки.
 *
 * @property uuid канал
 * @property name название канала
 * @property lastMessage последнее сообщение канала
 * @property onClick действие по нажатию
 */
data class SupportChannelItem(
    val uuid: UUID,
    val name: String,
    val lastMessage: LastMessageItem,
    val onClick: () -> Unit
)
