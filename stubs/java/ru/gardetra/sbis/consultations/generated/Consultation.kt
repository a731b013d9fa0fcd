// Stand-in for the native core's Consultation record (binding ru.gardetra.sbis.consultations.generated).
package ru.gardetra.sbis.consultations.generated

import java.util.Date
import java.util.UUID

/**
 * Консультация (обращение) в канале поддержки.
 *
 * @property uuid идентификатор консультации
 * @property channelUuid канал поддержки
 * @property operatorName оператор, ведущий консультацию ("" - в очереди, без оператора)
 * @property lastMessage текст последнего сообщения
 * @property lastMessageDate время последнего сообщения
 * @property lastMessageOutgoing последнее сообщение отправлено пользователем
 * @property unreadCount число непрочитанных сообщений
 * @property closed консультация завершена
 * @property lastMessageUuid последнее сообщение (null - сообщений нет)
 * @property rating оценка консультации (null - не оценена)
 * @property rateComment комментарий к оценке
 */
data class Consultation(
    var uuid: UUID,
    var channelUuid: UUID,
    var operatorName: String,
    var lastMessage: String,
    var lastMessageDate: Date,
    var lastMessageOutgoing: Boolean,
    var unreadCount: Int,
    var closed: Boolean,
    var lastMessageUuid: UUID? = null,
    var rating: Int? = null,
    var rateComment: String? = null
)
