// Stand-in for the native core's ModifierModel record (binding ru.gardetra.sbis.catalog.generated): a
// modifier of a nomenclature, as ModifiersController returns it.
package ru.gardetra.sbis.catalog.generated

import java.util.UUID

/**
 * Модификатор номенклатуры.
 *
 * @property uuid идентификатор модификатора
 * @property parentUuid группа модификаторов; null - без группы
 * @property name название
 * @property price цена; null - без цены
 */
class ModifierModel(
    val uuid: UUID,
    val parentUuid: UUID?,
    val name: String?,
    val price: Double?
)
