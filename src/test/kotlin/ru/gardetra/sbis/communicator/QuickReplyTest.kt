/*
 * Posts a chat-message push through the push center and acts on the notification it produces,
 * first with no reply and then with a typed one. The empty send must leave the dialog with one
 * message. The reply must become an outgoing message, clear the notification and leave the dialog
 * with no unread messages. Steps run asynchronously, so looper idling and polling waits sit
 * between them.
 */
package ru.gardetra.sbis.communicator

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evlaria.clients.brand.sampleshop.SampleShopApplication
import ru.evlaria.clients.brand.sampleshop.waitUntil
import ru.gardetra.sbis.communicator.generated.MessageController
import ru.gardetra.sbis.consultations.generated.ConsultationService
import ru.gardetra.sbis.pushnotification.PushType
import ru.gardetra.sbis.pushnotification.center.PushCenter
import ru.gardetra.sbis.pushnotification.repository.model.PushNotificationMessage

/** CM-1: a reply typed into the notification of a chat message, through QuickReplyReceiver. */
@RunWith(RobolectricTestRunner::class)
class QuickReplyTest {

    private val app: SampleShopApplication get() = ApplicationProvider.getApplicationContext()

    /**
     * Only notifications tagged with the chat-message push type name count, so other app
     * notifications cannot break the single() calls that use this list.
     */
    private fun shown(): List<Notification> =
        app.getSystemService(NotificationManager::class.java)!!.activeNotifications
            .filter { it.tag == PushType.SABYGET_CHAT_MESSAGE.name }.map { it.notification }

    @Test
    fun `CM-1 a reply typed into a chat notification is sent to the dialog, marks it read and clears the notification`() {
        // Drains main-looper work queued during start-up before the push arrives.
        shadowOf(Looper.getMainLooper()).idle()
        app.pluginManager.getFeature(PushCenter::class.java)!!.onMessage(
            PushNotificationMessage(
                PushType.SABYGET_CHAT_MESSAGE, "Ирина", "Ваш заказ готов",
                mapOf("chat_uuid" to "9c0d1e26-53b2-11ec-a153-0433982a2283", "message_uuid" to "4f6b8dc0-53b2-11ec-a153-0433982a2283")
            )
        )
        // The first action of the only chat notification must carry exactly one remote input,
        // keyed as asserted.
        val action = NotificationCompat.getAction(shown().single(), 0)!!
        assertEquals("ReplyMessage", action.remoteInputs!!.single().resultKey)

        // Sent with no remote input results, so the dialog must still hold just its single message
        // afterwards.
        action.actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        // A fixed pause is used here because a send that adds nothing leaves no state change to
        // poll for.
        Thread.sleep(200)
        assertEquals(1, MessageController.instance().messagesOf(DIALOG).size)

        val reply = Intent()
        // The bundle key must match the remote input's result key, or the receiver finds no reply
        // text.
        RemoteInput.addResultsToIntent(action.remoteInputs!!, reply, bundleOf("ReplyMessage" to "ok"))
        action.actionIntent.send(app, 0, reply)
        // The test expects the newest message first, so the reply shows up at index 0 once it is
        // stored.
        waitUntil { MessageController.instance().messagesOf(DIALOG).first().text == "ok" }
        assertTrue(MessageController.instance().messagesOf(DIALOG).first().outgoing)
        waitUntil { shown().isEmpty() }
        assertEquals(0, ConsultationService.instance().read(DIALOG).unreadCount)
    }

    private companion object {
        val DIALOG: UUID = UUID.fromString("3e5a7c19-53b2-11ec-a153-0433982a2283")
    }
}
