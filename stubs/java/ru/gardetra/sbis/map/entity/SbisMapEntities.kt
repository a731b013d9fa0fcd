// Stand-in for the entities of the platform's map module (ru.gardetra.sbis.map, not in this tree):
// coordinates, camera positions, insets, points and display modes, kept as plain values.
package ru.gardetra.sbis.map.entity

import android.content.Context

/** Точка на карте. */
data class SbisMapCoordinate(val latitude: Double, val longitude: Double)

/** Отступы видимой области карты. */
data class SbisMapInsets(val left: Int, val top: Int, val right: Int, val bottom: Int)

/** Уровень приближения. */
data class SbisMapZoomLevel(val level: Int)

/** Положение камеры. */
sealed class SbisMapPosition {

    /** Камера над [center] с приближением [zoomLevel]. */
    data class Point(val center: SbisMapCoordinate, val zoomLevel: SbisMapZoomLevel = SbisMapZoomLevel(16)) : SbisMapPosition()
}

/** Расположение кнопок карты. */
enum class SbisMapControlsLayout { REGULAR }

/** Группировка точек. */
sealed class SbisMapPointsClusteringMode {
    object Disabled : SbisMapPointsClusteringMode()
}

/** Рисование маршрута. */
enum class SbisMapRouteDrawingMode { Disable }

/** Свойства точки. */
data class SbisMapPointAttributes(val attributes: HashMap<String, String>)

/** Точка на карте. */
sealed class SbisMapBasePoint {

    /** Перемещаемая точка (маркер) в [coordinate]. */
    data class DynamicPoint(val coordinate: SbisMapCoordinate, val attributes: SbisMapPointAttributes) : SbisMapBasePoint()
}

/** Значок группы точек. */
class ClusterMapPin(val context: Context)

/** Вид групп точек. */
class SbisMapClusterAppearance(val pin: ClusterMapPin)
