package ru.gardetra.sbis.pushnotification.di

import android.content.Context

import ru.gardetra.sbis.pushnotification.center.PushCenter
import ru.gardetra.sbis.pushnotification.center.PushCenterImpl

/**
 * Поставщик компонента модуля push-уведомлений: один компонент на приложение.
 */
object PushNotificationComponentProvider {

    @Volatile
    private var component: Pair<Context, PushNotificationComponent>? = null

    /**
     * Компонент модуля push-уведомлений; создаётся при первом обращении на контексте приложения
     * (для другого приложения - свой).
     */
    @JvmStatic
    fun get(context: Context): PushNotificationComponent {
        val appContext = context.applicationContext
        return component?.takeIf { it.first === appContext }?.second ?: synchronized(this) {
            component?.takeIf { it.first === appContext }?.second
                ?: create(appContext).also { component = appContext to it }
        }
    }

    private fun create(appContext: Context): PushNotificationComponent {
        val pushCenter = PushCenterImpl(appContext)
        return object : PushNotificationComponent {
            override fun getPushCenter(): PushCenter = pushCenter
        }
    }
}
