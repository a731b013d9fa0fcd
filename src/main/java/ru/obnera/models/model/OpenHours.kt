package ru.obnera.models.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Режим работы компании.
 *
 * @property today день недели сегодня.
 * @property todayWorkTime часы работы сегодня.
 * @property todayBreakTime перерыв сегодня.
 * @property todayAroundTheClock сегодня круглосуточно.
 * @property todayIsDayOff сегодня выходной.
 * @property openHoursSchedule график по дням недели.
 * @property exceptionsSchedule особые дни.
 */
@Parcelize
data class OpenHours(
    private val openNow: Boolean?,
    val today: String,
    val todayWorkTime: String,
    val todayBreakTime: String,
    val todayAroundTheClock: Boolean,
    val todayIsDayOff: Boolean,
    val openHoursSchedule: List<OpenHoursDay>,
    val exceptionsSchedule: List<OpenHoursDay>
) : Parcelable {

    /** Открыта ли компания сейчас, null - неизвестно. */
    fun isOpenNow(): Boolean? = openNow
}

/** Строка графика работы: дни [days] и часы [time]. */
@Parcelize
data class OpenHoursDay(val days: String, val time: String) : Parcelable

fun ru.evlaria.clients.common.generated.OpenHoursDay.map() = OpenHoursDay(days, time)

/**
 * Null day texts become empty strings, so the model never holds null text.
 */
fun ru.evlaria.clients.common.generated.OpenHours.map() =
    OpenHours(
        isOpenNow,
        today ?: "",
        todayWorkTime ?: "",
        todayBreakTime ?: "",
        todayAroundTheClock,
        todayIsDayOff,
        openHoursSchedule.map { it.map() },
        exceptionsSchedule.map { it.map() }
    )
