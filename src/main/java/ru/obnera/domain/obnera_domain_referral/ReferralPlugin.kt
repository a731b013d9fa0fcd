/*
 * Registers a single feature, ReferralCommandProvider, whose wrapper is one ReferralCommandWrapper
 * created with the plugin object; the plugin requires no other features and has no options.
 */
package ru.obnera.domain.obnera_domain_referral

import ru.obnera.domain.obnera_domain_referral.command.ReferralCommandWrapper
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин реферальной программы.
 */
object ReferralPlugin : BasePlugin<Unit>() {

    /**
     * Each request for the feature returns the same provider instance.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(ReferralCommandProvider::class.java) { referralCommandProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val referralCommandProvider = object : ReferralCommandProvider {
        override val wrapper = ReferralCommandWrapper()
    }
}
