package ru.gardetra.sbis.communicator.declaration.crm.model

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Параметры панели быстрых ответов.
 *
 * @property channelUuid канал поддержки, чьи быстрые ответы показываются
 */
@Parcelize
data class QuickReplyParams(val channelUuid: UUID) : Parcelable
