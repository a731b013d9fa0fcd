package ru.gardetra.sbis.showcase.payment_settings

import ru.obnera.declaration.feature.payment_settings.PaymentSettingsProvider
import ru.gardetra.sbis.showcase.payment_settings.di.PaymentsSettingsComponent

/**
 * Фича настроек способов оплаты.
 */
internal fun createPaymentSettingsProvider(): PaymentSettingsProvider = object : PaymentSettingsProvider {}

/**
 * Компонент над зависимостями [PaymentSettingsPlugin]; каждая читается у её поставщика при обращении.
 * Все они обязательны, так что к созданию компонента уже переданы.
 */
internal fun createSingletonComponent(): PaymentsSettingsComponent =
    object : PaymentsSettingsComponent {
        override val commonSingletonComponent get() = PaymentSettingsPlugin.commonSingletonComponentProvider!!.get()
        override val containerFrameIdProvider get() = PaymentSettingsPlugin.containerFrameIdProvider!!.get()
        override val currentOrderCommandProvider get() = PaymentSettingsPlugin.currentOrderCommandProvider!!.get()
        override val loyaltyPaymentFragmentProvider get() = PaymentSettingsPlugin.loyaltyPaymentFragmentProvider!!.get()
        override val paymentFragmentProvider get() = PaymentSettingsPlugin.paymentFragmentProvider!!.get()
        override val utilsCommandProvider get() = PaymentSettingsPlugin.utilsCommandProvider!!.get()
        override val webViewFragmentProvider get() = PaymentSettingsPlugin.webViewFragmentProvider!!.get()
    }
