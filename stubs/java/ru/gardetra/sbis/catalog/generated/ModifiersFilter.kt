// Stand-in for the native core's ModifiersFilter record (binding ru.gardetra.sbis.catalog.generated):
// the filter of ModifiersController.refresh.
package ru.gardetra.sbis.catalog.generated

import java.util.UUID

/**
 * Фильтр модификаторов.
 *
 * @property nomenclatureUuid номенклатура, чьи модификаторы нужны; null - все
 */
class ModifiersFilter(val nomenclatureUuid: UUID?)
