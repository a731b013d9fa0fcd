package ru.gardetra.sbis.price_filter_decl

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.common_catalog_items_decl.models.price_filter.PriceItemData

/**
 * Данные для инициализации экрана фильтрации по цене
 *
 * @property initPrices текущие выбранные цены на входе,
 * @property currentPrices список выбранных цен,
 * @property currentPricesIds список идентификаторов выбранных цен.
 */
@Parcelize
data class PriceFilterParams(
    val initPrices: List<Long> = listOf(),
    val currentPrices: List<PriceItemData> = listOf(),
    val currentPricesIds: List<Long> = listOf()
) : Parcelable
