package ru.obnera.domain.beauty_master_date_time.model

import ru.gardetra.sbis.common.util.asArrayList

fun ru.gardetra.electronic.queue.mobile.generated.CalendarDateSchedule.map(): CalendarDateSchedule = CalendarDateSchedule(
    type = type.map(),
    intervals = intervals.map {
        it.map()
    }.asArrayList()
)

fun ru.gardetra.electronic.queue.mobile.generated.CalendarDateScheduleType.map(): CalendarDateScheduleType =
    CalendarDateScheduleType.valueOf(name)
