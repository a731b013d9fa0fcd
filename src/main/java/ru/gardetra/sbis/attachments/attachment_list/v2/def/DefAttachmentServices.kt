/*
 * Two parcelable services run attachment controller calls on the IO dispatcher for the standard
 * list. Delete returns the ids it could not delete and publishes an event for the ones it did.
 * Move hands the ids and the destination's object name and entity id to the controller.
 */
package ru.gardetra.sbis.attachments.attachment_list.v2.def

import android.os.Parcelable
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.attachments.AttachmentsPlugin
import ru.gardetra.sbis.attachments.base.data.event.AttachmentDeletedEvent
import ru.gardetra.sbis.attachments.base.data.event.AttachmentEventManager
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListParams
import ru.gardetra.sbis.attachments.decl.v2.action.AttachmentDeleteService

/**
 * Удаление вложений стандартного списка через контроллер вложений; об удалённых сообщается в
 * [AttachmentEventManager].
 */
@Parcelize
internal class DefAttachmentDeleteService : AttachmentDeleteService {

    /**
     * For ids [a, b, c] where the controller returns [b], an AttachmentDeletedEvent carries [a, c]
     * and [b] is returned. If nothing was deleted, no event is sent.
     */
    override suspend fun delete(attachmentIds: List<UUID>): List<UUID> = withContext(Dispatchers.IO) {
        val notDeleted = AttachmentsPlugin.diComponent.attachmentController().get().delete(ArrayList(attachmentIds))
        attachmentIds.filterNot(notDeleted::contains).takeIf { it.isNotEmpty() }
            ?.let { AttachmentEventManager.eventSubject.onNext(AttachmentDeletedEvent(it)) }
        notDeleted
    }
}

/**
 * Перемещение вложений стандартного списка в открытую папку другого списка.
 */
@Parcelize
internal class DefAttachmentMoveService : Parcelable {

    /** Переместить вложения [attachmentIds] в каталог списка [destination]. */
    suspend fun move(attachmentIds: List<UUID>, destination: DefAttachmentListParams) = withContext(Dispatchers.IO) {
        // The destination's blObjectName and entityId name the target catalog, and the
        // controller's result is returned unchanged.
        AttachmentsPlugin.diComponent.attachmentController().get()
            .move(ArrayList(attachmentIds), destination.blObjectName, destination.entityId)
    }
}
