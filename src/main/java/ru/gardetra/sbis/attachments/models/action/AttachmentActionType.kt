package ru.gardetra.sbis.attachments.models.action

/**
 * Действие над вложением.
 */
enum class AttachmentActionType {
    /** Просмотр реквизитов. */
    VIEW_DETAILS,

    /** Перемещение. */
    MOVE
}
