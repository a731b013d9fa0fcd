package ru.gardetra.sbis.attachments.models.v2.base

import android.os.Parcelable
import ru.gardetra.sbis.attachments.models.v2.base.file.AttachmentState
import ru.gardetra.sbis.common.util.FileUtil

/**
 * Модель вложения (файла или папки) списка вложений.
 */
interface AttachmentModel : Parcelable {

    /** Идентификаторы вложения. */
    val id: AttachmentId

    /** Название без расширения. */
    val title: String

    /** Расширение файла, пустое если его нет. */
    val extension: String

    /** Является ли вложение папкой. */
    val isFolder: Boolean

    /** Тип файла. */
    val type: FileUtil.FileType

    /** Состояние файла (загружен или загружается). */
    val state: AttachmentState
}
