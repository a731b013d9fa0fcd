package ru.gardetra.sbis.date_picker.items

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.date_picker.DatePickerParams

/**
 * День календаря.
 *
 * @property date дата
 * @property selected день - начало или конец выбора
 * @property inPeriod день внутри выбранного периода
 * @property marked день отмечен
 * @property counter счётчик дня, 0 - нет
 */
data class DayVm(val date: Date, val selected: Boolean, val inPeriod: Boolean, val marked: Boolean, val counter: Int)

/**
 * Месяц календаря.
 *
 * @property title название месяца с годом
 * @property offset сколько клеток недели пусто перед первым днём (неделя с понедельника)
 * @property days дни месяца
 */
data class MonthVm(val title: String, val offset: Int, val days: List<DayVm>)

/** Модели месяцев календаря по выбору, отметкам и счётчикам дней. */
@Suppress("UNUSED_PARAMETER")
class CalendarVmFactory(resourceProvider: ResourceProvider) {

    private val titleFormat = SimpleDateFormat("LLLL yyyy")

    fun create(
        monthStart: Date,
        days: List<Date>,
        selection: DatePickerParams,
        marked: Set<Date>,
        counters: Map<Date, Int>
    ): MonthVm {
        val start = selection.startDate
        val end = selection.endDate ?: start
        val weekDay = Calendar.getInstance().apply { time = monthStart }.get(Calendar.DAY_OF_WEEK)
        return MonthVm(
            title = titleFormat.format(monthStart),
            offset = (weekDay + WEEK - Calendar.MONDAY) % WEEK,
            days = days.map { day ->
                DayVm(
                    date = day,
                    selected = day == start || day == end,
                    inPeriod = start != null && end != null && !day.before(start) && !day.after(end),
                    marked = day in marked,
                    counter = counters[day] ?: 0
                )
            }
        )
    }

    private companion object {
        const val WEEK = 7
    }
}
