// Stand-in for the native core's binding (attachments module): the factory of collections of the
// attachments of a catalog. The attachments are the records of the table "attachments" of
// NativeCoreData ({"attachId": uuid, "catalogId": uuid of the catalog, "title", "fileExtension",
// "size", "folder": bool, "date"}).
package ru.gardetra.sbis.attachments.generated

import com.google.gson.JsonObject
import java.util.UUID
import ru.gardetra.sbis.stubs.NativeCoreData

/** Поставщик коллекций вложений. */
class AttachmentsCollectionProvider private constructor() {

    /** Коллекция вложений по фильтру [filter] со страницами [pagination]. */
    fun get(filter: AttachmentsFilter, pagination: PaginationOfAttachAnchor): CollectionOfFileInfoViewModel =
        CollectionOfFileInfoViewModel({ files(filter) }, pagination.pageSize)

    companion object {

        internal const val TABLE = "attachments"
        private val instance = AttachmentsCollectionProvider()

        /** Вложения каталога из [filter] в его порядке (дата записи - поле "date"). */
        internal fun files(filter: AttachmentsFilter): List<FileInfoViewModel> =
            records()
                .filter { it.get("catalogId")?.asString == filter.catalogId.toString() }
                .filter { record -> filter.folder == null || (record.get("folder")?.asBoolean ?: false) == filter.folder }
                .sortedWith(
                    compareBy<JsonObject> { !filter.foldersFirst || it.get("folder")?.asBoolean != true }.then(
                        if (filter.byName) compareBy { it.get("title")?.asString }
                        else compareByDescending { it.get("date")?.asString }
                    )
                )
                .map(::fileInfo)

        /** Записи вложений: общие и вложения локальных папок (таблица "local_attachments"). */
        internal fun records(): List<JsonObject> =
            (NativeCoreData.table(TABLE) + NativeCoreData.table(AttachmentController.TABLE)).map { it.asJsonObject }

        /** Сведения о файле записи [record] ({"attachId", "title", "fileExtension", "size"}). */
        internal fun fileInfo(record: JsonObject) = FileInfoViewModel(
            record.get("title")?.asString.orEmpty(),
            record.get("fileExtension")?.asString,
            record.get("size")?.asLong,
            null, null, null, false, false, false,
            record.get("attachId")?.asString?.let(UUID::fromString)
        ).apply { folder = record.get("folder")?.asBoolean ?: false }

        /** @SelfDocumented */
        @JvmStatic
        fun instance(): AttachmentsCollectionProvider = instance
    }
}
