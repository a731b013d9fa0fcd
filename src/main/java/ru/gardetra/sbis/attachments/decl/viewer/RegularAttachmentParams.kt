/*
 * Identifies the attachment to request by object name and id, with optional catalog parameters and
 * order; @Parcelize makes it Parcelable.
 */
package ru.gardetra.sbis.attachments.decl.viewer

import kotlinx.parcelize.Parcelize

import ru.gardetra.sbis.attachments.decl.attachment_list.data.CatalogParams
import ru.gardetra.sbis.attachments.models.id.AttachmentId

/**
 * Обычные параметры, отличаются только информацией об объекте, по которому запрашивается вложение
 *
 */
@Parcelize
data class RegularAttachmentParams(
    override val blObjectName: String,
    override val attachmentId: AttachmentId,
    val catalogParams: CatalogParams? = null,
    val order: Int? = null
) : AttachmentParams() {

    /**
     * Two-argument overload that passes null catalog params; order keeps its null default.
     */
    constructor(blObjectName: String, attachmentId: AttachmentId) : this(blObjectName, attachmentId, null)
}
