package ru.gardetra.sbis.communicator.push.model

import java.io.Serializable
import java.util.UUID

/**
 * Пуш о сообщении чата.
 *
 * @property dialogUuid диалог (консультация) сообщения
 * @property messageUuid сообщение
 * @property sender автор
 * @property text текст сообщения
 */
data class MessagePushModel(
    val dialogUuid: UUID,
    val messageUuid: UUID,
    val sender: Sender,
    val text: String
) {

    /**
     * Автор сообщения - тот, кому уходит ответ.
     *
     * @property uuid автор (null - неизвестен, ответить нельзя)
     * @property name имя автора
     */
    class Sender(@JvmField val uuid: UUID?, val name: String) : Serializable
}
