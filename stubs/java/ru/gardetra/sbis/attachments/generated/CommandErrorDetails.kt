// Stand-in for the native core's binding (attachments module): the error of a command over one attachment.
package ru.gardetra.sbis.attachments.generated

/**
 * Ошибка команды над вложением.
 *
 * @property errorState статус ошибки
 * @property errorMessage текст ошибки для пользователя, null - текста нет
 */
class CommandErrorDetails {
    var errorState: AttachmentExceptionStatus = AttachmentExceptionStatus.UNKNOWN
    var errorMessage: String? = null

    /** Текст ошибки для пользователя, пустой - текста нет. */
    var errorMsg: String
        get() = errorMessage.orEmpty()
        set(value) {
            errorMessage = value
        }
}
