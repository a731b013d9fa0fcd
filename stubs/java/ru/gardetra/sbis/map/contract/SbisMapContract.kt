// Stand-in for the contract of the platform's map module (ru.gardetra.sbis.map, not in this tree): what
// a screen sets on the map, what the map tells it, and the look of its points.
package ru.gardetra.sbis.map.contract

import android.graphics.Bitmap
import android.graphics.PointF
import ru.gardetra.sbis.map.entity.SbisMapBasePoint
import ru.gardetra.sbis.map.entity.SbisMapControlsLayout
import ru.gardetra.sbis.map.entity.SbisMapInsets
import ru.gardetra.sbis.map.entity.SbisMapPointsClusteringMode
import ru.gardetra.sbis.map.entity.SbisMapPosition
import ru.gardetra.sbis.map.entity.SbisMapRouteDrawingMode
import ru.gardetra.sbis.map.entity.SbisMapZoomLevel

/** Управление картой. */
interface SbisMapModuleInput {
    var initialMapPosition: SbisMapPosition?
    var shouldRequestLocationAccessForMarker: Boolean
    var showsUserLocation: Boolean
    var initialRightButtonsBlockVisibility: Boolean
    var controlsLayout: SbisMapControlsLayout
    var pointsClusteringMode: SbisMapPointsClusteringMode
    var routeDrawingMode: SbisMapRouteDrawingMode
    var hideRightButtonsBlockWhenSpaceIsLimited: Boolean
    var minZoomLevel: SbisMapZoomLevel?
    var isCurrentLocationButtonDisplayed: Boolean

    /** Маркер, null - нет. */
    var dynamicPoint: SbisMapBasePoint.DynamicPoint?

    fun removeDynamicPoint()

    fun setVisibleAreaInsets(insets: SbisMapInsets)

    fun setRightButtonsBlockVisibility(visible: Boolean, animated: Boolean)

    /** Перевести камеру в [position]. */
    fun move(position: SbisMapPosition, visibleAreaInsets: SbisMapInsets?, animate: Boolean)

    fun setOutput(output: SbisMapModuleOutput)
}

/** Что карта сообщает экрану. */
interface SbisMapModuleOutput {

    /** Маркер поставлен на адрес [address]: карта без плиток берёт адрес, набранный в её поле. */
    fun onMarkerAddressTyped(address: String)
}

/** Кэш видов точек. */
interface SbisMapAnnotationViewCache

/** Вид точки: картинка [bitmap] со смещением [centerOffset]. */
interface SbisMapPointAnnotationView {
    val reuseIdentifier: String
    val centerOffset: PointF
    val bitmap: Bitmap
}
