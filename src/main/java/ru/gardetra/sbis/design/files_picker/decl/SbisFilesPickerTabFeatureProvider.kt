package ru.gardetra.sbis.design.files_picker.decl

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фича модуля, добавляющего свои вкладки в окно выбора файлов.
 */
interface SbisFilesPickerTabFeatureProvider : Feature {

    /** Вкладки модуля. */
    fun getTabFeatures(): List<SbisFilesPickerTabFeature<*>> = emptyList()
}
