package ru.gardetra.sbis.attachments.models.v2.base

import android.os.Parcelable

import java.util.UUID

import kotlinx.parcelize.Parcelize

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
