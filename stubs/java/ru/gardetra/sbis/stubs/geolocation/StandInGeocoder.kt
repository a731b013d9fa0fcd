// Stand-in for the geocoding server behind the geolocation address service: it knows the streets of
// table "geo_streets" ({"street": "ул. Мира", "latitude", "longitude"}) and finds a typed address
// ("Мира, 7") on one of them; a street it does not know gives nothing.
package ru.gardetra.sbis.stubs.geolocation

import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.string

object StandInGeocoder {

    /** Найденный адрес: улица с домом и координаты улицы. */
    data class Found(val address: String, val latitude: Double, val longitude: Double)

    /** Адрес [text] на известной улице, null - улица не найдена. */
    fun find(text: String): Found? = NativeCoreData.records("geo_streets").firstNotNullOfOrNull { record ->
        val street = record.string("street")!!
        val name = street.substringAfter(". ")
        val at = text.indexOf(name, ignoreCase = true).takeIf { it >= 0 } ?: return@firstNotNullOfOrNull null
        val house = text.substring(at + name.length).trim(' ', ',', '.')
        Found(if (house.isEmpty()) street else "$street, $house", record.get("latitude").asDouble, record.get("longitude").asDouble)
    }
}
