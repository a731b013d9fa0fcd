package ru.gardetra.showcase.appcommon.helper

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.obnera.models.model.Coordinates
import ru.obnera.models.R

/**
 * Расстояние от пользователя до компании для подписи в списках.
 */
object DistanceHelper {

    private const val EARTH_RADIUS_M = 6_371_000.0
    private const val METERS_IN_KM = 1000

    /**
     * Расстояние от [userCoordinates] до [companyCoordinates]: "850 м" до километра, "1,2 км" дальше;
     * пустая строка, если положение пользователя неизвестно.
     */
    fun getDistance(companyCoordinates: Coordinates, userCoordinates: Coordinates?, resourceProvider: ResourceProvider): String {
        userCoordinates ?: return ""
        val meters = distanceMeters(companyCoordinates, userCoordinates)
        return if (meters < METERS_IN_KM) {
            resourceProvider.getString(R.string.appcommon_distance_meters, meters.roundToInt())
        } else {
            resourceProvider.getString(R.string.appcommon_distance_kilometers, "%.1f".format(meters / METERS_IN_KM).replace('.', ','))
        }
    }

    /** Расстояние по дуге большого круга, в метрах. */
    private fun distanceMeters(from: Coordinates, to: Coordinates): Double {
        val lat1 = Math.toRadians(from.latitude)
        val lat2 = Math.toRadians(to.latitude)
        val dLat = lat2 - lat1
        val dLon = Math.toRadians(to.longitude - from.longitude)
        val a = sin(dLat / 2).pow(2) + cos(lat1) * cos(lat2) * sin(dLon / 2).pow(2)
        return 2 * EARTH_RADIUS_M * asin(sqrt(a))
    }
}
