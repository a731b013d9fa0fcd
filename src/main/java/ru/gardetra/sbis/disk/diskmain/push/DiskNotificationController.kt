/*
 * Builds the notification only for pushes of type OPEN_BUFFER_DISK, and returns null for any other
 * type or while the lock flag is set. Tapping the notification opens DiskBufferActivity with the
 * attach process started. The flag lives in this instance only. With Dagger's Reusable scope,
 * separate injections may receive separate instances.
 */
package ru.gardetra.sbis.disk.diskmain.push

import android.app.Application

import dagger.Reusable

import javax.inject.Inject

import ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.DiskBufferActivity
import ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.DiskBufferConfig
import ru.gardetra.sbis.pushnotification.PushType
import ru.gardetra.sbis.pushnotification.controller.base.SinglePushNotificationController
import ru.gardetra.sbis.pushnotification.notification.PushNotification
import ru.gardetra.sbis.pushnotification.repository.model.PushNotificationMessage

/**
 * Контроллер нотификаций.
 */
@Reusable
class DiskNotificationController @Inject constructor(
        private val application: Application
) : SinglePushNotificationController(application) {

    /**
     * Set and cleared only by the lock and unlock methods below.
     */
    private var isOpenBufferNotificationsLocked = false

    override fun createNotification(message: PushNotificationMessage): PushNotification? {
        if (message.type != PushType.OPEN_BUFFER_DISK || isOpenBufferNotificationsLocked) return null

        val notification = pushBuildingHelper.createSbisNotification(message)
        notification.isGuaranteed = true

        val bufferIntent = DiskBufferActivity.createIntent(application, DiskBufferConfig(isStartAttachProcess = true))
        // The notification's hash code serves as the PendingIntent request code, so intents for
        // different notifications usually stay apart.
        notification.builder.setContentIntent(
            pushIntentHelper.getUpdateCurrentActivityImmutable(
                notification.hashCode(),
                bufferIntent
            )
        )
        return notification
    }

    /**
     * Метод блокировки нотификаций.
     */
    fun lockOpenBufferNotifications() {
        isOpenBufferNotificationsLocked = true
    }

    /**
     * Метод разблокировки нотификаций.
     */
    fun unlockOpenBufferNotifications() {
        isOpenBufferNotificationsLocked = false
    }

}
