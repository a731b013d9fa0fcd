package ru.obnera.domain.beauty_master_date_time.model

import ru.gardetra.sbis.common.util.asArrayList

fun ru.gardetra.electronic.queue.mobile.generated.CalendarDate.map(): CalendarDate = CalendarDate(
    date = date,
    busyDays = scheduleList.map {
        it.active
    },
    schedule = scheduleList.map {
        it.map()
    }.asArrayList(),
    isHoliday = isHoliday,
    isActive = active
)
