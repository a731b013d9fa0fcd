package ru.evlaria.clients.domain.obnera_domain_google_pay_wallet

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин кошелька Google Pay.
 */
object GPayWalletPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(GPayWalletCommandProvider::class.java) { gPayWalletCommandProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val gPayWalletCommandProvider = object : GPayWalletCommandProvider {}
}
