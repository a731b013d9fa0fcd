/*
 * Publishes a ReferralShareContentCreatorProvider as the module's only feature, with no
 * dependencies and no options.
 */
package ru.gardetra.showcase.referral_share

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.obnera.declaration.feature.referral_share.ui.ReferralShareContentCreatorProvider

/**
 * Плагин «Поделиться» реферальной программы.
 */
object ReferralSharePlugin : BasePlugin<Unit>() {

    /**
     * Each call of the lambda returns the one instance declared below.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(ReferralShareContentCreatorProvider::class.java) { referralShareContentCreatorProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    /**
     * Implements the interface without overriding any member.
     */
    private val referralShareContentCreatorProvider = object : ReferralShareContentCreatorProvider {}
}
