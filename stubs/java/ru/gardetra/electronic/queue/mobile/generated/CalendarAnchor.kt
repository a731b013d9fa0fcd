// Stand-in for the native core's CalendarAnchor record (binding ru.gardetra.electronic.queue.mobile.generated).
package ru.gardetra.electronic.queue.mobile.generated

import java.util.Date

/** Якорь страницы календаря: день [date]. */
data class CalendarAnchor(var date: Date)
