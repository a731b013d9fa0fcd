/*
 * Converts the generated schedule interval into a Parcelable domain model that keeps id, title and
 * queue ids and adds hour and minutes parsed from the title.
 */
package ru.obnera.domain.beauty_master_date_time.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CalendarDateScheduleInterval(val id: String,
                                        val title: String,
                                        val queueIds: ArrayList<Int>,
                                        val hour: Int,
                                        val minutes: Int): Parcelable

/** Parses a title of the form "hours:minutes". */
fun parseTime(title: String): Pair<Int, Int> = title.split(':').run {
    val hour = this[0].toInt()
    val minutes = this[1].toInt()
    Pair(hour, minutes)
}

fun ru.gardetra.electronic.queue.mobile.generated.CalendarDateScheduleInterval.map(): CalendarDateScheduleInterval {
    // Any exception thrown by parseTime for a malformed title propagates out of map.
    val (hour, minutes) = parseTime(title)
    return CalendarDateScheduleInterval(
        id = id,
        title = title,
        queueIds = queueIds,
        hour = hour,
        minutes = minutes
    )
}
