package ru.gardetra.sbis.disk.diskmain.v2.list_component.service

import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.gardetra.sbis.attachments.decl.FileInfoFactory
import ru.gardetra.sbis.attachments.decl.v2.attacher.AddingFilesNotificationsManager
import ru.gardetra.sbis.attachments.decl.v2.attacher.AttachService
import ru.gardetra.sbis.attachments.generated.FileInfo
import ru.gardetra.sbis.common.util.safeThrow
import ru.gardetra.sbis.design.files_picker.decl.SbisPickedItem
import ru.gardetra.sbis.disk.diskmain.v2.list_component.params.DiskListParams
import ru.gardetra.sbis.disk.generated.DiskController

/**
 * Сервис добавления файлов на Диск: выбранные на устройстве файлы и новые папки кладутся в текущую
 * папку (или корень) раздела диска списка.
 *
 * @param fileInfoFactory сведения о выбранных файлах для ядра
 * @param addingFilesNotificationsManager уведомления о добавлении файлов
 */
internal class DiskAttachService(
    private val fileInfoFactory: FileInfoFactory,
    private val addingFilesNotificationsManager: AddingFilesNotificationsManager
) : AttachService<DiskListParams> {

    /** Штрихкоды и прочие не файлы не прикрепляются; без раздела диска не прикрепляется ничего. */
    override suspend fun attach(params: DiskListParams, files: List<SbisPickedItem>, compressImages: Boolean): List<UUID> {
        val cloudId = params.root?.cloudId ?: return emptyList<UUID>().also {
            safeThrow(IllegalStateException("Disk root is null"))
        }
        val localFiles = files.filterIsInstance<SbisPickedItem.LocalFile>()
        if (localFiles.isEmpty()) return emptyList()
        return withContext(Dispatchers.IO) {
            DiskController.instance()
                .bindAttachments(cloudId, params.folder?.id?.id, fileInfoFactory.createFromSbisFiles(localFiles, compressImages))
                .mapNotNull(FileInfo::attachId)
        }
    }

    override suspend fun createFolder(params: DiskListParams, folderName: String): String {
        val cloudId = params.root?.cloudId ?: return "".also {
            safeThrow(IllegalStateException("Disk root is null"))
        }
        return withContext(Dispatchers.IO) {
            DiskController.instance().createFolder(cloudId, params.folder?.id?.id, folderName).toString()
        }
    }
}
