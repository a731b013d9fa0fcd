package ru.gardetra.sbis.design.message_view.utils

import ru.gardetra.sbis.attachments.models.id.AttachmentId
import ru.gardetra.sbis.attachments.models.property.AttachmentFlag
import ru.gardetra.sbis.attachments.models.property.UploadState
import ru.gardetra.sbis.common.util.FileUtil
import ru.gardetra.sbis.design.cloud_view.content.attachments.model.MessageAttachment

/** Вложение сообщения из сведений о файле. */
internal data class MessageAttachmentImpl(
    override val oldAttachmentId: AttachmentId,
    override val type: FileUtil.FileType,
    override val title: String,
    override val fullName: String,
    override val flags: Set<AttachmentFlag>,
    override val signsCount: Int,
    override val canonicalLocalPath: String?,
    override val previewUrls: Map<Int, String>,
    override val sizeInBytes: Long,
    override val width: Int,
    override val height: Int,
    override val state: UploadState
) : MessageAttachment
