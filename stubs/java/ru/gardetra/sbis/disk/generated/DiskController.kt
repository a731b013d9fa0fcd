// Stand-in for the native core's disk service (disk module) that puts files on the disk: attached
// files and created folders become records of the table "disk_files" of NativeCoreData (see
// DiskFilesRecords), moved ones change theirs, in memory.
package ru.gardetra.sbis.disk.generated

import com.google.gson.JsonObject
import java.util.UUID
import ru.gardetra.sbis.attachments.generated.FileInfo
import ru.gardetra.sbis.stubs.NativeCoreData

/** Служба размещения файлов на Диске. */
class DiskController private constructor() {

    /**
     * Положить файлы [files] в папку [folderId] (null - корень) облака [cloudId]; каждый файл
     * получает идентификатор вложения.
     */
    fun bindAttachments(cloudId: String, folderId: UUID?, files: ArrayList<FileInfo>): ArrayList<FileInfo> {
        files.forEach { file ->
            val id = file.attachId ?: UUID.randomUUID().also { file.attachId = it }
            add(id, cloudId, folderId, file.name.substringBeforeLast('.'), false) {
                addProperty("extension", file.name.substringAfterLast('.', ""))
                file.size?.let { addProperty("size", it) }
            }
        }
        return files
    }

    /** Создать папку [name] в папке [folderId] (null - корень) облака [cloudId]; возвращает её идентификатор. */
    fun createFolder(cloudId: String, folderId: UUID?, name: String): UUID =
        UUID.randomUUID().also { add(it, cloudId, folderId, name, true) {} }

    /** Переместить файлы и папки [ids] в папку [folderId] (null - корень) облака [cloudId]. */
    fun move(ids: ArrayList<UUID>, cloudId: String, folderId: UUID?) {
        ids.forEach { id ->
            DiskFilesRecords.record(id)?.apply {
                addProperty("cloudId", cloudId)
                remove("parentId")
                folderId?.let { addProperty("parentId", it.toString()) }
            }
        }
    }

    private fun add(id: UUID, cloudId: String, folderId: UUID?, title: String, folder: Boolean, fill: JsonObject.() -> Unit) {
        NativeCoreData.table(TABLE).add(JsonObject().apply {
            addProperty("id", id.toString())
            addProperty("cloudId", cloudId)
            folderId?.let { addProperty("parentId", it.toString()) }
            addProperty("title", title)
            addProperty("folder", folder)
            addProperty("recent", true)
            fill()
        })
    }

    companion object {

        private const val TABLE = "disk_files"
        private val instance = DiskController()

        /** @SelfDocumented */
        @JvmStatic
        fun instance(): DiskController = instance
    }
}
