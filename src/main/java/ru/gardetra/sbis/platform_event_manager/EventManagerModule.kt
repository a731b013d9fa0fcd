/*
 * Builds the subscriber factory whose subscribers forward subscribe and unsubscribe calls, by
 * event name, to the core event service.
 */
package ru.gardetra.sbis.platform_event_manager

import dagger.Module
import dagger.Provides
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.mvp.interactor.crudinterface.event.EventManagerServiceSubscriber
import ru.gardetra.sbis.platform.generated.EventManagerService
import ru.gardetra.sbis.toolbox_decl.eventmanager.EventManagerServiceSubscriberFactory

/**
 * Модуль менеджера событий: подписчики передают подписки на события сервера сервису событий ядра,
 * который получается при каждой подписке.
 */
@Module
class EventManagerModule {

    /**
     * Each call to create returns a new subscriber. None of them holds the service: every
     * subscribe or unsubscribe calls get on the DependencyProvider and uses the instance it
     * returns at that moment.
     */
    @Provides
    fun provideEventManagerServiceSubscriberFactory(
        service: DependencyProvider<EventManagerService>
    ): EventManagerServiceSubscriberFactory = EventManagerServiceSubscriberFactory {
        object : EventManagerServiceSubscriber {
            override fun subscribe(eventName: String) = service.get().subscribe(eventName)

            override fun unsubscribe(eventName: String) = service.get().unsubscribe(eventName)
        }
    }
}
