package ru.gardetra.sbis.date_picker

import java.util.Date
import ru.gardetra.sbis.date_picker.free.DatePickerRepository

/**
 * Данные окна выбора периода: история выбранных периодов ([historyRepository]) и отметки дней
 * ([monthMarkersRepository]); без репозитория истории и отметок нет.
 */
class DatePickerInteractor(
    private val historyRepository: DatePickerRepository?,
    private val monthMarkersRepository: MonthMarkersRepository?
) {

    fun history(): List<DatePickerParams> = historyRepository?.getHistory().orEmpty()

    fun saveToHistory(period: DatePickerParams) {
        historyRepository?.addToHistory(period)
    }

    fun markedDays(monthStart: Date): Set<Date> = monthMarkersRepository?.getMarkedDays(monthStart).orEmpty()
}
