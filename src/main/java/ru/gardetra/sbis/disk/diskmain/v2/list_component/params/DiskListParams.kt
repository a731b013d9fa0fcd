package ru.gardetra.sbis.disk.diskmain.v2.list_component.params

import java.util.UUID

import ru.gardetra.sbis.attachments.decl.v2.params.AppliedRootFolder
import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListParams
import ru.gardetra.sbis.attachments.decl.v2.params.STUB_ENTITY_ID
import ru.gardetra.sbis.disk.diskmain.v2.domain.model.DiskRoot
import ru.gardetra.sbis.disk.generated.DiskFilesFilter
import ru.gardetra.sbis.disk.generated.DiskFilterItem
import ru.gardetra.sbis.disk.generated.SearchFilter

/**
 * Параметры списка файлов и папок на дисках. Агрегат папки для работы с документами на дисках.
 */
internal sealed class DiskListParams : AttachmentListParams {

    /** Параметры диска, на которых находится текущая папка. */
    abstract val root: DiskRoot?

    abstract var previousParams: DiskListParams?

    /** Поисковый фильтр, применяемый к содержимому текущей подпапки. */
    abstract val searchFilter: DiskSearchFilter?

    override val blObjectName: String
        get() = "FileSD"

    override val appliedRootFolder: AppliedRootFolder?
        get() = null

    abstract val name: String

    /**
     * Order of precedence: any search uses the stub id (whole disk), then the folder id, then the
     * root id, then the stub id when neither is set.
     */
    override val entityId: UUID
        get() {
            // В случае поиска фильтруем по всему диску
            if (searchFilter != null) return STUB_ENTITY_ID
            // Иначе фильтруем по текущей папке
            folder?.id?.id?.let { return it }
            return root?.id ?: STUB_ENTITY_ID
        }

    abstract fun changeSearchFilter(filter: DiskSearchFilter?): DiskListParams

    abstract fun fillDiskFilterItem(filter: DiskFilterItem)

    /**
     * Вспомогательный метод, позволяющий создать фильтр по заданным параметрам для работы с контроллером.
     * @param attachesOnly флаг, задающий получение только прикреплённых файлов (по умолчанию false - т.е. все файлы).
     * @return сконфигурированный фильтр.
     */
    fun buildControllerFilter(attachesOnly: Boolean = false): DiskFilesFilter {
        val filesFilter = DiskFilesFilter()
        // With the default false, folders and files are both requested.
        filesFilter.filesOnly = attachesOnly

        val filterItem = DiskFilterItem()
        // Разбираем фильтр в зависимости от его типа
        val currentSearchFilter = searchFilter
        // A search filter is ignored where searching is unsupported (recent and messages lists).
        // Those lists fall back to the subclass's own filter item, so the query has no effect
        // there.
        if (isSupportSearching() && currentSearchFilter != null) {
            // The search is scoped to the root's cloud, not the current folder. The filter item
            // gets either this search field or the disk field, never both.
            filterItem.fieldSearchFilter = SearchFilter(root?.cloudId, currentSearchFilter.query, null)
        } else {
            fillDiskFilterItem(filterItem)
        }
        filesFilter.data = filterItem

        return filesFilter
    }

    /**
     * Требуется ли поиск в текущих параметрах.
     */
    open fun isSupportSearching(): Boolean {
        return !isRecent(this) && !isMessages(this)
    }

    /**
     * This is one shared instance. previousParams is a var, so assigning it on EMPTY is seen by
     * every holder of EMPTY.
     */
    companion object {

        /** Параметры в случае отсутствия текущей папки. */
        val EMPTY = DiskRootParams(
            root = DiskRoot(
                id = STUB_ENTITY_ID,
                title = "",
                cloudId = ""
            )
        )

    }
}
