package ru.gardetra.sbis.attachments.decl.v2

import ru.gardetra.sbis.attachments.decl.attachment_list.data.BaseFilterParams
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel

/**
 * Стандартный компонент списка вложений объекта [DefAttachmentListEntity].
 */
interface DefAttachmentListComponent : AttachmentListComponent<AttachmentModel, DefAttachmentListParams> {

    /**
     * Показать вложения объекта [entity] с сортировкой [sortParams] и фильтром [filterParams].
     */
    fun setParams(
        entity: DefAttachmentListEntity,
        sortParams: AttachmentListSortParams? = null,
        filterParams: BaseFilterParams? = null
    )

    /**
     * Показать список с параметрами [params].
     */
    fun setParams(params: DefAttachmentListParams) {
        this.params = params
    }

    /**
     * Сменить сортировку текущего списка; без параметров списка сортировка не применяется.
     */
    fun setSortParams(sortParams: AttachmentListSortParams)
}
