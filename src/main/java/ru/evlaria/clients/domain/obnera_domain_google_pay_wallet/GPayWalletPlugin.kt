/*
 * Exposes a single feature with no dependencies, and its provider wraps
 * PromocodeManager.walletLink in a Maybe.
 */
package ru.evlaria.clients.domain.obnera_domain_google_pay_wallet

import io.reactivex.Maybe
import java.util.UUID
import ru.gardetra.sbis.discount_cards.generated.PromocodeManager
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

    /** Ссылки кошелька выдаёт служба промокодов ядра. */
    private val gPayWalletCommandProvider = object : GPayWalletCommandProvider {
        // fromCallable defers the call until subscription and runs it on the subscribing thread. A
        // null result completes the Maybe empty, and a thrown exception becomes onError.
        override fun getPromocodeWalletLink(promocodeUuid: UUID): Maybe<String> =
            Maybe.fromCallable { PromocodeManager.walletLink(promocodeUuid) }
    }
}
