package ru.gardetra.sbis.common_catalog_items_design.catalog.modifier

import java.math.BigDecimal

/**
 * Модификатор позиции: название [title], цена [price] и количество [count] на единицу позиции;
 * [addPriceToParent] - цена модификатора входит в цену позиции.
 */
data class ModifierItemData(
    val title: String,
    val price: BigDecimal,
    val count: Int,
    val addPriceToParent: Boolean
)
