package ru.gardetra.sbis.date_picker

import java.util.Date

/** Отметки дней календаря (например, дни с событиями), задаются приложением. */
interface MonthMarkersRepository {

    /** Отмеченные дни месяца, начинающегося [monthStart]. */
    fun getMarkedDays(monthStart: Date): Set<Date>
}

/** Счётчики дней календаря (например, число событий в дне), задаются экраном. */
interface DayCountersRepository {

    /** Счётчики дней месяца, начинающегося [monthStart]; дни без счётчика отсутствуют. */
    fun getCounters(monthStart: Date): Map<Date, Int>
}
