/*
 * Callback for clicks on an attachment's action, usable as a lambda that receives the attachment
 * id and the action.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.list_component.handler

import ru.gardetra.sbis.attachments.models.v2.base.AttachmentId
import ru.gardetra.sbis.disk.diskmain.v2.list_component.action.DiskAttachmentAction

/**
 * Обработчик действий с [DiskAttachmentAction]
 */
internal fun interface DiskAttachmentActionHandler {

    fun onActionClick(id: AttachmentId, action: DiskAttachmentAction)
}
