package ru.gardetra.sbis.attachments.models.v2.base

import android.os.Parcelable

import java.util.UUID

import kotlinx.parcelize.Parcelize

import ru.gardetra.sbis.attachments.models.id.AttachmentId as OldAttachmentId
import ru.gardetra.sbis.attachments.models.id.safeRequireLocalUuid

/**
 * Модель с ид вложения. Имеется несколько разных сценариев с вложениями, поэтому набор данных может меняться в
 * зависимости от конкретной реализации, однако поле, которое будет общим и заполненным во всех сценариях это [id].
 */
@Parcelize
data class AttachmentId(
    /** Id, который выдался для локального или загруженного уже файла на стороне Disk. */
    val id: UUID,
    /** Id локального файла. */
    val idLong: Long,
    /** Id локального файла при локальной правке. */
    val redactionIdLong: Long,
    /** Disk id файла облака. */
    val cloudDiskId: String?,
    /** Уникальный идентификатор каталога Диска. */
    val catalogId: UUID?,
) : Parcelable {

    /**
     * The empty companion lets fromOldId be declared as an extension called as
     * AttachmentId.fromOldId(...).
     */
    companion object
}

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
