// Stand-in for the native core's PaginationOfCompanyAnchor record (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

import ru.gardetra.sbis.service.generated.DirectionType

/** Страница списка компаний: от компании [anchor] в направлении [direction], [pageSize] записей. */
data class PaginationOfCompanyAnchor(
    var anchor: CompanyAnchor?,
    var direction: DirectionType,
    var pageSize: Long
) {
    /** Первая страница вперёд. */
    constructor() : this(null, DirectionType.FORWARD, DEFAULT_PAGE_SIZE)

    private companion object {
        const val DEFAULT_PAGE_SIZE = 30L
    }
}
