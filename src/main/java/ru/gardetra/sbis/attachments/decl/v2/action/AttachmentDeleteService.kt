package ru.gardetra.sbis.attachments.decl.v2.action

import java.util.UUID

/**
 * Сервис удаления вложений списка.
 */
interface AttachmentDeleteService {

    /**
     * Удалить вложения [attachmentIds].
     *
     * @return идентификаторы вложений, которые удалить не удалось
     */
    suspend fun delete(attachmentIds: List<UUID>): List<UUID>
}
