/*
 * Bundles an attachment-list entity with optional sort, filter and root-folder settings into one
 * parcelable parameter object. The interface properties are read through from the entity each time
 * they are accessed, so the open folder takes precedence over the entity root when the id is
 * resolved.
 */
package ru.gardetra.sbis.attachments.decl.v2

import java.util.UUID
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.attachments.decl.attachment_list.data.AppliedFilterParams
import ru.gardetra.sbis.attachments.decl.attachment_list.data.BaseFilterParams
import ru.gardetra.sbis.attachments.decl.v2.params.AppliedRootFolder
import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListFolder
import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListParams

/**
 * Стандартная реализация [AttachmentListParams]
 */
@Parcelize
data class DefAttachmentListParams @JvmOverloads constructor(
    val entity: DefAttachmentListEntity,
    val sortParams: AttachmentListSortParams? = null,
    val appliedFilterParams: AppliedFilterParams? = null,
    val baseFilterParams: BaseFilterParams? = null,
    override val appliedRootFolder: AppliedRootFolder? = null
) : AttachmentListParams {

    override val blObjectName: String get() = entity.blObjectName

    /**
     * Uses the open folder's nested id when both are non-null, otherwise the entity's root id.
     */
    override val entityId: UUID get() = folder?.id?.id ?: entity.rootId

    override val folder: AttachmentListFolder? get() = entity.folder

    companion object {
        /**
         * Its random UUID is generated once, when the companion object is initialised.
         */
        val EMPTY = DefAttachmentListParams(DefAttachmentListEntity.CloudObject(UUID.randomUUID(), "", ""))
    }
}
