// Stand-in for the native core's booking calendar records (binding ru.gardetra.electronic.queue.mobile.generated).
package ru.gardetra.electronic.queue.mobile.generated

import java.util.Date

/** День календаря записи [date]: графики частей дня, выходной, есть ли свободное время. */
class CalendarDate(
    var date: Date,
    var scheduleList: ArrayList<CalendarDateSchedule>,
    var isHoliday: Boolean,
    var active: Boolean
)

/** Часть дня. */
enum class CalendarDateScheduleType { MORNING, DAY, EVENING }

/** График части дня [type]: свободные интервалы; [active] - есть свободные. */
class CalendarDateSchedule(
    var type: CalendarDateScheduleType,
    var intervals: ArrayList<CalendarDateScheduleInterval>,
    var active: Boolean
)

/** Свободный интервал [id] со временем начала [title] ("9:30") у очередей [queueIds]. */
class CalendarDateScheduleInterval(var id: String, var title: String, var queueIds: ArrayList<Int>)
