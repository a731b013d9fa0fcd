package ru.gardetra.sbis.disk.diskmain.v2.list_component.params

import kotlinx.parcelize.Parcelize

import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListFolder
import ru.gardetra.sbis.disk.diskmain.v2.domain.model.DiskRoot
import ru.gardetra.sbis.disk.generated.DiskFilterItem
import ru.gardetra.sbis.disk.generated.SearchFilter

/**
 * Параметры одного раздела результатов поиска, открытого по "Ещё".
 * Поиск в разделе не меняется: строка поиска скрыта, "назад" возвращает ко всем результатам.
 *
 * @property type заголовок раздела.
 * @property sectionUnitId идентификатор раздела (облака) в результатах поиска.
 */
@Parcelize
internal data class DiskSearchSectionParams(
    override var previousParams: DiskListParams? = null,
    val type: String,
    override val root: DiskRoot?,
    override val searchFilter: DiskSearchFilter,
    val sectionUnitId: String,
) : DiskListParams() {

    override val folder: AttachmentListFolder?
        get() = null

    override val name: String
        get() = type

    /** Сброс поиска закрывает раздел. */
    override fun changeSearchFilter(filter: DiskSearchFilter?): DiskListParams =
        if (filter == null) previousParams ?: this else copy(searchFilter = filter)

    override fun isSupportSearching(): Boolean = false

    /** Тот же поиск, но только в разделе [sectionUnitId]. */
    override fun fillDiskFilterItem(filter: DiskFilterItem) {
        filter.fieldSearchFilter = SearchFilter(root?.cloudId, searchFilter.query, sectionUnitId)
    }
}
