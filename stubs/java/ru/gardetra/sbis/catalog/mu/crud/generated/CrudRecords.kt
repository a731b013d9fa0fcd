// Stand-in for the native core's crud records of binding ru.gardetra.sbis.catalog.mu.crud.generated: identifier tuples, search highlight
// ranges and page anchors of the hierarchical collections.
package ru.gardetra.sbis.catalog.mu.crud.generated

import java.util.UUID
import ru.gardetra.sbis.service.generated.DirectionType

/** Идентификатор узла: его UUID. */
data class TupleOfUuid(var field0: UUID)

/** Диапазон подсветки найденного текста: начало и конец. */
data class TupleOfInt32Int32(var field0: Int, var field1: Int)

/** Страница коллекции после узла [anchor] (pk; null - с начала) в направлении [direction] по [pageSize] узлов. */
data class PaginationOfPkAnchor(var anchor: Long?, var direction: DirectionType, var pageSize: Long)
