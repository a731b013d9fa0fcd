/*
 * Builds notifications for incoming push messages on one high-importance channel and copies the
 * push's key-value data into the notification extras. createSbisNotification first makes sure the
 * channel exists, then fills a builder with icon, title and text and returns it unbuilt inside a
 * PushNotification, so the caller can still add to it before showing it.
 */
package ru.gardetra.sbis.pushnotification.controller.notification.base

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import ru.gardetra.sbis.pushnotification.notification.PushNotification
import ru.gardetra.sbis.pushnotification.repository.model.PushNotificationMessage

/**
 * Построение уведомлений СБИС по push-сообщениям: общий канал, заголовок, текст и данные пуша в
 * extras.
 */
class PushBuildingHelper(private val context: Context) {

    /** Уведомление по сообщению [message]; закрывается по нажатию. */
    fun createSbisNotification(message: PushNotificationMessage): PushNotification {
        // Runs on every build so the channel exists before anything is posted on it; repeat calls
        // only look it up.
        ensureChannel()
        // Each data entry becomes a string extra under the same key, e.g. {document_uuid=u1} gives
        // the extra "document_uuid" = "u1".
        val extras = Bundle().apply { message.data.forEach { (key, value) -> putString(key, value) } }
        // When the application declares no icon (id 0), the system info icon is used instead.
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.ic_dialog_info)
            .setContentTitle(message.title)
            .setContentText(message.text)
            .setAutoCancel(true)
            .addExtras(extras)
        return PushNotification(message, builder)
    }

    /**
     * Returns early below Android 8, where channels do not exist, and when no NotificationManager
     * is available; the channel is created only once, later calls find it by id.
     */
    private fun ensureChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            )
        }
    }

    private companion object {
        const val CHANNEL_ID = "sbis_push"
        const val CHANNEL_NAME = "Уведомления"
    }
}
