/*
 * Builds a ViewModelProvider.Factory bound to one screen's config, date formatter and click
 * command. Each model it creates receives a fresh mapper from the injected mapper factory.
 */
package ru.gardetra.sbis.communicator_support_channel_list.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.gardetra.sbis.communicator_support_channel_list.feature.SupportComponentConfig
import ru.gardetra.sbis.communicator_support_channel_list.mapper.ChannelClickCommand
import ru.gardetra.sbis.communicator_support_channel_list.mapper.SupportChannelsMapperFactory
import ru.gardetra.sbis.design.list_header.format.ListDateFormatter

/**
 * Фабрика фабрик [SupportChannelListViewModel] для настройки экрана.
 */
class SupportChannelListViewModelFactoryFactory @Inject constructor(
    private val mapperFactory: SupportChannelsMapperFactory
) {

    fun create(
        config: SupportComponentConfig,
        dateFormatter: ListDateFormatter,
        channelClickCommand: ChannelClickCommand
    ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        // The cast is unchecked because modelClass is ignored and a SupportChannelListViewModel is
        // always returned; a request for any other class yields a mismatched object.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            SupportChannelListViewModel(config, mapperFactory.create(dateFormatter, channelClickCommand)) as T
    }
}
