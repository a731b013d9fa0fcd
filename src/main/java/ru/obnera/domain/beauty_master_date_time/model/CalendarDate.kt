package ru.obnera.domain.beauty_master_date_time.model

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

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
