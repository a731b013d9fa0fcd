// Stand-in for the native core's ScheduleForDay record (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

import java.util.Date

/**
 * График доставки на один день.
 *
 * @property day день.
 * @property defaultTime время, предлагаемое по умолчанию (ближайшее доступное), или null.
 * @property availableTimes доступное время доставки в этот день.
 */
class ScheduleForDay(
    var day: Date,
    var defaultTime: Date?,
    var availableTimes: ArrayList<Date>
)
