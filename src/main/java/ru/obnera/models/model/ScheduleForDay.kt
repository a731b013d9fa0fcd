package ru.obnera.models.model

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * График доставки на один день.
 *
 * @property day день.
 * @property defaultTime время, предлагаемое по умолчанию, или null.
 * @property availableTimes доступное время доставки в этот день.
 */
@Parcelize
data class ScheduleForDay(
    val day: Date,
    val defaultTime: Date?,
    val availableTimes: List<Date>
) : Parcelable

/** График дня из модели ядра. */
fun ru.evlaria.clients.common.generated.ScheduleForDay.map() = ScheduleForDay(day, defaultTime, availableTimes.toList())
