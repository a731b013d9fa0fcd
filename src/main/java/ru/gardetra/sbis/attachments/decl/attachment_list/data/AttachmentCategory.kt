package ru.gardetra.sbis.attachments.decl.attachment_list.data

/**
 * Категория элемента списка вложений.
 */
enum class AttachmentCategory {
    /** Файл. */
    FILE,

    /** Папка. */
    FOLDER
}
