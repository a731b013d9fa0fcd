/*
 * Formats list item dates in two ways, both using a shared check for whether a date falls on the
 * current calendar day. One shows only the time for today and a dot-separated date otherwise. The
 * other puts a localized today text or the date before the time. Each call builds a new
 * SimpleDateFormat with the context's first configured locale.
 */
package ru.gardetra.sbis.design.list_header.format

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import ru.gardetra.sbis.communicator.design.R

/**
 * Форматирование даты элемента списка.
 */
interface ListDateFormatter {

    /** Текст даты [date] для показа в элементе списка. */
    fun format(date: Date): String

    /**
     * Для сегодняшних дат - время ("14:05"), для остальных - дата через точки ("05.03.24").
     */
    class TimeForTodayAndDateElseWithSplitPoints(context: Context) : ListDateFormatter {

        private val locale: Locale = context.resources.configuration.locales[0] ?: Locale.getDefault()

        override fun format(date: Date): String {
            // Example: 14:05 today gives "14:05", and any other day gives a date such as
            // "05.03.24".
            val pattern = if (isToday(date)) "HH:mm" else "dd.MM.yy"
            // A new SimpleDateFormat per call means no formatter instance is shared between calls
            // or threads.
            return SimpleDateFormat(pattern, locale).format(date)
        }
    }

    /**
     * Дата и время: для сегодняшних - "Сегодня, 14:05", для остальных - "05.03.24 14:05".
     */
    class DateTimeWithTodayStandard(private val context: Context) : ListDateFormatter {

        private val locale: Locale = context.resources.configuration.locales[0] ?: Locale.getDefault()

        override fun format(date: Date): String {
            val time = SimpleDateFormat("HH:mm", locale).format(date)
            // The formatted time is passed as the argument of the today string resource.
            return if (isToday(date)) context.getString(R.string.design_list_header_today, time)
            else SimpleDateFormat("dd.MM.yy", locale).format(date) + " " + time
        }
    }
}

/** Дата [date] - сегодня. */
private fun isToday(date: Date): Boolean {
    // Both calendars use the default time zone, so "today" follows the device clock. Year and day
    // of year are compared together, so the same day in another year does not match.
    val now = Calendar.getInstance()
    val then = Calendar.getInstance().apply { time = date }
    return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) &&
        now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
}
