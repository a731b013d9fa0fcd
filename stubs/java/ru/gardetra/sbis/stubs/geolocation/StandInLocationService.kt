// Stand-in for the platform's location service over the device's location (fused location of Google Play
// services, not served here): it asks and reports the location permission, and offers the settings when the
// permission was refused for good or the location is off (the screen's dialog listener answers); the device
// gives no position fix, so connected listeners get no location.
package ru.gardetra.sbis.stubs.geolocation

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.gardetra.sbis.modalwindows.dialogalert.PopupConfirmation

class StandInLocationService {

    private val permissionGranted = PublishSubject.create<Boolean>()

    /** Разрешение уже запрашивалось. */
    private var asked = false

    /** Ответы на запрос разрешения: дано ли. */
    val locationPermissionGrantedObservable: Observable<Boolean> = permissionGranted

    /** Есть ли разрешение на местоположение. */
    fun checkLocationAllowed(activity: Activity?): Boolean =
        activity != null && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * Разрешение есть - [onAllowed] (геолокация выключена - окно "в настройки" [LOCATION_OFF]); отказано насовсем -
     * окно "в настройки приложения" [NO_ACCESS]; иначе [fragment] запрашивает разрешение.
     */
    @Suppress("DEPRECATION")
    fun checkLocationPermissions(fragment: Fragment, onAllowed: () -> Unit) {
        val activity = fragment.requireActivity()
        when {
            checkLocationAllowed(activity) ->
                if (LocationManagerCompat.isLocationEnabled(activity.getSystemService(LocationManager::class.java)!!)) onAllowed()
                else offerSettings(fragment, LOCATION_OFF, "Включите геолокацию в настройках устройства")
            asked && !fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) ->
                offerSettings(fragment, NO_ACCESS, "Разрешите приложению доступ к геолокации в настройках")
            else -> {
                asked = true
                fragment.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_CODE)
            }
        }
    }

    private fun offerSettings(fragment: Fragment, requestCode: Int, message: String) =
        PopupConfirmation.newMessageInstance(requestCode, message)
            .requestPositiveButton("Настройки")
            .requestNegativeButton("Отмена")
            .setEventProcessingRequired(true)
            .show(fragment.childFragmentManager, "location_settings")

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        if (requestCode == REQUEST_CODE) permissionGranted.onNext(grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
    }

    /** Подписать [listener] на местоположение: устройство его не определяет. */
    @Suppress("UNUSED_PARAMETER")
    fun connect(listener: LocationListener) = Unit

    @Suppress("UNUSED_PARAMETER")
    fun disconnect(listener: LocationListener) = Unit

    private companion object {
        const val REQUEST_CODE = 7301
        const val LOCATION_OFF = 3423
        const val NO_ACCESS = 59483
    }
}
