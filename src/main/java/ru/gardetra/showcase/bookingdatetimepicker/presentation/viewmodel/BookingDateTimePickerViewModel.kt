package ru.gardetra.showcase.bookingdatetimepicker.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.obnera.domain.beauty_master_date_time.model.CalendarDateSchedule
import ru.obnera.domain.beauty_master_date_time.model.CalendarDateScheduleInterval
import ru.gardetra.showcase.bookingdatetimepicker.presentation.view.BookingDateTimePickerScreenState

/**
 * Состояние экрана выбора даты и времени, переживающее пересоздание экрана.
 */
internal class BookingDateTimePickerViewModel : ViewModel() {

    /** Состояние экрана. */
    val screenState = MutableLiveData(BookingDateTimePickerScreenState.PROGRESS)

    /** Части выбранного дня со свободным временем. */
    val dayIntervalList = MutableLiveData<List<CalendarDateSchedule>>(emptyList())

    /** Выбранное время. */
    lateinit var chosenCalendarDateScheduleInterval: CalendarDateScheduleInterval
}
