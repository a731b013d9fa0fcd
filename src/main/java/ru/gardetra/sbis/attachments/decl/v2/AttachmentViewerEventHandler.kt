package ru.gardetra.sbis.attachments.decl.v2

import android.os.Parcelable

import ru.gardetra.sbis.attachments.models.AttachmentModel

/**
 * Обработчик событий просмотрщика вложений.
 */
interface AttachmentViewerEventHandler : Parcelable {

    /**
     * Вложение [attachmentModel] открыто в просмотрщике.
     */
    suspend fun onAttachmentViewed(attachmentModel: AttachmentModel)
}
