package ru.gardetra.sbis.catalog_common.data.nom_category

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Модель номенклатурной категории.
 *
 * @param id идентификатор аналитики связи с текущей категорией.
 * @param name наименование выбранной категории.
 * @param isFolder признак узла/листа у выбранной категории.
 */
@Parcelize
data class CategoryModel(
    val id: Long,
    val name: String?,
    val isFolder: Boolean?
) : Parcelable
