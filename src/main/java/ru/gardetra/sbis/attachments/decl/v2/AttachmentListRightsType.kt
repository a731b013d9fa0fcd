package ru.gardetra.sbis.attachments.decl.v2

/**
 * Права пользователя на список вложений, по возрастанию.
 */
enum class AttachmentListRightsType {
    /** Нет доступа. */
    NONE,

    /** Только чтение. */
    READ,

    /** Чтение и запись: можно добавлять файлы. */
    WRITE,

    /** Полные права. */
    ADMIN
}

/** Права не ниже записи. */
fun AttachmentListRightsType.isWriteOrHigher(): Boolean = this >= AttachmentListRightsType.WRITE
