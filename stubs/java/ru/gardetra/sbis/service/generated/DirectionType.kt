// Stand-in for the native core's binding (service module): the direction of a page load.
package ru.gardetra.sbis.service.generated

/** Направление загрузки страницы коллекции. */
enum class DirectionType {
    FORWARD,
    BACKWARD,
    BOTHWAY
}
