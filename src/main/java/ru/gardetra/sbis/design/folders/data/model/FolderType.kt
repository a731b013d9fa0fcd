package ru.gardetra.sbis.design.folders.data.model

/**
 * Вид папки.
 */
enum class FolderType {
    /** Обычная папка. */
    DEFAULT
}
