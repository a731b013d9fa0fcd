package ru.gardetra.showcase.appcommon.ui.hostviewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.subjects.BehaviorSubject
import ru.gardetra.sbis.date_picker.DatePickerParams

/**
 * Период покупок, общий для экранов раздела покупок (список и статистика).
 *
 * @property periodSubject выбранный период; без дат - все покупки.
 */
class PurchasePeriodHostViewModel : ViewModel() {
    val periodSubject: BehaviorSubject<DatePickerParams> = BehaviorSubject.createDefault(DatePickerParams())
}
