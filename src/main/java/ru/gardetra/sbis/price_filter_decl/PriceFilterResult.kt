package ru.gardetra.sbis.price_filter_decl

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.common_catalog_items_decl.models.price_filter.PriceItemData

/**
 * Результат открытия экрана фильтрации по цене
 *
 * @property prices данные по цене
 */
@Parcelize
data class PriceFilterResult(val prices: ArrayList<PriceItemData> = arrayListOf()) : Parcelable
