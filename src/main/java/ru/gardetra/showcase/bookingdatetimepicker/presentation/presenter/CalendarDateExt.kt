package ru.gardetra.showcase.bookingdatetimepicker.presentation.presenter

import ru.obnera.domain.beauty_master_date_time.model.CalendarDate
import ru.obnera.domain.beauty_master_date_time.model.CalendarDateSchedule

/** На день можно записаться: он рабочий и в нём есть свободное время. */
internal val CalendarDate.isAvailable: Boolean
    get() = isActive && !isHoliday && dayIntervalList.isNotEmpty()

/** Части дня, в которых есть свободное время. */
internal val CalendarDate.dayIntervalList: List<CalendarDateSchedule>
    get() = schedule.filter { it.intervals.isNotEmpty() }
