package ru.gardetra.sbis.communicator.quickreply

import java.util.Date
import java.util.UUID
import java.util.concurrent.Executors
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.communicator.common.contract.UserActivityService
import ru.gardetra.sbis.communicator.generated.Message
import ru.gardetra.sbis.communicator.generated.MessageController
import ru.gardetra.sbis.pushnotification.PushType
import ru.gardetra.sbis.pushnotification.center.PushCenter
import timber.log.Timber

/**
 * Отправка быстрого ответа из уведомления: ответ уходит в диалог контроллером сообщений ядра, диалог
 * считается прочитанным ([userActivityService]), уведомление о сообщении убирается.
 */
class QuickReplyManager(
    private val messageController: DependencyProvider<MessageController>,
    private val pushCenter: PushCenter?,
    private val userActivityService: UserActivityService
) {

    /** Отправить ответ [model] в фоне; по окончании (успешном или нет) вызывается [onComplete]. */
    fun sendMessage(model: QuickReplyModel, onComplete: Runnable) {
        SENDER.execute {
            try {
                val dialog = checkNotNull(model.dialogUuid)
                messageController.get().send(Message(UUID.randomUUID(), dialog, model.targetMessage.orEmpty(), "", true, Date()))
                userActivityService.onDialogActivity(dialog)
                pushCenter?.cancel(PushType.SABYGET_CHAT_MESSAGE, mapOf(MESSAGE_UUID_KEY to model.messageUuid.toString()))
            } catch (error: Exception) {
                Timber.w(error, "Quick reply to %s is not sent", model.dialogUuid)
            } finally {
                onComplete.run()
            }
        }
    }

    private companion object {
        val SENDER = Executors.newSingleThreadExecutor()

        /** Ключ сообщения в данных пуша. */
        const val MESSAGE_UUID_KEY = "message_uuid"
    }
}
