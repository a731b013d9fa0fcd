package ru.gardetra.sbis.disk.diskmain.v2.list_component.params

import kotlinx.parcelize.Parcelize

import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListFolder
import ru.gardetra.sbis.disk.diskmain.v2.domain.model.DiskRoot
import ru.gardetra.sbis.disk.generated.DiskFilter
import ru.gardetra.sbis.disk.generated.DiskFilterItem

/**
 * Параметры раздела "Быстрый доступ": разделы избранного и недавних файлов всех дисков.
 * @property title заголовок раздела.
 */
@Parcelize
internal data class DiskQuickAccessParams(
    override var previousParams: DiskListParams? = null,
    val title: String,
    override val searchFilter: DiskSearchFilter? = null,
) : DiskListParams() {

    override val root: DiskRoot?
        get() = null

    override val folder: AttachmentListFolder?
        get() = null

    override val name: String
        get() = title

    override fun changeSearchFilter(filter: DiskSearchFilter?) = copy(searchFilter = filter)

    /** Без облака и папки контроллер отдаёт разделы быстрого доступа. */
    override fun fillDiskFilterItem(filter: DiskFilterItem) {
        filter.fieldDiskFilter = DiskFilter(null, null)
    }
}
