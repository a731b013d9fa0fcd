// Stand-in for the native core's binding (attachments module): the error of a command over one attachment.
package ru.gardetra.sbis.attachments.generated

/**
 * Ошибка команды над вложением.
 *
 * @property errorState статус ошибки
 * @property errorMsg текст ошибки для пользователя
 */
class CommandErrorDetails(var errorMsg: String = "") {
    var errorState: AttachmentExceptionStatus = AttachmentExceptionStatus.UNKNOWN
}
