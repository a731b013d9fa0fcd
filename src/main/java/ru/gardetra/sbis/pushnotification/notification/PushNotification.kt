package ru.gardetra.sbis.pushnotification.notification

import androidx.core.app.NotificationCompat
import ru.gardetra.sbis.pushnotification.repository.model.PushNotificationMessage

/**
 * Уведомление, построенное по push-сообщению [message], ещё не показанное.
 *
 * @property builder построитель уведомления; контроллер дополняет его (действие по нажатию и т.п.)
 */
class PushNotification(
    val message: PushNotificationMessage,
    val builder: NotificationCompat.Builder
) {
    /** Гарантированное уведомление показывается с высоким приоритетом, всплывающим. */
    var isGuaranteed: Boolean = false
}
