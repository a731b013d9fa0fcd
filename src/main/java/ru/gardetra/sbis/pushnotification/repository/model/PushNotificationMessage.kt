package ru.gardetra.sbis.pushnotification.repository.model

import ru.gardetra.sbis.pushnotification.PushType

/**
 * Пришедшее push-сообщение.
 *
 * @property type тип пуша
 * @property title заголовок уведомления
 * @property text текст уведомления
 * @property data данные пуша; попадают в extras уведомления
 */
data class PushNotificationMessage(
    val type: PushType,
    val title: String,
    val text: String,
    val data: Map<String, String> = emptyMap()
)
