package ru.obnera.declaration.feature.bookingdatetimepicker.ui

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента выбора даты и времени записи.
 */
interface BookingDateTimePickerFragmentProvider : Feature {

    /** Экран выбора даты и времени записи с параметрами [params]. */
    fun getBookingDateTimePickerFragment(params: BookingDateTimePickerParams): Fragment
}
