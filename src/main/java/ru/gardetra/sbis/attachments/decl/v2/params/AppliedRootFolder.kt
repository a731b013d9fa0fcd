package ru.gardetra.sbis.attachments.decl.v2.params

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Корневая папка
 *
 * @property title заголовок папки для отображения в UI
 * @property onClick обработчик клика
 */
@Parcelize
data class AppliedRootFolder(
    val title: String,
    val onClick: () -> Unit = {}
) : Parcelable
