package ru.gardetra.sbis.catalog_decl.catalog

/**
 * Данные для [NomenclatureBodyViewContract].
 *
 * @property description описание номенклатуры
 * @property prodInfoDescription описание производства
 */
data class NomenclatureBodyViewData(
    val description: String?,
    val prodInfoDescription: String?
)
