package ru.gardetra.sbis.common.util.dateperiod

import java.util.Calendar
import java.util.Date

/** Календарь на эту дату. */
fun Date.toCalendar(): Calendar = Calendar.getInstance().also { it.time = this }
