package ru.gardetra.sbis.attachments.decl.mapper

import ru.gardetra.sbis.attachments.generated.FileInfoViewModel
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel

/**
 * Маппер сведений ядра о файле в модель вложения.
 */
interface NewAttachmentModelFromVMMapper {

    /** Модель вложения по сведениям о файле [fileInfo]. */
    fun map(fileInfo: FileInfoViewModel): AttachmentModel
}
