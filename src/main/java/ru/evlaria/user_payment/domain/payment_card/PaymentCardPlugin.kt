/*
 * Publishes the saved bank cards feature. The plugin's provider holds one
 * PaymentCardCommandWrapper, which every requester receives.
 */
package ru.evlaria.user_payment.domain.payment_card

import ru.evlaria.user_payment.domain.payment_card.command.PaymentCardCommandWrapper
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин банковских карт пользователя.
 */
object PaymentCardPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(PaymentCardCommandProvider::class.java) { paymentCardCommandProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val paymentCardCommandProvider = object : PaymentCardCommandProvider {
        // The wrapper is created together with the provider, so all callers share one instance.
        override val wrapper = PaymentCardCommandWrapper()
    }
}
