// Stand-in for the native core's disk files (disk module): the records table "disk_files" of
// NativeCoreData ({"id": uuid, "cloudId": "mydocs", "parentId": uuid of the folder or absent, "title",
// "extension", "size", "folder": bool, "favorite": bool, "recent": bool, "deleted": bool}), the lists
// the core builds of them for a DiskFilesFilter, and the changes of DiskApi.
package ru.gardetra.sbis.disk.generated

import com.google.gson.JsonObject
import java.util.UUID
import ru.gardetra.sbis.CXX.EnumFlags
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.attachments.generated.FileInfoViewModel
import ru.gardetra.sbis.disk_roots.generated.RootsApi
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.flag
import ru.gardetra.sbis.stubs.string

internal object DiskFilesRecords {

    private const val TABLE = "disk_files"
    private const val NOT_FOUND = 404

    /** Сколько файлов раздела быстрого доступа видно до контрола "Ещё". */
    private const val QUICK_ACCESS_SIZE = 3

    /** Разделы быстрого доступа: облако и флаг записи, по которому файл в нём. */
    private val quickAccess = mapOf("favorites" to "favorite", "recent" to "recent")
    private val quickAccessClouds = quickAccess.keys

    /** Корзины: облако корзины и облако, чьи удалённые файлы в ней. */
    private val trashes = mapOf("mytrash" to "mydocs", "commontrash" to "commondocs")

    /** Записи файлов. */
    fun records(): List<JsonObject> = NativeCoreData.table(TABLE).map { it.asJsonObject }

    /** Запись файла [id]; null — такого нет. */
    fun record(id: UUID): JsonObject? = records().firstOrNull { it.string("id") == id.toString() }

    /** Записать флаг [name] файла [id]; файла нет - ошибка ядра "не найден". */
    fun setFlag(id: UUID, name: String, value: Boolean) {
        (record(id) ?: throw SbisException(NOT_FOUND, "Disk file $id not found", "Файл не найден")).addProperty(name, value)
    }

    /** Удалить запись файла [id]. */
    fun remove(id: UUID) {
        val table = NativeCoreData.table(TABLE)
        table.firstOrNull { it.asJsonObject.string("id") == id.toString() }?.let { table.remove(it) }
    }

    /** Элементы списка по фильтру [filter]; с [DiskFilesFilter.filesOnly] — только файлы, без папок и разделов. */
    fun list(filter: DiskFilesFilter): List<DiskViewModel> {
        val search = filter.data.fieldSearchFilter
        val disk = filter.data.fieldDiskFilter ?: DiskFilter(null, null)
        return when {
            search != null && filter.filesOnly ->
                found(search).filterNot { it.flag("folder") }.mapIndexed { order, record -> searchItem(record, order) }
            search != null -> searchList(search)
            disk.cloudId == null && filter.filesOnly ->
                quickAccessClouds.flatMap { recordsOf(it, null) }.distinct().filterNot { it.flag("folder") }.map(::fileItem)
            disk.cloudId == null -> quickAccessList()
            else -> recordsOf(disk.cloudId, disk.folderId).filterNot { filter.filesOnly && it.flag("folder") }.map(::fileItem)
        }
    }

    /** Описание файла [id]. */
    fun read(id: UUID): DiskFileInfoExt? = record(id)?.let { DiskFileInfoExt(it.fileInfo(), it.actions()) }

    /** Файлы папки [folderId] облака [cloudId] (или разделов быстрого доступа и корзин). */
    private fun recordsOf(cloudId: String, folderId: UUID?): List<JsonObject> = records().filter {
        val deleted = it.flag("deleted")
        val quickAccessFlag = quickAccess[cloudId]
        val trashOf = trashes[cloudId]
        when {
            quickAccessFlag != null -> it.flag(quickAccessFlag) && !deleted
            trashOf != null -> deleted && it.string("cloudId") == trashOf
            else -> !deleted && it.string("cloudId") == cloudId && it.string("parentId") == folderId?.toString()
        }
    }

    /** Быстрый доступ: по каждому непустому разделу заголовок, первые файлы, "Ещё" и сепаратор. */
    private fun quickAccessList(): List<DiskViewModel> = quickAccessClouds.flatMap { cloudId ->
        val files = recordsOf(cloudId, null)
        if (files.isEmpty()) return@flatMap emptyList()
        val header = HeaderItem(uuid("header", cloudId), rootTitle(cloudId), HeaderType.QUICK_ACCECSS, cloudId)
        buildList {
            add(DiskViewModel(DiskItemVariant.of(header)))
            files.take(QUICK_ACCESS_SIZE).forEach { add(fileItem(it)) }
            if (files.size > QUICK_ACCESS_SIZE) {
                add(DiskViewModel(DiskItemVariant.of(ControlItem(uuid("more", cloudId), "…", ControlType.MORE, header))))
            }
            add(DiskViewModel(DiskItemVariant.of(SeparatorItem(uuid("separator", cloudId), SeparatorType.QUICK_ACCECSS))))
        }
    }

    /** Поиск: по каждому облаку с найденными файлами раздел; с [SearchFilter.unitId] — один раздел без заголовка. */
    private fun searchList(search: SearchFilter): List<DiskViewModel> {
        val sections = found(search).groupBy { it.string("cloudId").orEmpty() }
        search.unitId?.let { unitId ->
            return sections[unitId].orEmpty().mapIndexed { order, record -> searchItem(record, order) }
        }
        return sections.flatMap { (cloudId, files) ->
            val header = HeaderItem(uuid("search", cloudId), rootTitle(cloudId), HeaderType.SEARCH, cloudId)
            listOf(DiskViewModel(DiskItemVariant.of(header))) +
                files.mapIndexed { order, record -> searchItem(record, order) } +
                DiskViewModel(DiskItemVariant.of(SeparatorItem(uuid("section", cloudId), SeparatorType.SEARCH_SECTION)))
        }
    }

    /** Неудалённые файлы, чьё имя содержит запрос, в облаке поиска (быстрый доступ и без облака — во всех). */
    private fun found(search: SearchFilter): List<JsonObject> = records().filter {
        !it.flag("deleted") && it.string("title").orEmpty().contains(search.query, ignoreCase = true) &&
            (search.cloudId == null || search.cloudId in quickAccessClouds || it.string("cloudId") == search.cloudId)
    }

    private fun fileItem(record: JsonObject) = DiskViewModel(
        DiskItemVariant.of(DiskFileInfoViewModel(DiskFileVariant.of(record.fileInfo()), record.actions(), record.swipeActions()))
    )

    private fun searchItem(record: JsonObject, order: Int): DiskViewModel {
        val cloudId = record.string("cloudId").orEmpty()
        val parentId = record.string("parentId")
        val parentTitle = parentId?.let { record(UUID.fromString(it))?.string("title") } ?: rootTitle(cloudId)
        val found = SearchFileInfoViewModel(
            UUID.fromString(record.string("id")),
            record.actions(),
            order,
            FileParentInfoViewModel(parentTitle, cloudId, parentId),
            record.fileInfo()
        )
        return DiskViewModel(
            DiskItemVariant.of(DiskFileInfoViewModel(DiskFileVariant.of(found), record.actions(), record.swipeActions()))
        )
    }

    private fun JsonObject.fileInfo() = FileInfoViewModel(
        string("title").orEmpty(),
        if (flag("folder")) null else string("extension"),
        if (flag("folder")) null else get("size")?.takeIf { !it.isJsonNull }?.asLong,
        null, null, null, false, false, false,
        UUID.fromString(string("id"))
    ).also { it.folder = flag("folder") }

    private fun JsonObject.actions(): EnumFlags<DiskActionsFlags> {
        val flags = if (flag("deleted")) {
            listOf(DiskActionsFlags.RECOVER, DiskActionsFlags.DELETE_PERMANENTLY)
        } else {
            listOf(
                if (flag("favorite")) DiskActionsFlags.DELETE_FROM_FAVORITES else DiskActionsFlags.ADD_TO_FAVORITES,
                if (flag("recent")) DiskActionsFlags.DELETE_FROM_RECENT else DiskActionsFlags.ADD_TO_RECENT
            )
        }
        return EnumFlags(flags.fold(0L) { mask, flag -> mask or (1L shl flag.ordinal) })
    }

    private fun JsonObject.swipeActions(): EnumFlags<DiskSwipeMenuActionsFlags> =
        EnumFlags(
            if (flag("deleted")) 0L
            else DiskSwipeMenuActionsFlags.values().fold(0L) { mask, flag -> mask or (1L shl flag.ordinal) }
        )

    private fun rootTitle(cloudId: String): String =
        RootsApi.records().firstOrNull { it.string("cloudId") == cloudId }?.string("title") ?: cloudId

    private fun uuid(kind: String, cloudId: String): UUID = UUID.nameUUIDFromBytes("$kind:$cloudId".toByteArray())
}
