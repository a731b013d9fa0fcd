package ru.gardetra.sbis.attachments.mapper

import java.util.UUID
import ru.gardetra.sbis.attachments.decl.mapper.NewAttachmentModelFromVMMapper
import ru.gardetra.sbis.attachments.generated.FileInfoViewModel
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentId
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel
import ru.gardetra.sbis.attachments.models.v2.base.file.AttachmentState
import ru.gardetra.sbis.common.util.FileUtil

/**
 * Маппер сведений ядра о файле или папке в модель вложения. Сведения описывают вложение Диска, уже
 * загруженное в облако; вложение без идентификатора получает нулевой идентификатор.
 */
internal class NewAttachmentModelFromVMMapperImpl : NewAttachmentModelFromVMMapper {

    override fun map(fileInfo: FileInfoViewModel): AttachmentModel {
        val extension = fileInfo.fileExtension.orEmpty()
        return FileAttachmentModel(
            id = AttachmentId(fileInfo.attachId ?: NIL_ID, 0L, 0L, null, null),
            title = fileInfo.title,
            extension = extension,
            isFolder = fileInfo.folder,
            type = FileUtil.detectFileTypeByExtension(extension),
            state = AttachmentState.Default(
                localUri = null,
                previewMap = fileInfo.previewParams?.let { mapOf(ORIGINAL_HEIGHT to it) },
                isUnavailable = fileInfo.accessDenied,
                isMalware = fileInfo.malware,
                isEncrypted = fileInfo.encrypted
            )
        )
    }

    private companion object {
        val NIL_ID = UUID(0L, 0L)

        /** Высота превью "как есть": сервис превью отдаёт его в исходном размере. */
        const val ORIGINAL_HEIGHT = 0
    }
}
