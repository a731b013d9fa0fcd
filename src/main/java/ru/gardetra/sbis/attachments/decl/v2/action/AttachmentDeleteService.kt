package ru.gardetra.sbis.attachments.decl.v2.action

import android.os.Parcelable
import java.util.UUID

/**
 * Сервис удаления вложений списка. Parcelable: передаётся просмотрщику в аргументах вложения.
 */
interface AttachmentDeleteService : Parcelable {

    /**
     * Удалить вложения [attachmentIds].
     *
     * @return идентификаторы вложений, которые удалить не удалось
     */
    suspend fun delete(attachmentIds: List<UUID>): List<UUID>
}
