package ru.gardetra.sbis.attachments.models.id

import java.util.UUID

import ru.gardetra.sbis.common.util.UUIDUtils
import ru.gardetra.sbis.common.util.safeThrow

/**
 * Идентификатор файла на стороне Диска. Если его нет, ошибка уходит в [safeThrow],
 * а результатом будет [UUIDUtils.NIL_UUID].
 */
fun AttachmentId.safeRequireLocalUuid(): UUID =
    localUuid ?: UUIDUtils.NIL_UUID.also {
        safeThrow(IllegalStateException("Attachment id $this has no localUuid"))
    }
