// Stand-in for the map screen of the platform's map module (ru.gardetra.sbis.map, whose map SDK is not
// served here): it draws no tiles; a grey area keeps the settings it gets, the marker and the camera, and
// a field in it takes a typed address in place of a marker dropped on a street.
package ru.gardetra.sbis.map

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.map.contract.SbisMapModuleInput
import ru.gardetra.sbis.map.contract.SbisMapModuleOutput
import ru.gardetra.sbis.map.entity.SbisMapBasePoint
import ru.gardetra.sbis.map.entity.SbisMapControlsLayout
import ru.gardetra.sbis.map.entity.SbisMapInsets
import ru.gardetra.sbis.map.entity.SbisMapPointsClusteringMode
import ru.gardetra.sbis.map.entity.SbisMapPosition
import ru.gardetra.sbis.map.entity.SbisMapRouteDrawingMode
import ru.gardetra.sbis.map.entity.SbisMapZoomLevel

class SbisMapFragment : Fragment(), SbisMapModuleInput {

    private var output: SbisMapModuleOutput? = null

    override var initialMapPosition: SbisMapPosition? = null
    override var shouldRequestLocationAccessForMarker = true
    override var showsUserLocation = true
    override var initialRightButtonsBlockVisibility = true
    override var controlsLayout = SbisMapControlsLayout.REGULAR
    override var pointsClusteringMode: SbisMapPointsClusteringMode = SbisMapPointsClusteringMode.Disabled
    override var routeDrawingMode = SbisMapRouteDrawingMode.Disable
    override var hideRightButtonsBlockWhenSpaceIsLimited = true
    override var minZoomLevel: SbisMapZoomLevel? = null
    override var isCurrentLocationButtonDisplayed = false
    override var dynamicPoint: SbisMapBasePoint.DynamicPoint? = null

    /** Положение камеры. */
    var position: SbisMapPosition? = null
        private set

    override fun removeDynamicPoint() {
        dynamicPoint = null
    }

    override fun setVisibleAreaInsets(insets: SbisMapInsets) = Unit

    override fun setRightButtonsBlockVisibility(visible: Boolean, animated: Boolean) = Unit

    override fun move(position: SbisMapPosition, visibleAreaInsets: SbisMapInsets?, animate: Boolean) {
        this.position = position
    }

    override fun setOutput(output: SbisMapModuleOutput) {
        this.output = output
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            setBackgroundColor(Color.LTGRAY)
            addView(EditText(context).apply {
                hint = "Адрес маркера"
                isSingleLine = true
                imeOptions = EditorInfo.IME_ACTION_DONE
                setOnEditorActionListener { view, _, _ ->
                    view.text.toString().takeIf { it.isNotBlank() }?.let { output?.onMarkerAddressTyped(it.trim()) }
                    true
                }
            }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            if (position == null) position = initialMapPosition
        }

    companion object {

        /** Карта; [shouldListenLocationChanges] здесь не действует: местоположения нет. */
        @Suppress("UNUSED_PARAMETER")
        fun newInstance(shouldListenLocationChanges: Boolean) = SbisMapFragment()
    }
}
