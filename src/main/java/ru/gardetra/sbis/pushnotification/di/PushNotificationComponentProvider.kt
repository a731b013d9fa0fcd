package ru.gardetra.sbis.pushnotification.di

import android.content.Context

import ru.gardetra.sbis.pushnotification.center.PushCenter
import ru.gardetra.sbis.pushnotification.center.PushCenterImpl

/**
 * Поставщик компонента модуля push-уведомлений: один компонент на приложение.
 */
object PushNotificationComponentProvider {

    @Volatile
    private var component: PushNotificationComponent? = null

    /**
     * Компонент модуля push-уведомлений; создаётся при первом обращении на контексте приложения.
     */
    @JvmStatic
    fun get(context: Context): PushNotificationComponent =
        component ?: synchronized(this) {
            component ?: create(context.applicationContext).also { component = it }
        }

    private fun create(appContext: Context): PushNotificationComponent {
        val pushCenter = PushCenterImpl(appContext)
        return object : PushNotificationComponent {
            override fun getPushCenter(): PushCenter = pushCenter
        }
    }
}
