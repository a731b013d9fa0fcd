package ru.gardetra.sbis.disk.diskmain.files_picker.view.store

import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel

/**
 * Контейнер файла аттача. Позволяет хранить информацию о файле аттача и где он выбран.
 *
 * @property model          модель аттача.
 * @property isFromBuffer   признак выбора файла аттача из буфера. False, если файл выбран с
 *                          основного дерева аттачей.
 */
@Parcelize
data class AttachmentFile(
    val model: AttachmentModel,
    val isFromBuffer: Boolean
) : Parcelable
