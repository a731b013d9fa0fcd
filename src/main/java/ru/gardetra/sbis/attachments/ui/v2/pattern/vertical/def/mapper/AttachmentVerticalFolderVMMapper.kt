package ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper

import android.content.Context

import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.AttachmentVerticalFolderVM

/**
 * Маппер модели папки во вью-модель строки вертикального списка.
 *
 * @param context контекст с темой списка.
 */
class AttachmentVerticalFolderVMMapper(private val context: Context) {

    /** Вью-модель строки папки [model]. */
    fun map(model: AttachmentModel): AttachmentVerticalFolderVM =
        AttachmentVerticalFolderVM(
            id = model.id.id.toString(),
            title = model.title,
        )
}
