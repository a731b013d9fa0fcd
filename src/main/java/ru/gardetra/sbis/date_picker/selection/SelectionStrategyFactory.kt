package ru.gardetra.sbis.date_picker.selection

import java.util.Date
import ru.gardetra.sbis.date_picker.DatePickerParams
import ru.gardetra.sbis.date_picker.PeriodHelper
import ru.gardetra.sbis.date_picker.PeriodValidator

/** Как нажатие на день меняет выбор. */
fun interface SelectionStrategy {

    /** Выбор после нажатия на день [day] при выборе [current]. */
    fun onDayClick(current: DatePickerParams, day: Date): DatePickerParams
}

/**
 * Стратегии выбора: один день - нажатый день; период - первое нажатие начинает период, второе
 * завершает его (в порядке дат), следующее начинает новый.
 */
@Suppress("UNUSED_PARAMETER")
class SelectionStrategyFactory(private val periodHelper: PeriodHelper, validator: PeriodValidator) {

    /** Стратегия для выбора [params]. */
    fun create(params: DatePickerParams): SelectionStrategy = if (params.singleDay) {
        SelectionStrategy { current, day -> current.copy(startDate = day, endDate = day) }
    } else {
        SelectionStrategy { current, day ->
            val start = current.startDate
            if (start != null && current.endDate == null) {
                periodHelper.period(start, day)
            } else {
                current.copy(startDate = day, endDate = null)
            }
        }
    }
}
