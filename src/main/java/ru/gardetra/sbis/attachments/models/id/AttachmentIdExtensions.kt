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

/** Совпадают ли локальные идентификаторы вложений (сетевые не сравниваются). */
fun AttachmentId.equalsByLocalIds(other: AttachmentId): Boolean =
    localId == other.localId && localRedactionId == other.localRedactionId && localUuid == other.localUuid

/** Идентификатор вложения в прикладном объекте; если его нет, ошибка уходит в [safeThrow], результат пуст. */
fun safeRequireAppliedId(attachmentId: AttachmentId): String = attachmentId.appliedId ?: missing(attachmentId, "appliedId")

/** Идентификатор редакции вложения в прикладном объекте (прикладной идентификатор). */
fun safeRequireAppliedRedactionId(attachmentId: AttachmentId): String = safeRequireAppliedId(attachmentId)

/** Идентификатор файла облачного Диска; если его нет, ошибка уходит в [safeThrow], результат пуст. */
fun safeRequireDiskId(attachmentId: AttachmentId): String = attachmentId.diskId ?: missing(attachmentId, "diskId")

private fun missing(attachmentId: AttachmentId, name: String): String =
    "".also { safeThrow(IllegalStateException("Attachment id $attachmentId has no $name")) }
