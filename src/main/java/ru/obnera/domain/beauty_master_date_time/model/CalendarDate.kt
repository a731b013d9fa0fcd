package ru.obnera.domain.beauty_master_date_time.model

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.common.util.asArrayList

/**
 * День календаря записи.
 *
 * @property date дата.
 * @property busyDays активность каждой части расписания дня.
 * @property schedule расписание дня по частям.
 * @property isHoliday выходной день.
 * @property isActive на день можно записаться.
 */
@Parcelize
data class CalendarDate(
    val date: Date,
    val busyDays: List<Boolean>,
    val schedule: ArrayList<CalendarDateSchedule>,
    val isHoliday: Boolean,
    val isActive: Boolean
) : Parcelable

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
