package ru.gardetra.sbis.date_picker

import androidx.annotation.StringRes

/** Проверка выбранного периода перед его возвратом. */
class PeriodValidator {

    /** Текст ошибки периода [period] или null, если период можно вернуть. */
    @StringRes
    fun validate(period: DatePickerParams): Int? {
        val start = period.startDate ?: return R.string.date_picker_period_invalid
        val end = period.endDate ?: return R.string.date_picker_period_invalid
        return if (start.after(end)) R.string.date_picker_period_invalid else null
    }
}
