package ru.gardetra.sbis.communicator_support_channel_list.feature

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.communicator.declaration.communicator_support_channel_list.SabyGetOpenChatsParams

/**
 * Настройка экрана каналов поддержки.
 *
 * @property sppUuid компания, чьи каналы показываются
 * @property showPublicChannels показывать публичные каналы
 * @property hasAccordion навигация боковым меню
 */
@Parcelize
data class SupportComponentConfig(
    val sppUuid: UUID,
    val showPublicChannels: Boolean,
    val hasAccordion: Boolean
) : Parcelable {

    constructor(params: SabyGetOpenChatsParams) : this(params.sppUuid, params.showPublicChannels, params.hasAccordion)
}
