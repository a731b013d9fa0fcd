package ru.gardetra.sbis.design.files_picker.decl

import kotlinx.coroutines.flow.Flow

/** Окно выбора файлов: показывается с набором вкладок, выбранное приходит в [events]. */
interface SbisFilesPicker {

    /** Выбранные элементы. */
    val events: Flow<SbisPickedItem>

    /** Показывает окно с вкладками [tabs]. */
    fun show(tabs: Set<SbisFilesPickerTab>)
}
