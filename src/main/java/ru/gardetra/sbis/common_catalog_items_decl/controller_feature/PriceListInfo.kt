package ru.gardetra.sbis.common_catalog_items_decl.controller_feature

/**
 * Прайс-лист.
 *
 * @property id идентификатор прайс-листа
 * @property name название прайс-листа
 */
data class PriceListInfo(
    val id: Long,
    val name: String
)
