// Stand-in for the native core's ContentModel record (binding ru.gardetra.sbis.catalog.contents.generated):
// a composition of a nomenclature with its elements.
package ru.gardetra.sbis.catalog.contents.generated

/**
 * Состав номенклатуры.
 *
 * @property originalId идентификатор состава
 * @property name название
 * @property elements элементы состава
 */
class ContentModel(
    val originalId: Long,
    val name: String,
    val elements: ArrayList<ContentElementModel>
)
