package ru.gardetra.sbis.toolbox_decl.eventmanager

import ru.gardetra.sbis.mvp.interactor.crudinterface.event.EventManagerServiceSubscriber
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика подписчиков на события сервера через сервис событий платформы.
 */
fun interface EventManagerServiceSubscriberFactory : Feature {

    /** Новый подписчик. */
    fun create(): EventManagerServiceSubscriber
}
