package ru.gardetra.sbis.design.cloud_view.content.attachments.model

import ru.gardetra.sbis.attachments.models.id.AttachmentId
import ru.gardetra.sbis.attachments.models.property.AttachmentFlag
import ru.gardetra.sbis.attachments.models.property.UploadState
import ru.gardetra.sbis.common.util.FileUtil

/**
 * Вложение сообщения, как его показывает облачко сообщения.
 *
 * @property oldAttachmentId идентификаторы вложения
 * @property type тип файла (по нему иконка)
 * @property title заголовок: имя с расширением
 * @property fullName полное имя файла
 * @property flags признаки (подписи, удалён, зашифрован...)
 * @property signsCount число подписей
 * @property canonicalLocalPath путь локальной копии, null - её нет
 * @property previewUrls адреса превью по высоте
 * @property sizeInBytes размер в байтах
 * @property width ширина изображения, 0 - не изображение
 * @property height высота изображения
 * @property state состояние выгрузки
 */
interface MessageAttachment {
    val oldAttachmentId: AttachmentId
    val type: FileUtil.FileType
    val title: String
    val fullName: String
    val flags: Set<AttachmentFlag>
    val signsCount: Int
    val canonicalLocalPath: String?
    val previewUrls: Map<Int, String>
    val sizeInBytes: Long
    val width: Int
    val height: Int
    val state: UploadState
}
