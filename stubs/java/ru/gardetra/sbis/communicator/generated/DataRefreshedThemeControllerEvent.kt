// Stand-in for the native core's DataRefreshedThemeControllerEvent (binding ru.gardetra.sbis.communicator.generated):
// the event of a refreshed dialog list.
package ru.gardetra.sbis.communicator.generated

/** Событие обновления списка диалогов. */
class DataRefreshedThemeControllerEvent
