package ru.gardetra.sbis.disk.diskmain.buffer

import ru.gardetra.sbis.attachments.decl.v2.AttachmentListRightsType
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListRightsTypeProvider
import ru.gardetra.sbis.attachments.decl.v2.BufferListParams

/**
 * Права на буфер: буфер личный, пользователь может добавлять и удалять в нём файлы.
 */
internal class BufferListRightsTypeProvider : AttachmentListRightsTypeProvider<BufferListParams> {

    override suspend fun getRightsType(params: BufferListParams) = AttachmentListRightsType.WRITE
}
