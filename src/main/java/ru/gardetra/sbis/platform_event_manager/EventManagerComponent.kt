/*
 * Exposes the subscriber factory that EventManagerPlugin publishes as a feature and also uses
 * itself.
 */
package ru.gardetra.sbis.platform_event_manager

import ru.gardetra.sbis.toolbox_decl.eventmanager.EventManagerServiceSubscriberFactory

/**
 * Компонент менеджера событий платформы.
 */
interface EventManagerComponent {

    fun getEventManagerServiceSubscriberFactory(): EventManagerServiceSubscriberFactory
}
