package ru.gardetra.sbis.disk.diskmain.buffer

import java.util.UUID
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.attachments.decl.v2.action.AttachmentDeleteService
import ru.gardetra.sbis.attachments.generated.AttachmentExceptionStatus
import ru.gardetra.sbis.attachments.generated.CommandErrorDetails
import ru.gardetra.sbis.common.util.safeThrow
import ru.gardetra.sbis.smartbuffer.generated.BufferController

/**
 * Удаление вложений из буфера. Ядро сообщает ошибки без привязки к вложениям, поэтому при любой
 * ошибке неудалёнными считаются все переданные вложения.
 */
@Parcelize
internal class BufferAttachmentDeleteService : AttachmentDeleteService {

    override suspend fun delete(attachmentIds: List<UUID>): List<UUID> =
        if (deleteAttachments(attachmentIds).isEmpty()) emptyList() else attachmentIds
}

/**
 * Удаляет вложения из буфера.
 */
internal suspend fun deleteAttachments(
    attachmentLocalIds: List<UUID>
): List<CommandErrorDetails> = try {
    // When delete throws and safeThrow returns normally, the caller gets one error with UNKNOWN
    // status instead of per-item details.
    BufferController.instance().delete(attachmentLocalIds.toCollection(ArrayList()))
}catch (err: Throwable) {
    safeThrow(err)
    listOf(CommandErrorDetails().apply { errorState = AttachmentExceptionStatus.UNKNOWN })
}
