package ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Папка меню.
 *
 * @property id идентификатор папки
 * @property name название папки
 * @property imageUri адрес изображения папки
 */
@Parcelize
data class MenuListItemFolder(
    val id: String,
    val name: String,
    val imageUri: String
) : Parcelable
