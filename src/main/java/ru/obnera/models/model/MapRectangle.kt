package ru.obnera.models.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Границы области карты.
 */
@Parcelize
data class MapRectangle(
    val minLatitude: Double,
    val minLongitude: Double,
    val maxLatitude: Double,
    val maxLongitude: Double
) : Parcelable {

    /** Границы для запроса к ядру. */
    fun map(): ru.evlaria.clients.common.generated.MapRectangle =
        ru.evlaria.clients.common.generated.MapRectangle(minLatitude, minLongitude, maxLatitude, maxLongitude)

    companion object {
        /** Заглушка: область не задана. */
        fun stub() = MapRectangle(0.0, 0.0, 0.0, 0.0)

        /** Область не задана: нет её или это заглушка. */
        fun isStubOrNull(rectangle: MapRectangle?): Boolean = rectangle == null || rectangle == stub()
    }
}
