package ru.obnera.domain.utils.feature.location

import android.content.Context
import ru.obnera.models.model.Coordinates
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.map.entity.SbisMapCoordinate
import ru.gardetra.sbis.map.entity.SbisMapPosition
import ru.gardetra.showcase.appcommon.helper.DistanceHelper

/** Камера карты над центром Москвы. */
fun mapPositionMoscow(): SbisMapPosition = SbisMapPosition.Point(SbisMapCoordinate(55.755833, 37.617778))

/** Координаты как точка карты. */
fun Coordinates.toSbisMapCoordinate() = SbisMapCoordinate(latitude, longitude)

/** Расстояние от [myPosition] до [target] ("850 м", "1,2 км"). */
fun getDistanceText(context: Context, target: SbisMapCoordinate, myPosition: SbisMapCoordinate): String =
    DistanceHelper.getDistance(
        Coordinates(target.latitude, target.longitude),
        Coordinates(myPosition.latitude, myPosition.longitude),
        ResourceProvider(context)
    )
