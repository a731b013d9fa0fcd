/*
 * Builds the header text for the chosen period. With no start date it returns the picker title.
 * With no end date, or an end equal to the start, it returns one formatted date. Otherwise it
 * returns the start date, the dash string from resources and the end date.
 */
package ru.gardetra.sbis.date_picker.current

import java.text.SimpleDateFormat
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.date_picker.DatePickerParams
import ru.gardetra.sbis.date_picker.PeriodHelper
import ru.gardetra.sbis.date_picker.R

/** Текст выбранного периода: "01.03.2024 - 15.03.2024", один день или заголовок, если не выбрано. */
@Suppress("UNUSED_PARAMETER")
class CurrentPeriodVmFactory(private val resourceProvider: ResourceProvider, periodHelper: PeriodHelper) {

    private val format = SimpleDateFormat("dd.MM.yyyy")

    fun create(period: DatePickerParams): String {
        val start = period.startDate ?: return resourceProvider.getString(R.string.date_picker_title)
        val end = period.endDate
        // Kotlin == on Date compares milliseconds, so a single day chosen as 01.03.2024 to
        // 01.03.2024 prints just "01.03.2024".
        return if (end == null || end == start) {
            format.format(start)
        } else {
            format.format(start) + resourceProvider.getString(R.string.date_picker_date_period_dash) + format.format(end)
        }
    }
}
