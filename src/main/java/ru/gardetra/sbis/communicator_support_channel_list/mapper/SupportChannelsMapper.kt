/*
 * Turns the core's support channels into list items one to one, in the same order. Each item's
 * last-message block comes from LastMessageItem.of with the injected date formatter, and its click
 * calls the injected command with the channel's UUID.
 */
package ru.gardetra.sbis.communicator_support_channel_list.mapper

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import ru.gardetra.sbis.communicator.common.list.LastMessageItem
import ru.gardetra.sbis.consultations.generated.SupportChannel
import ru.gardetra.sbis.design.list_header.format.ListDateFormatter

/**
 * Маппер каналов поддержки ядра в элементы списка; даты форматирует [dateFormatter],
 * нажатия передаёт [channelClickCommand].
 */
class SupportChannelsMapper @AssistedInject constructor(
    @Assisted private val dateFormatter: ListDateFormatter,
    @Assisted private val channelClickCommand: ChannelClickCommand
) {

    /**
     * An empty input gives an empty list.
     */
    fun map(channels: List<SupportChannel>): List<SupportChannelItem> =
        channels.map { channel ->
            SupportChannelItem(
                uuid = channel.uuid,
                name = channel.name,
                lastMessage = with(channel) {
                    LastMessageItem.of(dateFormatter, lastMessage, lastMessageDate, lastMessageOutgoing, unreadCount)
                },
                onClick = { channelClickCommand.onChannelClick(channel.uuid) }
            )
        }
}
