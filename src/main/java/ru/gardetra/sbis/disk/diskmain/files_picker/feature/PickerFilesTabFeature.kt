package ru.gardetra.sbis.disk.diskmain.files_picker.feature

import ru.gardetra.sbis.design.files_picker.decl.SbisPickedItem

/**
 * Связь вкладки "Файлы" с окном выбора файлов, в котором она показана.
 */
interface PickerFilesTabFeature {

    /** Во вкладке выбраны [items]: они уходят в окно выбора. */
    fun onPicked(items: List<SbisPickedItem>)
}
