package ru.gardetra.sbis.disk.diskmain.v2.list_component.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Модель параметров вложения при поиске.
 *
 * @property order порядок вложения внутри варианта поиска.
 * @property parentName имя папки, в которой лежит файл.
 * @property parentRootCloudId ИД корневого облака, в котором лежит файл.
 * @property parentFolderId ИД папки, в которой лежит файл.
 */
@Parcelize
internal data class DiskAttachmentSearchParams(
    val order: Int,
    val parentName: String,
    val parentRootCloudId: String,
    val parentFolderId: String?
) : Parcelable
