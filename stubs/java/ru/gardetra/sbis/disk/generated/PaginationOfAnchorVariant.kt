// Stand-in for the native core's binding (disk module): the page of a disk list request.
package ru.gardetra.sbis.disk.generated

import ru.gardetra.sbis.service.generated.DirectionType

/** Страница: от якоря [anchor] (null — с начала) в направлении [direction], по [pageSize] элементов. */
data class PaginationOfAnchorVariant(val anchor: AnchorVariant?, val direction: DirectionType, val pageSize: Long)
