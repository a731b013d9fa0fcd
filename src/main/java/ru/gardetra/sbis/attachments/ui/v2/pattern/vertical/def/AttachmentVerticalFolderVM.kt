package ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def

import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.AttachmentVerticalItemVM

/**
 * Вью-модель строки папки в вертикальном списке вложений.
 */
data class AttachmentVerticalFolderVM(
    override val id: String,
    override val title: String,
) : AttachmentVerticalItemVM
