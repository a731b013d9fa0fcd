package ru.gardetra.sbis.pushnotification

import ru.gardetra.sbis.pushnotification.center.PushCenter
import ru.gardetra.sbis.pushnotification.controller.PushNotificationController

/**
 * Подписка контроллеров уведомлений [controllers] на пуши их типов.
 */
class SimplePushSubscriber(private val controllers: Map<PushType, PushNotificationController>) {

    /** Зарегистрировать контроллеры в центре пушей [pushCenter]. */
    fun subscribe(pushCenter: PushCenter) {
        controllers.forEach { (type, controller) -> pushCenter.registerNotificationController(type, controller) }
    }
}
