/*
 * Exports HallBookingCommandProvider as a feature with no commands.
 */
package ru.obnera.domain.hall_booking

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин бронирования залов.
 */
object HallBookingPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(HallBookingCommandProvider::class.java) { hallBookingCommandProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    /**
     * Empty object: the interface declares no members, so resolving this feature yields an
     * instance with nothing to call.
     */
    private val hallBookingCommandProvider = object : HallBookingCommandProvider {}
}
