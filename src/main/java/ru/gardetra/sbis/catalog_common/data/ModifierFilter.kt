package ru.gardetra.sbis.catalog_common.data

import java.util.UUID

/**
 * Фильтр модификаторов.
 *
 * @property nomUuid номенклатура, чьи модификаторы нужны; null - все
 */
data class ModifierFilter(val nomUuid: UUID? = null)
