/*
 * Builds chat message notifications that carry an inline reply action. createNotification creates
 * the standard notification, then parse reads the chat and message UUIDs from the push data and
 * asks the core message controller for the message's dialog. When that succeeds, replyAction adds
 * a RemoteInput action whose broadcast intent carries the dialog, the message and the sender to
 * QuickReplyReceiver.
 */
package ru.gardetra.sbis.communicator.push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import java.util.UUID
import ru.gardetra.sbis.communicator.design.R
import ru.gardetra.sbis.communicator.generated.MessageController
import ru.gardetra.sbis.communicator.push.model.MessagePushModel
import ru.gardetra.sbis.communicator.receiver.QuickReplyReceiver
import ru.gardetra.sbis.pushnotification.controller.base.SinglePushNotificationController
import ru.gardetra.sbis.pushnotification.notification.PushNotification
import ru.gardetra.sbis.pushnotification.repository.model.PushNotificationMessage
import timber.log.Timber

/**
 * Уведомления о сообщениях чатов поддержки с ответом прямо из уведомления: ответ уходит в
 * [QuickReplyReceiver] автору сообщения - чату, из которого оно пришло.
 */
class ChatMessageNotificationController(private val context: Context) : SinglePushNotificationController(context) {

    /**
     * Starts from the standard app notification, so a push that cannot be parsed is still shown,
     * just without a reply button.
     */
    override fun createNotification(message: PushNotificationMessage): PushNotification {
        val notification = pushBuildingHelper.createSbisNotification(message)
        parse(message)?.let { notification.builder.addAction(replyAction(it)) }
        return notification
    }

    /** Сообщение пуша; без чата или сообщения, известного ядру, ответить нельзя. */
    private fun parse(message: PushNotificationMessage): MessagePushModel? = try {
        // A missing key gives null and a malformed value fails to parse; UUID.fromString throws in
        // both cases, and the catch below handles it.
        val chat = UUID.fromString(message.data[CHAT_UUID_KEY])
        val messageUuid = UUID.fromString(message.data[MESSAGE_UUID_KEY])
        // The dialog is not in the push data; it comes from the stored message's themeId.
        val dialog = MessageController.instance().read(messageUuid).themeId
        // The chat UUID becomes the sender and the push title becomes its name, so the reply is
        // addressed to the chat the push came from.
        MessagePushModel(dialog, messageUuid, MessagePushModel.Sender(chat, message.title), message.text)
    } catch (error: Exception) {
        // Logs the whole data map at warning level and returns null, so no reply action is added.
        Timber.w(error, "Chat push without a known message: %s", message.data)
        null
    }

    private fun replyAction(model: MessagePushModel): NotificationCompat.Action {
        val label = context.getString(R.string.communicator_quick_reply_action)
        val intent = Intent(context, QuickReplyReceiver::class.java)
            .putExtra(EXTRA_DIALOG_UUID, model.dialogUuid)
            .putExtra(EXTRA_MESSAGE_UUID, model.messageUuid)
            .putExtra(EXTRA_PERSON_MODEL, model.sender)
        // The message UUID's hash is the request code, so each message gets its own PendingIntent,
        // and FLAG_UPDATE_CURRENT refreshes the extras if the same message is notified again.
        // FLAG_MUTABLE lets the system write the typed reply into the intent.
        val reply = PendingIntent.getBroadcast(
            context,
            model.messageUuid.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        // The same label names the button and serves as the hint in the reply field.
        return NotificationCompat.Action.Builder(android.R.drawable.ic_menu_send, label, reply)
            .addRemoteInput(RemoteInput.Builder(REPLY_KEY).setLabel(label).build())
            .build()
    }

    private companion object {
        /**
         * These are the push data keys that parse reads.
         */
        const val CHAT_UUID_KEY = "chat_uuid"
        const val MESSAGE_UUID_KEY = "message_uuid"

        /** Ключи ответа, которые читает [QuickReplyReceiver]. */
        const val REPLY_KEY = "ReplyMessage"
        const val EXTRA_DIALOG_UUID = "DialogUuid"
        const val EXTRA_MESSAGE_UUID = "MessageUuid"
        const val EXTRA_PERSON_MODEL = "PersonModel"
    }
}
