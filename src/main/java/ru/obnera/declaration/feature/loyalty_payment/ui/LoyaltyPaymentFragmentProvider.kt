package ru.obnera.declaration.feature.loyalty_payment.ui

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента оплаты бонусами.
 */
interface LoyaltyPaymentFragmentProvider : Feature
