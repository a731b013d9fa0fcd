/*
 * Attaches picked items to the buffer by turning local files into FileInfo objects with the
 * factory and binding them through a BufferController, which is taken from the provider on each
 * call. It returns the attach ids of the bound files. Non-local items, an empty local list and
 * folder creation are reported through safeThrow.
 */
package ru.gardetra.sbis.disk.diskmain.buffer

import dagger.Reusable
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.gardetra.sbis.attachments.decl.FileInfoFactory
import ru.gardetra.sbis.attachments.decl.v2.BufferListParams
import ru.gardetra.sbis.attachments.decl.v2.attacher.AttachService
import ru.gardetra.sbis.attachments.generated.FileInfo
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.common.util.safeThrow
import ru.gardetra.sbis.design.files_picker.decl.SbisPickedItem
import ru.gardetra.sbis.smartbuffer.generated.BufferController

/**
 * Сервис добавления выбранных файлов на устройстве в буфер сбис.
 */
@Reusable
class BufferAttachService @Inject constructor(
    private val fileInfoFactory: FileInfoFactory,
    private val controllerProvider: DependencyProvider<BufferController>
) : AttachService<BufferListParams> {

    override suspend fun attach(params: BufferListParams, files: List<SbisPickedItem>, compressImages: Boolean): List<UUID> {
        return withContext(Dispatchers.IO) {
            val fileList = files.filterIsInstance<SbisPickedItem.LocalFile>()
            // A smaller filtered list means some items were not local, e.g. 3 items with 1
            // non-local give 2 < 3; if safeThrow returns, the local ones are still attached.
            if (fileList.size < files.size) {
                safeThrow(IllegalStateException("Unexpected SbisFile"))
            }
            if (fileList.isNotEmpty()) {
                // mapNotNull drops results without an attachId, so the returned list can be
                // shorter than the input.
                controllerProvider.get()
                    .bindAttachments(fileInfoFactory.createFromSbisFiles(fileList, compressImages))
                    .attaches
                    .mapNotNull(FileInfo::attachId)
            } else {
                safeThrow(IllegalStateException("Local file list is empty"))
                // Returned only if safeThrow does not throw.
                emptyList()
            }
        }
    }

    override suspend fun createFolder(params: BufferListParams, folderName: String): String {
        // Folder creation is not supported here; if safeThrow returns, an empty string is
        // returned.
        safeThrow(IllegalStateException("Unexpected folder creation"))
        return ""
    }
}
