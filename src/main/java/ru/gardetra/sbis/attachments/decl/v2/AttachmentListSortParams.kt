package ru.gardetra.sbis.attachments.decl.v2

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * @property type тип сортировки
 * @property uploadingFilesFirst загружаемые файлы первыми в списке
 * @property foldersFirst папки первыми в списке
 */
@Parcelize
data class AttachmentListSortParams(
    val type: AttachmentListSortType?,
    val uploadingFilesFirst: Boolean,
    val foldersFirst: Boolean
) : Parcelable
