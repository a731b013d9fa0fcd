package ru.gardetra.sbis.catalog_decl.catalog

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Маршрутизатор навигационных событий каталога: экраны списка отправляют события, хост-экран,
 * назначенный слушателем, их обрабатывает.
 */
open class RouterNavigationEvent : Feature {

    /**
     * Получатель навигационных событий каталога.
     */
    interface Listener {

        /** Обработать событие [navigationEvent]. */
        fun onNavigationEvent(navigationEvent: NavigationEvent)
    }

    /**
     * Текущий слушатель; null - событие некому обработать, и оно пропадает.
     */
    @Volatile
    var listener: Listener? = null

    /** Передать событие [event] текущему слушателю. */
    fun sendNavigationEvent(event: NavigationEvent) {
        listener?.onNavigationEvent(event)
    }
}
