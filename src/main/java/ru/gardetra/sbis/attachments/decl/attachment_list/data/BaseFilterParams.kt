package ru.gardetra.sbis.attachments.decl.attachment_list.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Базовые параметры фильтрации списка вложений.
 *
 * @property attachmentCategory показывать только элементы этой категории, null - все
 */
@Parcelize
data class BaseFilterParams(
    val attachmentCategory: AttachmentCategory? = null
) : Parcelable
