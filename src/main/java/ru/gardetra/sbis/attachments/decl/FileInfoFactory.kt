package ru.gardetra.sbis.attachments.decl

import ru.gardetra.sbis.attachments.generated.FileInfo
import ru.gardetra.sbis.design.files_picker.decl.SbisPickedItem
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика сведений о файлах вложений.
 */
interface FileInfoFactory : Feature {

    /**
     * Сведения для прикрепления выбранных на устройстве файлов [files]; изображения сжимаются,
     * если [compressImages].
     */
    fun createFromSbisFiles(files: List<SbisPickedItem.LocalFile>, compressImages: Boolean): ArrayList<FileInfo>
}
