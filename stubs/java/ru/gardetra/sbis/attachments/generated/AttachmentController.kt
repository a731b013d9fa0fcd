// Stand-in for the native core's binding (attachments module): the commands over the attachments of
// a catalog (create a folder, rename, delete, move) on the records that AttachmentsCollectionProvider
// reads; new folders go to the table "local_attachments" of NativeCoreData, attached files to the
// table "attachments".
package ru.gardetra.sbis.attachments.generated

import com.google.gson.JsonObject
import java.time.LocalDate
import java.util.UUID
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.flag
import ru.gardetra.sbis.stubs.string

/** Контроллер вложений. */
class AttachmentController private constructor() {

    /**
     * Создать папку [name] в каталоге [catalogId] объекта [blObjectName].
     *
     * @return ошибка, если в каталоге уже есть папка с таким названием; null - папка создана
     */
    @Synchronized
    fun createFolder(blObjectName: String, catalogId: UUID, name: String): CommandErrorDetails? {
        val exists = children(catalogId).any { it.flag("folder") && it.string("title").equals(name, ignoreCase = true) }
        if (exists) return CommandErrorDetails().apply { errorMsg = "Папка \"$name\" уже существует" }
        NativeCoreData.table(TABLE).add(JsonObject().apply {
            addProperty("attachId", UUID.randomUUID().toString())
            addProperty("catalogId", catalogId.toString())
            addProperty("blObjectName", blObjectName)
            addProperty("title", name)
            addProperty("folder", true)
        })
        return null
    }

    /** Переименовать вложение [id] в [name]; ошибка, если вложения нет. */
    @Synchronized
    fun rename(id: UUID, name: String): CommandErrorDetails? {
        val record = find(id) ?: return CommandErrorDetails().apply { errorMsg = "Вложение не найдено" }
        record.addProperty("title", name)
        return null
    }

    /** Удалить вложения [ids] вместе с содержимым папок; результат - те, которых нет. */
    @Synchronized
    fun delete(ids: ArrayList<UUID>): ArrayList<UUID> {
        val missing = ArrayList(ids.filter { find(it) == null })
        ids.forEach(::remove)
        return missing
    }

    /** Переместить вложения [ids] в каталог [catalogId] объекта [blObjectName]; результат - те, которых нет. */
    @Synchronized
    fun move(ids: ArrayList<UUID>, blObjectName: String, catalogId: UUID): ArrayList<UUID> =
        ArrayList(ids.filter { id ->
            val record = find(id) ?: return@filter true
            record.addProperty("catalogId", catalogId.toString())
            record.addProperty("blObjectName", blObjectName)
            false
        })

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

    /** Сведения о вложении [id], null - вложения нет. */
    fun getFileInfo(id: UUID): FileInfoViewModel? = find(id)?.let(AttachmentsCollectionProvider::fileInfo)

    private fun children(catalogId: UUID) =
        AttachmentsCollectionProvider.records().filter { it.string("catalogId") == catalogId.toString() }

    private fun find(id: UUID) = AttachmentsCollectionProvider.records().firstOrNull { it.string("attachId") == id.toString() }

    private fun remove(id: UUID) {
        children(id).forEach { child -> child.string("attachId")?.let { remove(UUID.fromString(it)) } }
        listOf(AttachmentsCollectionProvider.TABLE, TABLE).forEach { name ->
            NativeCoreData.table(name).removeAll { it.asJsonObject.string("attachId") == id.toString() }
        }
    }

    companion object {
        /** Таблица вложений локальных папок. */
        internal const val TABLE = "local_attachments"
        private val instance = AttachmentController()

        /** @SelfDocumented */
        @JvmStatic
        fun instance(): AttachmentController = instance
    }
}
