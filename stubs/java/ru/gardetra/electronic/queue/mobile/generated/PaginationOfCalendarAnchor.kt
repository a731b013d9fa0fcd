// Stand-in for the native core's PaginationOfCalendarAnchor record (binding ru.gardetra.electronic.queue.mobile.generated).
package ru.gardetra.electronic.queue.mobile.generated

import ru.gardetra.sbis.service.generated.DirectionType

/** Страница календаря: от дня [anchor] в направлении [direction], [pageSize] дней. */
data class PaginationOfCalendarAnchor(
    var anchor: CalendarAnchor?,
    var direction: DirectionType,
    var pageSize: Long
)
