package ru.gardetra.sbis.catalog_decl.catalog

import java.util.UUID

/**
 * Тип номенклатуры для других модулей.
 *
 * @property id идентификатор типа
 * @property isAlko алкогольная продукция
 * @property snControl учёт по серийным номерам
 * @property subAccounting вид особого учёта
 * @property flags флаги типа
 * @property category категория номенклатуры
 */
data class NomenclatureTypeData(
    val id: UUID,
    val isAlko: Boolean,
    val snControl: Boolean?,
    val subAccounting: SubAccounting?,
    val flags: Int?,
    val category: CategoryType?
)
