package ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def

import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.AttachmentVerticalItemVM

/**
 * Вью-модель строки файла в вертикальном списке вложений.
 *
 * @param extension расширение файла, показывается в строке под названием.
 */
data class AttachmentVerticalFileVM(
    override val id: String,
    override val title: String,
    val extension: String,
) : AttachmentVerticalItemVM
