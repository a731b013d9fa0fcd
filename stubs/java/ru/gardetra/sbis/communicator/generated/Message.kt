// Stand-in for the native core's Message record (binding ru.gardetra.sbis.communicator.generated).
package ru.gardetra.sbis.communicator.generated

import java.util.Date
import java.util.UUID

/**
 * Сообщение переписки.
 *
 * @property uuid идентификатор сообщения
 * @property themeId идентификатор диалога (темы), в котором сообщение
 * @property text текст сообщения
 * @property authorName имя автора
 * @property outgoing отправлено ли сообщение текущим пользователем
 * @property date время отправки
 */
data class Message(
    var uuid: UUID,
    var themeId: UUID,
    var text: String,
    var authorName: String,
    var outgoing: Boolean,
    var date: Date
)
