package ru.gardetra.sbis.design.files_picker.decl

import androidx.fragment.app.FragmentManager
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика компонента выбора файлов.
 */
interface SbisFilesPickerFactory : Feature {

    /** Окно выбора файлов, показываемое в [fragmentManager]. */
    fun createSbisFilesPicker(fragmentManager: FragmentManager): SbisFilesPicker
}
