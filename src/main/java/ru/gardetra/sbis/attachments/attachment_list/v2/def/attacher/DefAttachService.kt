/*
 * Attaches device files the user picked to the object named in the list params, using one call to
 * the core attachment controller. It returns the local attachment ids that the controller
 * assigned. Only local files are sent, and the controller call runs on the IO dispatcher so the
 * caller's coroutine thread is not blocked. Folder creation is not done by this service.
 */
package ru.gardetra.sbis.attachments.attachment_list.v2.def.attacher

import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.gardetra.sbis.attachments.decl.FileInfoFactory
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListParams
import ru.gardetra.sbis.attachments.decl.v2.attacher.AttachService
import ru.gardetra.sbis.attachments.generated.AttachmentController
import ru.gardetra.sbis.attachments.generated.FileInfo
import ru.gardetra.sbis.common.util.safeThrow
import ru.gardetra.sbis.design.files_picker.decl.SbisPickedItem

/**
 * Прикрепление выбранных на устройстве файлов к открытой папке (или корню) объекта стандартного
 * списка вложений.
 */
internal class DefAttachService(private val fileInfoFactory: FileInfoFactory) : AttachService<DefAttachmentListParams> {

    /** Штрихкоды и прочие не файлы не прикрепляются. */
    override suspend fun attach(params: DefAttachmentListParams, files: List<SbisPickedItem>, compressImages: Boolean): List<UUID> {
        // Other picked item kinds, such as barcodes, are dropped instead of failing the whole
        // attach.
        val localFiles = files.filterIsInstance<SbisPickedItem.LocalFile>()
        // With nothing to attach, it returns an empty list without calling the controller or
        // switching dispatcher.
        if (localFiles.isEmpty()) return emptyList()
        return withContext(Dispatchers.IO) {
            // All files are bound in one call. Results without an attachId are skipped, so three
            // picked files can yield fewer than three ids.
            AttachmentController.instance()
                .bindAttachments(params.blObjectName, params.entityId, fileInfoFactory.createFromSbisFiles(localFiles, compressImages))
                .mapNotNull(FileInfo::attachId)
        }
    }

    /** Папки стандартного списка создаёт окно создания папки, а не прикрепление. */
    override suspend fun createFolder(params: DefAttachmentListParams, folderName: String): String {
        // safeThrow receives the exception for the unexpected call. If control comes back, the
        // caller gets an empty string in place of a folder id.
        safeThrow(IllegalStateException("Unexpected folder creation"))
        return ""
    }
}
