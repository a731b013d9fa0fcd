package ru.gardetra.sbis.design.files_picker.decl

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Вкладка окна выбора файлов. Прикладные модули могут объявлять свои вкладки (например, папку
 * диска), поэтому класс открыт для наследования вне модуля.
 */
abstract class SbisFilesPickerTab : Parcelable {

    /**
     * Вкладка галереи.
     *
     * @property selectionMode режим выбора снимков и видео
     */
    @Parcelize
    data class Gallery(
        val selectionMode: GallerySelectionMode = GallerySelectionMode.Multiple()
    ) : SbisFilesPickerTab()

    /**
     * Вкладка файлов устройства.
     *
     * @property maxFilesCount сколько файлов можно выбрать за раз, 0 - без ограничения
     * @property allowedExtensions расширения, которые можно выбрать, null - любые
     * @property allowedMimeTypes MIME-типы, которые можно выбрать, null - любые
     * @property isSingleSelection выбирается один файл
     * @property isFoldersSelectable можно выбрать папку целиком
     * @property isCreateFolderAvailable в окне можно создать папку
     * @property isCompressImagesByDefault изображения по умолчанию сжимаются
     * @property isCloudFilesAvailable доступны файлы облачных хранилищ устройства
     */
    @Parcelize
    data class Files(
        val maxFilesCount: Int,
        val allowedExtensions: List<String>?,
        val allowedMimeTypes: List<String>?,
        val isSingleSelection: Boolean,
        val isFoldersSelectable: Boolean,
        val isCreateFolderAvailable: Boolean,
        val isCompressImagesByDefault: Boolean,
        val isCloudFilesAvailable: Boolean
    ) : SbisFilesPickerTab()

    /**
     * Вкладка сканера документов и штрихкодов.
     */
    @Parcelize
    class Scanner : SbisFilesPickerTab() {
        override fun equals(other: Any?): Boolean = other is Scanner
        override fun hashCode(): Int = Scanner::class.hashCode()
    }
}
