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

/** Действия над вложением, доступные в просмотрщике по умолчанию: все. */
val defaultViewerAllowedActions: Set<AttachmentActionType> = AttachmentActionType.values().toSet()
