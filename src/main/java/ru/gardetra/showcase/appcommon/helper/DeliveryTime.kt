/*
 * Formats a delivery time as minutes below an hour, and otherwise as hours plus the remaining
 * minutes. For example, 80 gives 1 and 20, and 59 stays 59 minutes.
 */
package ru.gardetra.showcase.appcommon.helper

import android.content.Context
import ru.gardetra.showcase.appcommon.R

/** Время доставки [minutes] минут текстом: «≈ 40 мин», от часа - «≈ 1 ч 20 мин». */
fun formatDeliveryTime(context: Context, minutes: Int): String =
    if (minutes < MINUTES_IN_HOUR) {
        context.getString(R.string.showcase_delivery_time_minutes, minutes)
    } else {
        context.getString(R.string.showcase_delivery_time_hours, minutes / MINUTES_IN_HOUR, minutes % MINUTES_IN_HOUR)
    }

private const val MINUTES_IN_HOUR = 60
