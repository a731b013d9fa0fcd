/*
 * Holds one geofence as mutable fields: a target point with an accuracy, start and finish
 * timestamps, an optional child UUID and a notify flag.
 */
package ru.gardetra.sbis.geolocation.generated

import java.util.UUID
import ru.gardetra.sbis.quadkey.generated.GeoPoint

class Geofence(
    var uuid: UUID,
    var childUuid: UUID?,
    var targetPoint: GeoPoint,
    var accuracy: Int,
    var startTimestamp: Long,
    var finishTimestamp: Long,
    var isNeedNotify: Boolean
) {

    /**
     * Leaves only the UUID set: no child, a default GeoPoint, zero accuracy and timestamps, and
     * notification off.
     */
    constructor(uuid: UUID) : this(uuid, null, GeoPoint(), 0, 0, 0, false)

    /**
     * Prints every field in declaration order; the target point appears through GeoPoint's own
     * toString.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("Geofence{")
        sb.append("uuid=").append(uuid)
        sb.append(",childUuid=").append(childUuid)
        sb.append(",targetPoint=").append(targetPoint)
        sb.append(",accuracy=").append(accuracy)
        sb.append(",startTimestamp=").append(startTimestamp)
        sb.append(",finishTimestamp=").append(finishTimestamp)
        sb.append(",isNeedNotify=").append(isNeedNotify)
        sb.append('}')
        return sb.toString()
    }

}
