package ru.gardetra.sbis.disk.diskmain

import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerTabFeatureProvider

/**
 * Вкладки диска в окне выбора файлов.
 */
internal class DiskFilesPickerTabFeatureProvider : SbisFilesPickerTabFeatureProvider
