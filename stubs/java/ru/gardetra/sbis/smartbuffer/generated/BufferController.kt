// Stand-in for the native core's service BufferController (smart buffer module): the files of the SBIS
// buffer are the records of the table "buffer_files" of NativeCoreData ({"attachId": uuid, "title",
// "fileExtension", "size", "folder": bool, "recentlyAdded": bool}); binding adds records, deleting
// removes them, in memory.
package ru.gardetra.sbis.smartbuffer.generated

import com.google.gson.JsonObject
import java.util.UUID
import ru.gardetra.sbis.attachments.generated.AttachmentsCollectionProvider
import ru.gardetra.sbis.attachments.generated.CommandErrorDetails
import ru.gardetra.sbis.attachments.generated.FileInfo
import ru.gardetra.sbis.attachments.generated.FileInfoViewModel
import ru.gardetra.sbis.stubs.NativeCoreData

/** Служба буфера СБИС. */
class BufferController private constructor() {

    /**
     * Добавить в буфер файлы [files]: каждый получает идентификатор вложения и попадает в недавно
     * добавленные.
     */
    fun bindAttachments(files: ArrayList<FileInfo>): BindAttachmentsResult {
        files.forEach { file ->
            val id = file.attachId ?: UUID.randomUUID().also { file.attachId = it }
            NativeCoreData.table(TABLE).add(JsonObject().apply {
                addProperty("attachId", id.toString())
                addProperty("title", file.name.substringBeforeLast('.'))
                addProperty("fileExtension", file.name.substringAfterLast('.', ""))
                file.size?.let { addProperty("size", it) }
                addProperty("folder", false)
                addProperty("recentlyAdded", true)
            })
        }
        return BindAttachmentsResult(files)
    }

    /** Удалить из буфера вложения [attachIds]; ошибки по отдельным вложениям, здесь их нет. */
    fun delete(attachIds: ArrayList<UUID>): ArrayList<CommandErrorDetails> {
        val ids = attachIds.map(UUID::toString).toSet()
        val table = NativeCoreData.table(TABLE)
        table.toList().filter { it.asJsonObject.get("attachId")?.asString in ids }.forEach(table::remove)
        return ArrayList()
    }

    companion object {

        private const val TABLE = "buffer_files"
        private val instance = BufferController()

        /** Файлы буфера по фильтру [filter] в порядке записей. */
        internal fun files(filter: BufferFilter): List<FileInfoViewModel> =
            NativeCoreData.table(TABLE).map { it.asJsonObject }
                .filter { record -> filter.folder?.let { record.get("folder")?.asBoolean == it } ?: true }
                .filter { record -> filter.recentlyAdded != true || record.get("recentlyAdded")?.asBoolean == true }
                .map(AttachmentsCollectionProvider::fileInfo)

        /** @SelfDocumented */
        @JvmStatic
        fun instance(): BufferController = instance
    }
}
