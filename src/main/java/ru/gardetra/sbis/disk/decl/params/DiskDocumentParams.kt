package ru.gardetra.sbis.disk.decl.params

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Параметры документа диска, выбранного пользователем.
 *
 * @property cloudDiskServiceId идентификатор файла в облаке диска
 * @property ids локальные идентификаторы
 * @property title имя файла с расширением
 * @property attributes атрибуты документа
 */
@Parcelize
data class DiskDocumentParams(
    val cloudDiskServiceId: String?,
    val ids: DocumentLocalIds,
    val title: String,
    val attributes: DocAttributes
) : Parcelable

/**
 * Локальные идентификаторы документа.
 */
@Parcelize
data class DocumentLocalIds(
    val idLong: Long,
    val redactionIdLong: Long,
    val idString: UUID
) : Parcelable

/**
 * Атрибуты документа.
 *
 * @property previewUrl ссылка на превью
 * @property isFromBuffer документ из буфера
 */
@Parcelize
data class DocAttributes(
    val previewUrl: String?,
    val isFromBuffer: Boolean
) : Parcelable
