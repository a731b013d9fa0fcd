package ru.gardetra.sbis.common.util

/** Тип файла по его расширению. */
object FileUtil {

    /** Тип файла (папки) для выбора иконки и способа просмотра. */
    enum class FileType {
        FOLDER,
        IMAGE,
        VIDEO,
        AUDIO,
        PDF,
        UNKNOWN
    }

    private val extensions = mapOf(
        FileType.IMAGE to setOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic"),
        FileType.VIDEO to setOf("mp4", "3gp", "mkv", "webm", "mov", "avi"),
        FileType.AUDIO to setOf("mp3", "wav", "ogg", "m4a", "aac", "flac"),
        FileType.PDF to setOf("pdf")
    )

    /** Тип файла по имени (по расширению после последней точки). */
    @JvmStatic
    fun detectFileType(fileName: String): FileType =
        detectFileTypeByExtension(fileName.substringAfterLast('.', ""))

    /** Тип файла по расширению (без точки, регистр не важен). */
    @JvmStatic
    fun detectFileTypeByExtension(extension: String): FileType {
        val ext = extension.lowercase()
        return extensions.entries.firstOrNull { ext in it.value }?.key ?: FileType.UNKNOWN
    }
}
