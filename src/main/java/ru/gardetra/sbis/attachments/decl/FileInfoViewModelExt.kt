@file:JvmName("FileInfoViewModelExt")

package ru.gardetra.sbis.attachments.decl

import ru.gardetra.sbis.attachments.generated.FileInfoViewModel
import ru.gardetra.sbis.attachments.models.id.AttachmentId

/** Имя файла с расширением (без точки, если расширения нет). */
fun FileInfoViewModel.getFullName(): String =
    fileExtension?.takeIf { it.isNotBlank() }?.let { "$title.$it" } ?: title

/**
 * Идентификаторы вложения файла: у сведений ядра о файле есть только идентификатор вложения на
 * Диске, локального идентификатора нет (0).
 */
fun FileInfoViewModel.getOldAttachmentId(): AttachmentId = AttachmentId(localId = 0L, localUuid = attachId)

/**
 * URI локальной копии файла. Сведения ядра о файле списка не содержат локальной копии, поэтому
 * её нет (null), и предпросмотр строится по сервису превью.
 */
fun FileInfoViewModel.getCanonicalLocalUri(): String? = null
