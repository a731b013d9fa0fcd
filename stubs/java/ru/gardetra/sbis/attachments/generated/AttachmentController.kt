// Stand-in for the native core's service AttachmentController (attachments module): files attached to
// a catalog become records of the table "attachments" of NativeCoreData (see
// AttachmentsCollectionProvider), in memory.
package ru.gardetra.sbis.attachments.generated

import com.google.gson.JsonObject
import java.time.LocalDate
import java.util.UUID
import ru.gardetra.sbis.stubs.NativeCoreData

/** Служба вложений объектов. */
class AttachmentController private constructor() {

    /**
     * Прикрепить файлы [files] к каталогу [catalogId] объекта [blObjectName]: каждый получает
     * идентификатор вложения и сегодняшнюю дату.
     */
    fun bindAttachments(blObjectName: String, catalogId: UUID, files: ArrayList<FileInfo>): ArrayList<FileInfo> {
        files.forEach { file ->
            val id = file.attachId ?: UUID.randomUUID().also { file.attachId = it }
            NativeCoreData.table("attachments").add(JsonObject().apply {
                addProperty("attachId", id.toString())
                addProperty("catalogId", catalogId.toString())
                addProperty("title", file.name.substringBeforeLast('.'))
                addProperty("fileExtension", file.name.substringAfterLast('.', ""))
                file.size?.let { addProperty("size", it) }
                addProperty("date", LocalDate.now().toString())
                addProperty("folder", false)
            })
        }
        return files
    }

    companion object {
        private val instance = AttachmentController()

        /** @SelfDocumented */
        @JvmStatic
        fun instance(): AttachmentController = instance
    }
}
