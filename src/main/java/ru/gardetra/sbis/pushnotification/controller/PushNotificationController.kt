package ru.gardetra.sbis.pushnotification.controller

import ru.gardetra.sbis.pushnotification.repository.model.PushNotificationMessage

/**
 * Обработчик push-сообщений своего типа.
 */
interface PushNotificationController {

    /** Обработать пришедшее сообщение [message]. */
    fun process(message: PushNotificationMessage)
}
