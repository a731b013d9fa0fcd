package ru.gardetra.sbis.catalog_common.data.contents

/**
 * Состав номенклатуры (комплекта).
 *
 * @property id идентификатор состава; элементы верхнего уровня ссылаются на него в [ContentElement.folder]
 * @property name название состава
 * @property elements элементы состава
 */
data class ContentsNomenclature(
    val id: Int,
    val name: String?,
    val elements: List<ContentElement>
)
