// Stand-in for the native core's OpenHours record (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

/**
 * Режим работы компании.
 *
 * @property isOpenNow открыта ли сейчас, null - неизвестно.
 * @property today день недели сегодня, null - не задан.
 * @property todayWorkTime часы работы сегодня.
 * @property todayBreakTime перерыв сегодня.
 * @property todayAroundTheClock сегодня круглосуточно.
 * @property todayIsDayOff сегодня выходной.
 * @property openHoursSchedule график по дням недели.
 * @property exceptionsSchedule особые дни.
 */
class OpenHours(
    var isOpenNow: Boolean?,
    var today: String?,
    var todayWorkTime: String?,
    var todayBreakTime: String?,
    var todayAroundTheClock: Boolean,
    var todayIsDayOff: Boolean,
    var openHoursSchedule: ArrayList<OpenHoursDay>,
    var exceptionsSchedule: ArrayList<OpenHoursDay>
)

/** Строка графика работы: дни [days] и часы [time]. */
class OpenHoursDay(var days: String, var time: String)
