package ru.gardetra.sbis.calendar_decl.calendar.events

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Параметры создаваемого события календаря.
 *
 * @property vacationType тип отпуска; null - событие не отпуск
 * @property startDate начало события; null - не задано
 * @property endDate конец события; null - не задан
 */
@Parcelize
data class CreateEventParams(
    val vacationType: VacationType? = null,
    val startDate: Date? = null,
    val endDate: Date? = null
) : Parcelable
