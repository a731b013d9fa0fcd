package ru.obnera.domain.obnera_domain_purchase

import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.obnera.domain.obnera_domain_purchase.command.PurchaseCommandWrapper

/**
 * Провайдер команд покупок.
 */
interface PurchaseCommandProvider : Feature {
    val wrapper: PurchaseCommandWrapper
}
