package ru.evlaria.user_payment.domain.payment

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фича команд оплаты заказа.
 */
interface PaymentCommandProvider : Feature
