package ru.obnera.declaration.feature.multipicker.ui

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента множественного выбора.
 */
interface MultiPickerFragmentProvider : Feature
