/*
 * Registers a plugin object that exposes one feature, the referral details fragment provider, and
 * declares no dependencies and no customization options.
 */
package ru.obnera.referral_details

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.obnera.declaration.feature.referral_details.ReferralDetailsFragmentProvider

/**
 * Плагин деталей реферальной программы.
 */
object ReferralDetailsPlugin : BasePlugin<Unit>() {

    /**
     * The lambda reads the provider only when it is invoked, which lets the set name a property
     * declared further down.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(ReferralDetailsFragmentProvider::class.java) { referralDetailsFragmentProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val referralDetailsFragmentProvider = object : ReferralDetailsFragmentProvider {}
}
