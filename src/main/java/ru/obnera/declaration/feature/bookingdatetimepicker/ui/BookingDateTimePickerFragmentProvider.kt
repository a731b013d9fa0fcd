package ru.obnera.declaration.feature.bookingdatetimepicker.ui

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента выбора даты и времени записи.
 */
interface BookingDateTimePickerFragmentProvider : Feature
