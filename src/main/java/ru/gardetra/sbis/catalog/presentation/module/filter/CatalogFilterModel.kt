package ru.gardetra.sbis.catalog.presentation.module.filter

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.gardetra.sbis.catalog_decl.catalog.CatalogSortType

/**
 * Модель данных для отображения списка элементов, к которым можно применить фильтры.
 * @param organization Текущая выбранная организация.
 * @param warehouse Текущий выбранный склад
 * @param sort Текущий выбранный тип сортировки.
 */
@Parcelize
data class CatalogFilterModel(
    val warehouse: Warehouse? = null,
    val organization: Organization? = null,
    val sort: CatalogSortType? = null
) : Parcelable {

    /**
     * Информация о складе.
     */
    @Parcelize
    data class Warehouse(val id: Long, val name: String) : Parcelable

    /**
     * Информация об организации.
     */
    @Parcelize
    data class Organization(val id: Int, val name: String) : Parcelable
}
