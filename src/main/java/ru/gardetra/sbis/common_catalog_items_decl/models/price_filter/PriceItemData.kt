package ru.gardetra.sbis.common_catalog_items_decl.models.price_filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Прайс-лист в фильтре по цене.
 *
 * @property id идентификатор прайс-листа
 * @property name название прайс-листа
 */
@Parcelize
data class PriceItemData(
    val id: Long,
    val name: String
) : Parcelable
