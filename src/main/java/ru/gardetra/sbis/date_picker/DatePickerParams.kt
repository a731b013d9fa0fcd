package ru.gardetra.sbis.date_picker

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Параметры окна выбора периода: выбранный сейчас период; он же - результат выбора.
 *
 * @property startDate начало периода; null - не выбрано.
 * @property endDate конец периода; null - не выбран.
 * @property singleDay выбирается один день, а не период.
 */
@Parcelize
data class DatePickerParams(
    val startDate: Date? = null,
    val endDate: Date? = null,
    val singleDay: Boolean = false
) : Parcelable
