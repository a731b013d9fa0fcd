package ru.gardetra.sbis.catalog_common.data

import java.util.UUID

/**
 * Модификатор номенклатуры (добавка к блюду) или группа модификаторов.
 *
 * @property uuid идентификатор
 * @property parentUUID группа, в которую входит модификатор; null - модификатор верхнего уровня
 * @property name название
 * @property price цена
 */
data class Modifier(
    val uuid: UUID,
    val parentUUID: UUID?,
    val name: String?,
    val price: Double?
)
