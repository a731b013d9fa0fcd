/*
 * Describes a disk listing opened at one folder: the display name comes from the folder title, and
 * the disk filter is built from the root's cloud id and the folder id.
 */
package ru.gardetra.sbis.disk.diskmain.v2.list_component.params

import kotlinx.parcelize.Parcelize

import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListFolder
import ru.gardetra.sbis.disk.diskmain.v2.domain.model.DiskRoot
import ru.gardetra.sbis.disk.generated.DiskFilter
import ru.gardetra.sbis.disk.generated.DiskFilterItem

/**
 * Параметры списка файлов и папок из конкретной папки на дисках.
 * @property folder отображаемая папка.
 */
@Parcelize
internal data class DiskFolderParams(
    override var previousParams: DiskListParams? = null,
    override val folder: AttachmentListFolder,
    override val root: DiskRoot? = null,
    override val searchFilter: DiskSearchFilter? = null,
) : DiskListParams() {

    override val name: String
        get() = folder.title

    /**
     * Returns a copy with only the search filter swapped, so the folder, the root and the previous
     * params are kept.
     */
    override fun changeSearchFilter(filter: DiskSearchFilter?) = copy(searchFilter = filter)

    override fun fillDiskFilterItem(filter: DiskFilterItem) {
        filter.fieldDiskFilter = DiskFilter(root?.cloudId, folder.id.id)
    }

}
