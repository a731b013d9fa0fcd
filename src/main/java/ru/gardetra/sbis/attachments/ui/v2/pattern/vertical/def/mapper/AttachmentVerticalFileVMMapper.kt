package ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper

import android.content.Context

import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel
import ru.gardetra.sbis.attachments.ui.mapper.AttachmentPreviewSourcesFactory
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.AttachmentVerticalFileVM

/**
 * Маппер модели файла во вью-модель строки вертикального списка.
 *
 * @param context контекст с темой списка.
 * @param previewMapper фабрика источников превью файлов.
 */
class AttachmentVerticalFileVMMapper(
    private val context: Context,
    private val previewMapper: AttachmentPreviewSourcesFactory,
) {

    /** Вью-модель строки файла [model]. */
    fun map(model: AttachmentModel): AttachmentVerticalFileVM =
        AttachmentVerticalFileVM(
            id = model.id.id.toString(),
            title = model.title,
            extension = model.extension,
        )
}
