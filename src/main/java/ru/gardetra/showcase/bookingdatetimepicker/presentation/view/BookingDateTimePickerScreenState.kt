package ru.gardetra.showcase.bookingdatetimepicker.presentation.view

/** Состояние экрана выбора даты и времени. */
internal enum class BookingDateTimePickerScreenState {
    /** Загрузка. */
    PROGRESS,

    /** Дни и время показаны. */
    DATA,

    /** Свободного времени нет. */
    NO_TIME,

    /** Ошибка загрузки. */
    ERROR
}
