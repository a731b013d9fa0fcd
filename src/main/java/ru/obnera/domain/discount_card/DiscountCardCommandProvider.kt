package ru.obnera.domain.discount_card

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер команд дисконтных карт.
 */
interface DiscountCardCommandProvider : Feature
