package ru.gardetra.sbis.attachments.decl.v2.mode

/**
 * Как список вложений открывает папку по нажатию.
 */
sealed class OpenFolderMode {

    /** Папки не открываются. */
    object Disabled : OpenFolderMode()

    /** Папка открывается вложенным уровнем списка; "назад" возвращает к родительской. */
    object AsChild : OpenFolderMode()
}
