// Stand-in for the device's location service (fused location of Google Play services, not served here):
// it asks and reports the location permission, but the device gives no position fix, so connected
// listeners get no location.
package ru.gardetra.sbis.stubs.geolocation

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.LocationListener
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class StandInLocationService {

    private val permissionGranted = PublishSubject.create<Boolean>()

    /** Ответы на запрос разрешения: дано ли. */
    val locationPermissionGrantedObservable: Observable<Boolean> = permissionGranted

    /** Есть ли разрешение на местоположение. */
    fun checkLocationAllowed(activity: Activity?): Boolean =
        activity != null && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** Разрешение есть - [onAllowed], иначе [fragment] его запрашивает. */
    fun checkLocationPermissions(fragment: Fragment, onAllowed: () -> Unit) {
        if (checkLocationAllowed(fragment.activity)) {
            onAllowed()
        } else {
            @Suppress("DEPRECATION")
            fragment.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_CODE)
        }
    }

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
    }
}
