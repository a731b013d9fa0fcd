package ru.evlaria.clients.domain.obnera_domain_google_pay_wallet

import io.reactivex.Maybe
import java.util.UUID
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер команд кошелька Google Pay.
 */
interface GPayWalletCommandProvider : Feature {

    /** Ссылка добавления промокода [promocodeUuid] в кошелёк; пусто - добавить нельзя. */
    fun getPromocodeWalletLink(promocodeUuid: UUID): Maybe<String>
}
