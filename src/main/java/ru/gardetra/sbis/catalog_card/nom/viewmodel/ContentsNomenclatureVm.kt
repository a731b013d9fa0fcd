package ru.gardetra.sbis.catalog_card.nom.viewmodel

/**
 * Строка состава номенклатуры.
 *
 * @property nomenclatureName название номенклатуры или состава
 * @property nomenclatureDeleted номенклатура удалена
 * @property qty количество
 * @property measurementUnitName единица измерения
 * @property depth уровень вложенности
 * @property nomenclatureContentElements вложенные строки
 */
data class ContentsNomenclatureVm(
    val nomenclatureName: String?,
    val nomenclatureDeleted: Boolean?,
    val qty: Double?,
    val measurementUnitName: String?,
    val depth: Int,
    val nomenclatureContentElements: List<ContentsNomenclatureVm>
)
