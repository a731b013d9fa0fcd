/*
 * Publishes a TableBookingFragmentProvider as the module's only feature, with no dependencies and
 * no options.
 */
package ru.gardetra.showcase.tablebooking

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.obnera.declaration.feature.tablebooking.ui.TableBookingFragmentProvider

/**
 * Плагин бронирования стола.
 */
object TableBookingPlugin : BasePlugin<Unit>() {

    /**
     * Each call of the lambda returns the one instance declared below.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(TableBookingFragmentProvider::class.java) { tableBookingFragmentProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    /**
     * Implements the interface without overriding any member.
     */
    private val tableBookingFragmentProvider = object : TableBookingFragmentProvider {}
}
