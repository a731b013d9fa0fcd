package ru.gardetra.sbis.toolbox_decl.eventmanager

import ru.gardetra.sbis.mvp.interactor.crudinterface.event.EventManagerServiceSubscriber

/** Доступ к сервису событий сервера: подписка на события по имени. */
interface EventManagerProvider {

    /** Подписчик на события сервера. */
    val eventManagerServiceSubscriber: EventManagerServiceSubscriber
}
