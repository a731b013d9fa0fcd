package ru.gardetra.sbis.catalog_common.data.contents

/**
 * Элемент состава номенклатуры.
 *
 * @property id идентификатор элемента; вложенные элементы ссылаются на него через [folder]
 * @property folder идентификатор родительского элемента или состава
 * @property nomenclatureName название номенклатуры элемента
 * @property nomenclatureDeleted удалена ли номенклатура
 * @property qty количество
 * @property measurementUnitName единица измерения
 */
data class ContentElement(
    val id: Int,
    val folder: Int?,
    val nomenclatureName: String?,
    val nomenclatureDeleted: Boolean?,
    val qty: Double?,
    val measurementUnitName: String?
)
