package ru.obnera.declaration.feature.payment_settings

/**
 * Переходы настроек оплаты; их выполняет роутер экрана, который показывает настройки оплаты.
 */
interface PaymentSettingsRouter
