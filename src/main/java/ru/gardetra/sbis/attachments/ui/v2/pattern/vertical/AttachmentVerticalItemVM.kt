package ru.gardetra.sbis.attachments.ui.v2.pattern.vertical

/**
 * Вью-модель строки вертикального списка (таблицы) вложений: файла или папки.
 */
interface AttachmentVerticalItemVM {

    /** Идентификатор вложения. */
    val id: String

    /** Название файла или папки. */
    val title: String
}
