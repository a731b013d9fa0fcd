package ru.gardetra.sbis.communicator.declaration.communicator_support_channel_list

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Параметры списка чатов приложения клиента.
 *
 * @property showCreateBotButton показывать кнопку создания бота.
 * @property showPublicChannels показывать публичные каналы.
 * @property sppUuid СПП компании, чьи чаты показываются.
 * @property hasAccordion навигация боковым меню.
 */
@Parcelize
data class SabyGetOpenChatsParams(
    val showCreateBotButton: Boolean,
    val showPublicChannels: Boolean,
    val sppUuid: UUID,
    val hasAccordion: Boolean
) : Parcelable
