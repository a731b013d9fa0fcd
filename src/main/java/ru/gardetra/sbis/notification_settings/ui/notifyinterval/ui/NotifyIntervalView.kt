package ru.gardetra.sbis.notification_settings.ui.notifyinterval.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker
import ru.gardetra.sbis.notification_settings.ui.notifyinterval.data.NotifyIntervalTimeViewModel

/** Экран интервала, в который уведомления не приходят. */
internal interface NotifyIntervalView {

    /** Начало и конец интервала. */
    data class Model(
        val startMinutesLiveData: NotifyIntervalTimeViewModel,
        val endMinutesLiveData: NotifyIntervalTimeViewModel
    )
}

/** Барабан выбора одного из значений интервала. */
class NotifyIntervalPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NumberPicker(context, attrs) {

    /** Показать значения [units] двузначными и выбрать [value]. */
    fun init(value: NotifyIntervalTimeViewModel, units: List<Int>) {
        displayedValues = null
        minValue = 0
        maxValue = units.lastIndex.coerceAtLeast(0)
        displayedValues = units.map { "%02d".format(it) }.toTypedArray()
        this.value = units.indexOf(value.value).coerceAtLeast(0)
    }

    /** Выбранное значение. */
    val selectedText: String get() = displayedValues[value]
}
