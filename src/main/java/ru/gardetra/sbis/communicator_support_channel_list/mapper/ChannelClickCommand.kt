package ru.gardetra.sbis.communicator_support_channel_list.mapper

import java.util.UUID

/** Нажатие на канал поддержки [channelUuid]. */
fun interface ChannelClickCommand {
    fun onChannelClick(channelUuid: UUID)
}
