// Stand-in for the native core's Subscription binding: the handle of one callback subscribed to an
// event of the core. It starts disabled; the event (ru.gardetra.sbis.stubs.NativeEvent) delivers only
// to enabled subscriptions.
package ru.gardetra.sbis.platform.generated

/**
 * Подписка на событие ядра. Создаётся выключенной.
 */
class Subscription {

    /** Подписка получает события. */
    @Volatile
    var isEnabled: Boolean = false
        private set

    /** Включить получение событий. */
    fun enable() {
        isEnabled = true
    }

    /** Выключить получение событий. */
    fun disable() {
        isEnabled = false
    }
}
