// Stand-in for the native core's binding (attachments module): the status of a failed attachment command.
package ru.gardetra.sbis.attachments.generated

/** Статус ошибки команды над вложением. */
enum class AttachmentExceptionStatus {
    /** Неизвестная ошибка. */
    UNKNOWN
}
