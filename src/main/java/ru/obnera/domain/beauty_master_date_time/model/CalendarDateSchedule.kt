package ru.obnera.domain.beauty_master_date_time.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.common.util.asArrayList

/**
 * Часть расписания дня и её свободные интервалы.
 *
 * @property type часть дня.
 * @property intervals интервалы записи.
 */
@Parcelize
data class CalendarDateSchedule(
    val type: CalendarDateScheduleType,
    val intervals: ArrayList<CalendarDateScheduleInterval>
) : Parcelable

/** Часть дня в расписании записи. */
@Parcelize
enum class CalendarDateScheduleType : Parcelable {
    MORNING,
    DAY,
    EVENING
}

fun ru.gardetra.electronic.queue.mobile.generated.CalendarDateSchedule.map(): CalendarDateSchedule = CalendarDateSchedule(
    type = type.map(),
    intervals = intervals.map {
        it.map()
    }.asArrayList()
)

fun ru.gardetra.electronic.queue.mobile.generated.CalendarDateScheduleType.map(): CalendarDateScheduleType =
    CalendarDateScheduleType.valueOf(name)
