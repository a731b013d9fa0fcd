package ru.gardetra.sbis.attachments.decl.action.applied

import ru.gardetra.sbis.attachments.models.AttachmentModel

/**
 * Нажатие на прикладное действие на экране реквизитов вложения.
 *
 * @property action нажатое действие.
 * @property attachmentModel вложение, для которого оно нажато.
 */
data class AttachmentAppliedActionClickEvent(
    val action: AttachmentDetailsAppliedAction,
    val attachmentModel: AttachmentModel
)
