package ru.gardetra.sbis.catalog_decl.catalog

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Элемент списка каталога: номенклатура или папка.
 *
 * @property uuid идентификатор элемента
 * @property fullImage адрес изображения
 * @property name название; null - не задано
 * @property isFolder папка, а не номенклатура
 */
@Parcelize
data class CatalogItemData(
    val uuid: UUID,
    val fullImage: String?,
    val name: String? = null,
    val isFolder: Boolean = false
) : Parcelable
