package ru.gardetra.showcase.bookingdatetimepicker.presentation.adapter.model

import ru.obnera.domain.beauty_master_date_time.model.CalendarDateScheduleInterval

/**
 * Выбранное время записи [calendarDateScheduleInterval] на позиции [position] списка времени.
 */
internal data class TimeSlotChosenModel(
    val calendarDateScheduleInterval: CalendarDateScheduleInterval,
    val position: Int
)
