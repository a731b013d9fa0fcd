package ru.gardetra.sbis.attachments.models.v2.base

import ru.gardetra.sbis.attachments.models.id.AttachmentId as OldAttachmentId
import ru.gardetra.sbis.attachments.models.id.safeRequireLocalUuid

/**
 * Способ преобразования нового ID к старой модели (AttachmentId)
 */
fun AttachmentId.toOldId(): OldAttachmentId = OldAttachmentId(
    localId = idLong,
    localRedactionId = redactionIdLong,
    localUuid = id,
    diskId = cloudDiskId,
    catalogId = catalogId,
)

/**
 * A null localRedactionId becomes 0. catalogId is never taken from oldId, so a round trip through
 * toOldId loses it.
 */
fun AttachmentId.Companion.fromOldId(oldId: OldAttachmentId): AttachmentId = AttachmentId(
    id = oldId.safeRequireLocalUuid(),
    idLong = oldId.localId,
    redactionIdLong = oldId.localRedactionId ?: 0,
    cloudDiskId = oldId.diskId,
    catalogId = null,
)
