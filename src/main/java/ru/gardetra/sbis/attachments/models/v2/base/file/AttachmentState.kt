package ru.gardetra.sbis.attachments.models.v2.base.file

/**
 * Состояние файла вложения.
 */
sealed class AttachmentState {

    /**
     * Локальная ссылка на файл.
     */
    abstract val localUri: String?

    /**
     * Файл, который не загружается.
     *
     * @property previewMap адреса превью по высоте
     * @property isUnavailable файл недоступен
     * @property isMalware в файле найден вредоносный код
     * @property isEncrypted файл зашифрован
     */
    data class Default(
        override val localUri: String?,
        val previewMap: Map<Int, String>?,
        val isUnavailable: Boolean,
        val isMalware: Boolean,
        val isEncrypted: Boolean
    ) : AttachmentState()

    /**
     * Файл в процессе загрузки.
     */
    data class Uploading(override val localUri: String?) : AttachmentState()
}
