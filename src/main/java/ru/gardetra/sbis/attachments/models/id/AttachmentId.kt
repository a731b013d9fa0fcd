package ru.gardetra.sbis.attachments.models.id

import android.os.Parcelable

import java.util.UUID

import kotlinx.parcelize.Parcelize

/**
 * Идентификаторы вложения. В разных сценариях заполнены разные из них.
 *
 * @property localId локальный идентификатор файла
 * @property localRedactionId локальный идентификатор редакции файла
 * @property localUuid идентификатор файла на стороне Диска
 * @property catalogId идентификатор каталога Диска
 * @property diskId идентификатор файла облачного Диска
 * @property networkId сетевой адрес файла
 * @property appliedId идентификатор файла в прикладном объекте
 */
@Parcelize
data class AttachmentId(
    val localId: Long,
    val localRedactionId: Long? = null,
    val localUuid: UUID? = null,
    val catalogId: UUID? = null,
    val diskId: String? = null,
    val networkId: String? = null,
    val appliedId: String? = null
) : Parcelable
