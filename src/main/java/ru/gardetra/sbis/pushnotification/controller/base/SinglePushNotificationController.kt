package ru.gardetra.sbis.pushnotification.controller.base

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import ru.gardetra.sbis.pushnotification.controller.PushNotificationController
import ru.gardetra.sbis.pushnotification.controller.notification.base.PushBuildingHelper
import ru.gardetra.sbis.pushnotification.controller.notification.base.PushIntentHelper
import ru.gardetra.sbis.pushnotification.notification.PushNotification
import ru.gardetra.sbis.pushnotification.repository.model.PushNotificationMessage

/**
 * Контроллер, показывающий на каждое сообщение одно отдельное уведомление (без группировки).
 * Уведомление показывается с тегом, равным имени типа пуша, как его ищет отмена в PushCenter.
 */
abstract class SinglePushNotificationController(private val context: Context) : PushNotificationController {

    /** Построение уведомлений. */
    protected val pushBuildingHelper = PushBuildingHelper(context)

    /** Интенты уведомлений. */
    protected val pushIntentHelper = PushIntentHelper(context)

    /** Уведомление для сообщения [message]; null - не показывать. */
    abstract fun createNotification(message: PushNotificationMessage): PushNotification?

    override fun process(message: PushNotificationMessage) {
        val notification = createNotification(message) ?: return
        if (notification.isGuaranteed) notification.builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        NotificationManagerCompat.from(context)
            .notify(message.type.name, notification.hashCode(), notification.builder.build())
    }
}
