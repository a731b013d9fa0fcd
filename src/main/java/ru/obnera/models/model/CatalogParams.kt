package ru.obnera.models.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Переход со страницы компании в каталог.
 *
 * @property catalogType тип каталога.
 * @property menuSelectionType что выбрано в меню; null - каталог с начала.
 */
@Parcelize
data class CatalogParams(
    val catalogType: CatalogType,
    val menuSelectionType: CollapsedMenuSelectionType? = null
) : Parcelable
