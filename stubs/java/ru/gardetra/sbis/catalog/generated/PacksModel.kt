// Stand-in for the native core's PacksModel record (binding ru.gardetra.sbis.catalog.generated): the
// base unit and the pack of a nomenclature.
package ru.gardetra.sbis.catalog.generated

/**
 * Единицы номенклатуры.
 *
 * @property base базовая единица
 * @property pack упаковка; null - без упаковки
 */
class PacksModel(
    val base: PackModel,
    val pack: PackModel?
)

/**
 * Единица измерения или упаковка.
 *
 * @property name название
 * @property abbr сокращение
 * @property code код единицы по ОКЕИ
 */
class PackModel(
    val name: String?,
    val abbr: String?,
    val code: String? = null
)
