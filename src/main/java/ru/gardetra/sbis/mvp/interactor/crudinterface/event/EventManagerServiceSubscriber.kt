package ru.gardetra.sbis.mvp.interactor.crudinterface.event

/**
 * Подписка на события сервера по имени через сервис событий приложения.
 */
interface EventManagerServiceSubscriber {

    /** Получать события [eventName]. */
    fun subscribe(eventName: String)

    /** Больше не получать события [eventName]. */
    fun unsubscribe(eventName: String)
}
