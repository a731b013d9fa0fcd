package ru.obnera.models.model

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
