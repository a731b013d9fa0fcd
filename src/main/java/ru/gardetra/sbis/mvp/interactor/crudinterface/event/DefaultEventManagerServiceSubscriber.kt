package ru.gardetra.sbis.mvp.interactor.crudinterface.event

import android.content.Context
import android.content.Intent

/**
 * Подписка на события сервера через сервис событий приложения: первая подписка на событие
 * и последняя отписка от него сообщаются сервису широковещательным intent-ом внутри приложения
 * ([ACTION_SUBSCRIBE], [ACTION_UNSUBSCRIBE] с именем события в [EXTRA_EVENT_NAME]).
 */
class DefaultEventManagerServiceSubscriber(context: Context) : EventManagerServiceSubscriber {

    private val context = context.applicationContext ?: context
    private val counts = HashMap<String, Int>()

    override fun subscribe(eventName: String) {
        val first = synchronized(counts) {
            val count = counts.getOrElse(eventName) { 0 } + 1
            counts[eventName] = count
            count == 1
        }
        if (first) send(ACTION_SUBSCRIBE, eventName)
    }

    override fun unsubscribe(eventName: String) {
        val last = synchronized(counts) {
            val count = counts[eventName] ?: return
            if (count == 1) counts.remove(eventName) else counts[eventName] = count - 1
            count == 1
        }
        if (last) send(ACTION_UNSUBSCRIBE, eventName)
    }

    private fun send(action: String, eventName: String) {
        context.sendBroadcast(Intent(action).setPackage(context.packageName).putExtra(EXTRA_EVENT_NAME, eventName))
    }

    companion object {
        const val ACTION_SUBSCRIBE = "ru.gardetra.sbis.eventmanager.SUBSCRIBE"
        const val ACTION_UNSUBSCRIBE = "ru.gardetra.sbis.eventmanager.UNSUBSCRIBE"
        const val EXTRA_EVENT_NAME = "event_name"
    }
}
