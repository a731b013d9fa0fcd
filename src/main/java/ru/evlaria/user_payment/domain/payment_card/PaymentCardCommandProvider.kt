package ru.evlaria.user_payment.domain.payment_card

import ru.evlaria.user_payment.domain.payment_card.command.PaymentCardCommandWrapper
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер команд банковских карт пользователя.
 */
interface PaymentCardCommandProvider : Feature {

    /** Команды банковских карт. */
    val wrapper: PaymentCardCommandWrapper
}
