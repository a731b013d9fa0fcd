package ru.gardetra.sbis.attachments.decl.action.applied

/**
 * Идентификатор прикладного действия на экране реквизитов вложения.
 */
interface AttachmentDetailsAppliedActionId
