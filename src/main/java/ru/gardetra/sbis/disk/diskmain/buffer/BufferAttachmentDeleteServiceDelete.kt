package ru.gardetra.sbis.disk.diskmain.buffer

import java.util.UUID

import ru.gardetra.sbis.attachments.generated.AttachmentExceptionStatus
import ru.gardetra.sbis.attachments.generated.CommandErrorDetails
import ru.gardetra.sbis.common.util.safeThrow
import ru.gardetra.sbis.smartbuffer.generated.BufferController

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
