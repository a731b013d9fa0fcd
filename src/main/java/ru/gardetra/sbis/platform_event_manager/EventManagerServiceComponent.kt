/*
 * Declares the component that holds the core event service provider; the builder takes that
 * provider, and build returns a component that exposes it to the event manager component.
 */
package ru.gardetra.sbis.platform_event_manager

import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.platform.generated.EventManagerService

/**
 * Компонент доступа к сервису событий ядра.
 */
interface EventManagerServiceComponent {

    fun getEventManagerService(): DependencyProvider<EventManagerService>

    /** @SelfDocumented */
    interface Builder {

        fun withEventManagerService(withEventManagerService: DependencyProvider<EventManagerService>): Builder

        fun build(): EventManagerServiceComponent
    }
}
