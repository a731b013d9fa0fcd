/*
 * Plugin that publishes one feature, LoyaltyPaymentFragmentProvider, backed by an anonymous object
 * that adds no members of its own. It declares no dependencies and no customization options.
 */
package ru.gardetra.sbis.showcase.loyalty_payment

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.obnera.declaration.feature.loyalty_payment.ui.LoyaltyPaymentFragmentProvider

/**
 * Плагин оплаты бонусами.
 */
object LoyaltyPaymentPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(LoyaltyPaymentFragmentProvider::class.java) { loyaltyPaymentFragmentProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val loyaltyPaymentFragmentProvider = object : LoyaltyPaymentFragmentProvider {}
}
