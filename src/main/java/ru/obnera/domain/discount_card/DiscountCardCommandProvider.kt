package ru.obnera.domain.discount_card

import ru.obnera.domain.discount_card.command.DiscountCardCommandWrapper
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер команд дисконтных карт.
 */
interface DiscountCardCommandProvider : Feature {

    /** Команды дисконтных карт. */
    val wrapper: DiscountCardCommandWrapper
}
