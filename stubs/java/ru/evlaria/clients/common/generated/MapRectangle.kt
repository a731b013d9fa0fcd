// Stand-in for the native core's MapRectangle record (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

/** Прямоугольная область карты в градусах. */
data class MapRectangle(
    var minLatitude: Double,
    var minLongitude: Double,
    var maxLatitude: Double,
    var maxLongitude: Double
) {
    /** Пустая область. */
    constructor() : this(0.0, 0.0, 0.0, 0.0)
}
