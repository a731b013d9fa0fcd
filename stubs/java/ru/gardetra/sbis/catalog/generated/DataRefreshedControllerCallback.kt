// Stand-in for the native core's DataRefreshedControllerCallback (binding ru.gardetra.sbis.catalog.generated):
// the callback of Controller.dataRefreshed().
package ru.gardetra.sbis.catalog.generated

/** Получатель событий обновления каталога. */
abstract class DataRefreshedControllerCallback {

    /** Данные каталога обновились; [param] - что именно. */
    abstract fun onEvent(param: EventMetadataModel)
}
