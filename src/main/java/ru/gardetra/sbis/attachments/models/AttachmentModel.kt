package ru.gardetra.sbis.attachments.models

import ru.gardetra.sbis.attachments.models.id.AttachmentId

/**
 * Модель вложения.
 */
interface AttachmentModel {

    /**
     * Идентификаторы вложения.
     */
    val id: AttachmentId
}
