package ru.gardetra.sbis.disk.diskmain.buffer

import java.util.UUID
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.attachments.decl.v2.action.AttachmentDeleteService

/**
 * Удаление вложений из буфера. Ядро сообщает ошибки без привязки к вложениям, поэтому при любой
 * ошибке неудалёнными считаются все переданные вложения.
 */
@Parcelize
internal class BufferAttachmentDeleteService : AttachmentDeleteService {

    override suspend fun delete(attachmentIds: List<UUID>): List<UUID> =
        if (deleteAttachments(attachmentIds).isEmpty()) emptyList() else attachmentIds
}
