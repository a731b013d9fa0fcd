package ru.gardetra.sbis.attachments.decl.v2.params

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentId

/**
 * Открытая папка списка вложений.
 *
 * @property id идентификаторы папки
 * @property title название папки
 * @property caption подпись (например, путь), если есть
 */
@Parcelize
data class AttachmentListFolder(
    val id: AttachmentId,
    val title: String,
    val caption: String?
) : Parcelable
