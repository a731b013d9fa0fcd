package ru.gardetra.sbis.date_picker

import java.util.Calendar
import java.util.Date

/** Даты календаря окна выбора периода: начало дня и месяца, упорядоченный период, месяцы вокруг даты. */
class PeriodHelper {

    /** Начало дня [date]. */
    fun dayStart(date: Date): Date = calendar(date).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    /** Период от [first] до [second] в порядке дат. */
    fun period(first: Date, second: Date): DatePickerParams =
        if (first.after(second)) DatePickerParams(second, first) else DatePickerParams(first, second)

    /** Начала месяцев: [before] до месяца [date], он сам и [after] после. */
    fun monthsAround(date: Date, before: Int, after: Int): List<Date> {
        val first = calendar(dayStart(date)).apply {
            set(Calendar.DAY_OF_MONTH, 1)
            add(Calendar.MONTH, -before)
        }
        return (0..before + after).map { (first.clone() as Calendar).apply { add(Calendar.MONTH, it) }.time }
    }

    /** Дни месяца, начинающегося [monthStart]. */
    fun daysOfMonth(monthStart: Date): List<Date> {
        val month = calendar(monthStart)
        return (1..month.getActualMaximum(Calendar.DAY_OF_MONTH)).map {
            (month.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, it) }.time
        }
    }

    /** Календарь на [date]. */
    fun calendar(date: Date): Calendar = Calendar.getInstance().apply { time = date }
}
