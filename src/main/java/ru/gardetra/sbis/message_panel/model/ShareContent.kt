package ru.gardetra.sbis.message_panel.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Содержимое, которым поделились с экраном из другого приложения: его кладут в панель сообщения.
 *
 * @property text текст
 */
@Parcelize
data class ShareContent(val text: String?) : Parcelable
