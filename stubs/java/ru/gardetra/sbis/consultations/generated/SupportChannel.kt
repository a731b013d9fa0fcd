// Stand-in for the native core's SupportChannel record (binding ru.gardetra.sbis.consultations.generated).
package ru.gardetra.sbis.consultations.generated

import java.util.Date
import java.util.UUID

/**
 * Канал поддержки компании (чат с ней).
 *
 * @property uuid идентификатор канала
 * @property sppUuid компания (её СПП), чей это канал
 * @property name название канала
 * @property lastMessage текст последнего сообщения
 * @property lastMessageDate время последнего сообщения
 * @property lastMessageOutgoing последнее сообщение отправлено пользователем
 * @property unreadCount число непрочитанных сообщений
 * @property isPublic публичный канал (новости компании), а не чат поддержки
 */
data class SupportChannel(
    var uuid: UUID,
    var sppUuid: UUID,
    var name: String,
    var lastMessage: String,
    var lastMessageDate: Date,
    var lastMessageOutgoing: Boolean,
    var unreadCount: Int,
    var isPublic: Boolean
)
