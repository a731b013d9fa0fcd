package ru.gardetra.sbis.date_picker

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Параметры окна выбора периода: выбранный сейчас период.
 *
 * @property startDate начало периода; null - не выбрано.
 * @property endDate конец периода; null - не выбран.
 */
@Parcelize
data class DatePickerParams(
    val startDate: Date? = null,
    val endDate: Date? = null
) : Parcelable
