// Stand-in for the native core's EventManagerService binding: the core's channel of server events.
// It keeps the names of the events that the app has subscribed to; the core delivers only those.
package ru.gardetra.sbis.platform.generated

import java.util.concurrent.ConcurrentHashMap

/**
 * Сервис событий сервера ядра.
 */
class EventManagerService private constructor() {

    private val subscriptions = ConcurrentHashMap<String, Int>()

    /** Получать события [eventName]; подписки считаются. */
    fun subscribe(eventName: String) {
        subscriptions.merge(eventName, 1, Int::plus)
    }

    /** Снять одну подписку на [eventName]. */
    fun unsubscribe(eventName: String) {
        subscriptions.computeIfPresent(eventName) { _, count -> (count - 1).takeIf { it > 0 } }
    }

    /** Доставляются ли события [eventName]. */
    fun isSubscribed(eventName: String): Boolean = subscriptions.containsKey(eventName)

    companion object {
        private val INSTANCE = EventManagerService()

        /** Получить экземпляр Singleton-а. */
        @JvmStatic
        fun instance(): EventManagerService = INSTANCE
    }
}
