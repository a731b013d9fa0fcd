package ru.gardetra.sbis.pushnotification.center

import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.pushnotification.PushType
import ru.gardetra.sbis.pushnotification.controller.PushNotificationController

/**
 * Центр push-уведомлений: обработчики действий по типам пушей и отмена показанных уведомлений.
 */
interface PushCenter : Feature {

    /**
     * Зарегистрировать обработчик, который выполняется вместо показа уведомления для пушей типа [type].
     * Новый обработчик того же типа заменяет прежний.
     */
    fun registerActionController(type: PushType, controller: () -> Unit)

    /**
     * Зарегистрировать контроллер уведомлений пушей типа [type]. Новый контроллер того же типа
     * заменяет прежний.
     */
    fun registerNotificationController(type: PushType, controller: PushNotificationController)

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
