/*
 * Exports GeoLocationAddressCommandProvider, which looks up typed text with the geocoder and turns
 * a match into a DeliveryAddress with coordinates.
 */
package ru.obnera.domain.geolocation_address

import io.reactivex.Maybe
import ru.obnera.models.model.Coordinates
import ru.obnera.models.model.DeliveryAddress
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.stubs.geolocation.StandInGeocoder

/**
 * Плагин адресов геолокации.
 */
object GeolocationAddressPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(GeoLocationAddressCommandProvider::class.java) { geoLocationAddressCommandProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val geoLocationAddressCommandProvider = object : GeoLocationAddressCommandProvider {
        // No scheduler is applied, so the lookup runs on the subscribing thread. A null match
        // makes the callable return null, which Maybe.fromCallable turns into an empty completion.
        override fun findAddress(text: String): Maybe<DeliveryAddress> = Maybe.fromCallable<DeliveryAddress> {
            // Latitude and longitude go into Coordinates in that order, with the matched address
            // text beside them.
            StandInGeocoder.find(text)?.let { DeliveryAddress(it.address, Coordinates(it.latitude, it.longitude)) }
        }
    }
}
