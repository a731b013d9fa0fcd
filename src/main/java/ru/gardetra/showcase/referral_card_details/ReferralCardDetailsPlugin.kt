/*
 * Publishes a ReferralCardDetailsContentCreatorProvider as the module's only feature, with no
 * dependencies, and exposes mutable CustomizationOptions whose needToRequestUserAgreement starts
 * as true.
 */
package ru.gardetra.showcase.referral_card_details

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.obnera.declaration.feature.referral_card_details.ui.ReferralCardDetailsContentCreatorProvider

/**
 * Плагин карточки реферальной программы.
 */
object ReferralCardDetailsPlugin : BasePlugin<ReferralCardDetailsPlugin.CustomizationOptions>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(ReferralCardDetailsContentCreatorProvider::class.java) { referralCardDetailsContentCreatorProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    /**
     * One shared instance, so a change to its flag is seen by every reader of
     * customizationOptions.
     */
    override val customizationOptions = CustomizationOptions()

    /**
     * Overrides nothing, so the interface's default members are used.
     */
    private val referralCardDetailsContentCreatorProvider = object : ReferralCardDetailsContentCreatorProvider {}

    /**
     * Настройки модуля.
     */
    class CustomizationOptions {
        /** Показывать ли кнопки чтения правил. */
        var needToRequestUserAgreement: Boolean = true
    }
}
