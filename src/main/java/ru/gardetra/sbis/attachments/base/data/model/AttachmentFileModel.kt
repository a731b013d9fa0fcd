package ru.gardetra.sbis.attachments.base.data.model

import ru.gardetra.sbis.attachments.models.AttachmentEdoModel
import ru.gardetra.sbis.attachments.models.AttachmentModel
import ru.gardetra.sbis.attachments.models.id.AttachmentId

/**
 * Вложение-файл (или папка) со сведениями для экрана реквизитов.
 *
 * @property title название без расширения
 * @property extension расширение, пустое у папки
 * @property size размер в байтах, null - неизвестен
 * @property signsCount число подписей
 * @property isEncrypted файл зашифрован
 */
data class AttachmentFileModel(
    override val id: AttachmentId,
    val title: String,
    val extension: String,
    val size: Long?,
    val signsCount: Long,
    val isEncrypted: Boolean
) : AttachmentModel, AttachmentEdoModel {

    /** Имя файла с расширением. */
    val fileName: String get() = if (extension.isEmpty()) title else "$title.$extension"
}
