/*
 * Converts core file info into the module's AttachmentFileModel. It also narrows a generic
 * AttachmentModel to the document model that decides whether applied actions are visible.
 */
package ru.gardetra.sbis.attachments.base.data.mapper

import javax.inject.Inject
import ru.gardetra.sbis.attachments.base.data.model.AttachmentFileModel
import ru.gardetra.sbis.attachments.decl.mapper.AttachmentModelFromVMMapper
import ru.gardetra.sbis.attachments.decl.mapper.AttachmentModelMapper
import ru.gardetra.sbis.attachments.generated.FileInfoViewModel
import ru.gardetra.sbis.attachments.models.AttachmentEdoModel
import ru.gardetra.sbis.attachments.models.AttachmentModel
import ru.gardetra.sbis.attachments.models.id.AttachmentId

class AttachmentModelFromVMMapperImpl @Inject constructor() : AttachmentModelFromVMMapper {

    /**
     * A null extension becomes an empty string and a null signs count becomes 0. For example,
     * title "report" with extension null gives fileName "report", and with "pdf" it gives
     * "report.pdf".
     */
    override fun map(id: AttachmentId, fileInfo: FileInfoViewModel): AttachmentModel = AttachmentFileModel(
        id = id,
        title = fileInfo.title,
        extension = fileInfo.fileExtension.orEmpty(),
        size = fileInfo.size,
        signsCount = fileInfo.signsCount ?: 0,
        isEncrypted = fileInfo.encrypted
    )
}

class AttachmentModelMapperImpl @Inject constructor() : AttachmentModelMapper {

    /**
     * Only AttachmentFileModel instances pass the cast; any other AttachmentModel maps to null.
     */
    override fun map(model: AttachmentModel): AttachmentEdoModel? = model as? AttachmentFileModel
}
