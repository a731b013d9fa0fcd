/*
 * Describes the list at the top of one disk. It has no folder, its name is the root's title, and
 * its core filter names the root's cloud with a null folder. Changing the search keeps the root
 * and previousParams and swaps only the filter.
 */
package ru.gardetra.sbis.disk.diskmain.v2.list_component.params

import kotlinx.parcelize.Parcelize

import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListFolder
import ru.gardetra.sbis.disk.diskmain.v2.domain.model.DiskRoot
import ru.gardetra.sbis.disk.generated.DiskFilter
import ru.gardetra.sbis.disk.generated.DiskFilterItem

/**
 * Параметры списка файлов и папок корня диска.
 * @property root открытый диск.
 */
@Parcelize
internal data class DiskRootParams(
    override var previousParams: DiskListParams? = null,
    override val root: DiskRoot,
    override val searchFilter: DiskSearchFilter? = null,
) : DiskListParams() {

    override val folder: AttachmentListFolder?
        get() = null

    override val name: String
        get() = root.title

    /**
     * A null filter clears the search and stays on the same root, unlike the section params, which
     * close instead.
     */
    override fun changeSearchFilter(filter: DiskSearchFilter?) = copy(searchFilter = filter)

    /** Корень облака диска: папка не задана. */
    override fun fillDiskFilterItem(filter: DiskFilterItem) {
        filter.fieldDiskFilter = DiskFilter(root.cloudId, null)
    }
}
