package ru.gardetra.sbis.attachments.decl.mapper

import ru.gardetra.sbis.attachments.generated.FileInfoViewModel
import ru.gardetra.sbis.attachments.models.AttachmentEdoModel
import ru.gardetra.sbis.attachments.models.AttachmentModel
import ru.gardetra.sbis.attachments.models.id.AttachmentId

/**
 * Маппер сведений ядра о файле в модель вложения.
 */
interface AttachmentModelFromVMMapper {

    /** Модель вложения [id] по сведениям [fileInfo]. */
    fun map(id: AttachmentId, fileInfo: FileInfoViewModel): AttachmentModel
}

/**
 * Маппер модели вложения в модель вложения документа, по которой решается видимость прикладных
 * действий.
 */
interface AttachmentModelMapper {

    /** Модель документа для [model], null - вложение не документ. */
    fun map(model: AttachmentModel): AttachmentEdoModel?
}
