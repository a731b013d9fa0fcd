package ru.obnera.domain.obnera_domain_purchase

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер команд покупок.
 */
interface PurchaseCommandProvider : Feature
