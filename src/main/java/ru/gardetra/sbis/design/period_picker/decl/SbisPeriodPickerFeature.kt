package ru.gardetra.sbis.design.period_picker.decl

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фича выбора периода.
 */
interface SbisPeriodPickerFeature : Feature
