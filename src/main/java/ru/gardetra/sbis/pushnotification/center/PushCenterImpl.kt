/*
 * Routes each incoming push by its type, either to an action handler or, failing that, to a
 * notification controller. It also cancels shown notifications by matching their tag and extras.
 * Both registries are concurrent maps, so registration and dispatch may run on different threads.
 */
package ru.gardetra.sbis.pushnotification.center

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle

import java.util.concurrent.ConcurrentHashMap

import ru.gardetra.sbis.pushnotification.PushType
import ru.gardetra.sbis.pushnotification.repository.model.PushNotificationMessage
import ru.gardetra.sbis.pushnotification.controller.PushNotificationController

/**
 * Реализация [PushCenter]. Уведомление пуша показывается с тегом, равным имени его [PushType],
 * а данные пуша лежат в extras уведомления.
 */
internal class PushCenterImpl(private val context: Context) : PushCenter {

    private val actionControllers = ConcurrentHashMap<PushType, (PushNotificationMessage) -> Unit>()
    private val notificationControllers = ConcurrentHashMap<PushType, PushNotificationController>()

    override fun registerActionController(type: PushType, controller: (PushNotificationMessage) -> Unit) {
        actionControllers[type] = controller
    }

    override fun onMessage(message: PushNotificationMessage) {
        // An action handler takes precedence. invoke returns Unit, so the Elvis falls through only
        // when no handler is registered. A push whose type has neither a handler nor a controller
        // is dropped.
        actionControllers[message.type]?.invoke(message) ?: notificationControllers[message.type]?.process(message)
    }

    override fun registerNotificationController(type: PushType, controller: PushNotificationController) {
        notificationControllers[type] = controller
    }

    override fun unregisterActionController(type: PushType) {
        actionControllers.remove(type)
    }

    override fun cancel(type: PushType, params: Map<String, String>) {
        // Each pair must equal the string extra under its key. For example, params {id=5} cancels
        // only notifications whose extras hold "id" = "5". Empty params match every notification
        // of the type.
        cancelShown(type) { extras -> params.all { (key, value) -> extras.getString(key) == value } }
    }

    override fun cancelAll(type: PushType) {
        cancelShown(type) { true }
    }

    private fun cancelShown(type: PushType, matches: (Bundle) -> Boolean) {
        // activeNotifications lists only this app's shown notifications, and a null manager makes
        // the call do nothing.
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        manager.activeNotifications
            .filter { it.tag == type.name && matches(it.notification.extras) }
            .forEach { manager.cancel(it.tag, it.id) }
    }
}
