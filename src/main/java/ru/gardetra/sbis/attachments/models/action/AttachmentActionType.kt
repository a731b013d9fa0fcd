package ru.gardetra.sbis.attachments.models.action

/**
 * Действие над вложением.
 */
enum class AttachmentActionType {
    /** Просмотр реквизитов. */
    VIEW_DETAILS,

    /** Перемещение. */
    MOVE,

    /** Публичная ссылка на файл. */
    LINK,

    /** Переименование. */
    RENAME,

    /** Подписание. */
    SIGN,

    /** Предоставление доступа. */
    GRANT_ACCESS,

    /** Удаление. */
    DELETE,

    /** Получатели зашифрованного файла. */
    ENCRYPTION_PARTICIPANTS
}

/** Действия над вложением, доступные в просмотрщике по умолчанию: все. */
val defaultViewerAllowedActions: Set<AttachmentActionType> = AttachmentActionType.values().toSet()
