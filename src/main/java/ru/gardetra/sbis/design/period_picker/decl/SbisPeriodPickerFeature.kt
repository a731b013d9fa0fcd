package ru.gardetra.sbis.design.period_picker.decl

import androidx.fragment.app.FragmentManager
import ru.gardetra.sbis.date_picker.DatePickerParams
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фича выбора периода.
 */
interface SbisPeriodPickerFeature : Feature {

    /**
     * Показывает в [fragmentManager] окно выбора периода с выбором [params]. Выбранный период
     * ([DatePickerParams]) приходит результатом фрагмента по ключу [requestKey], в значении с тем
     * же ключом.
     */
    fun showPeriodPicker(fragmentManager: FragmentManager, params: DatePickerParams, requestKey: String)
}
