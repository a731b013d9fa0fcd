package ru.gardetra.sbis.design.folders.data.model

/**
 * Действие над папкой панели папок.
 */
enum class FolderActionType {
    /** Нажатие на папку. */
    CLICK
}
