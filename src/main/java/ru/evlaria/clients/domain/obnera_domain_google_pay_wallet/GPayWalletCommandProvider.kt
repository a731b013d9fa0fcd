package ru.evlaria.clients.domain.obnera_domain_google_pay_wallet

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер команд кошелька Google Pay.
 */
interface GPayWalletCommandProvider : Feature
