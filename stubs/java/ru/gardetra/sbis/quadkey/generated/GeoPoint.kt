// Stand-in for the native core's geo point record (binding ru.gardetra.sbis.quadkey.generated): the geofence
// record of the geolocation module makes an empty one.
package ru.gardetra.sbis.quadkey.generated

class GeoPoint
