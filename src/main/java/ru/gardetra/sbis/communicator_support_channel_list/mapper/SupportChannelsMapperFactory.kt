/*
 * Assisted factory: callers pass a date formatter and a click command for each screen and get a
 * mapper built with them.
 */
package ru.gardetra.sbis.communicator_support_channel_list.mapper

import dagger.assisted.AssistedFactory
import ru.gardetra.sbis.design.list_header.format.ListDateFormatter

/**
 * Фабрика маппера каналов поддержки.
 */
@AssistedFactory
interface SupportChannelsMapperFactory {

    fun create(dateFormatter: ListDateFormatter, channelClickCommand: ChannelClickCommand): SupportChannelsMapper
}
