package ru.gardetra.sbis.pushnotification.center

import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.pushnotification.PushType
import ru.gardetra.sbis.pushnotification.controller.PushNotificationController
import ru.gardetra.sbis.pushnotification.repository.model.PushNotificationMessage

/**
 * Центр push-уведомлений: обработчики действий по типам пушей и отмена показанных уведомлений.
 */
interface PushCenter : Feature {

    /**
     * Зарегистрировать обработчик, который выполняется вместо показа уведомления для пушей типа [type].
     * Новый обработчик того же типа заменяет прежний.
     */
    fun registerActionController(type: PushType, controller: (PushNotificationMessage) -> Unit)

    /**
     * Зарегистрировать контроллер уведомлений пушей типа [type]. Новый контроллер того же типа
     * заменяет прежний.
     */
    fun registerNotificationController(type: PushType, controller: PushNotificationController)

    /**
     * Пришёл пуш [message]: его выполняет обработчик действия его типа, а без обработчика -
     * контроллер уведомлений типа показывает уведомление.
     */
    fun onMessage(message: PushNotificationMessage)

    /**
     * Снять обработчик пушей типа [type].
     */
    fun unregisterActionController(type: PushType)

    /**
     * Убрать показанные уведомления типа [type], в данных которых есть все пары [params].
     */
    fun cancel(type: PushType, params: Map<String, String>)

    /**
     * Убрать все показанные уведомления типа [type].
     */
    fun cancelAll(type: PushType)
}
