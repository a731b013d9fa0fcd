package ru.gardetra.sbis.common_catalog_items_decl.models.price_filter

/** Идентификаторы прайс-листов списка, в том же порядке. */
fun List<PriceItemData>.priceIds(): List<Long> = map(PriceItemData::id)
