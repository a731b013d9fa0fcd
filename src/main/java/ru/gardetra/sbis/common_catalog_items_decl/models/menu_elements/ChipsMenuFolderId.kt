package ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Идентификатор узла (папки) меню с чипсами.
 *
 * @property id идентификатор папки каталога.
 */
@Parcelize
data class ChipsMenuFolderId(val id: String) : Parcelable
