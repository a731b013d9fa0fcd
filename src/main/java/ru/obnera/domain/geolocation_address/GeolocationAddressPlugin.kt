package ru.obnera.domain.geolocation_address

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин адресов геолокации.
 */
object GeolocationAddressPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(GeoLocationAddressCommandProvider::class.java) { geoLocationAddressCommandProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val geoLocationAddressCommandProvider = object : GeoLocationAddressCommandProvider {}
}
