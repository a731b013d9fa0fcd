package ru.gardetra.sbis.communicator.common.push

import java.util.UUID
import ru.gardetra.sbis.pushnotification.PushType
import ru.gardetra.sbis.pushnotification.center.PushCenter

/**
 * Уведомления о сообщениях чатов: открытый чат убирает показанные уведомления о своих сообщениях.
 */
class MessagesPushManager(private val pushCenter: () -> PushCenter?) {

    /** Убрать уведомления о сообщениях чата [chatUuid]. */
    fun cancelChatNotifications(chatUuid: UUID) {
        pushCenter()?.cancel(PushType.SABYGET_CHAT_MESSAGE, mapOf(CHAT_UUID_KEY to chatUuid.toString()))
    }

    private companion object {
        /** Ключ чата в данных пуша о сообщении. */
        const val CHAT_UUID_KEY = "chat_uuid"
    }
}
