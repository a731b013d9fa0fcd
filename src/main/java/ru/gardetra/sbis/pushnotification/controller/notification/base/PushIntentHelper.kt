package ru.gardetra.sbis.pushnotification.controller.notification.base

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/**
 * Создание [PendingIntent] для уведомлений.
 */
class PushIntentHelper(private val context: Context) {

    /**
     * Неизменяемый [PendingIntent] запуска активити по [intent]; существующий с тем же [requestCode]
     * получает новые extras.
     */
    fun getUpdateCurrentActivityImmutable(requestCode: Int, intent: Intent): PendingIntent =
        PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
}
