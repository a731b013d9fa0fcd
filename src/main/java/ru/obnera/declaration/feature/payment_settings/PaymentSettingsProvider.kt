package ru.obnera.declaration.feature.payment_settings

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер экрана настроек оплаты.
 */
interface PaymentSettingsProvider : Feature
