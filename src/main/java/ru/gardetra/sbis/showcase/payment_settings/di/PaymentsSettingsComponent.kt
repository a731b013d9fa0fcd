/*
 * Lists the dependencies that the payment settings screen obtains from its component.
 * createSingletonComponent implements this by reading each one from PaymentSettingsPlugin on every
 * access.
 */
package ru.gardetra.sbis.showcase.payment_settings.di

import ru.evlaria.user_payment.decl.PaymentFragmentProvider
import ru.obnera.declaration.feature.loyalty_payment.ui.LoyaltyPaymentFragmentProvider
import ru.obnera.declaration.feature.webview.ui.WebViewFragmentProvider
import ru.obnera.domain.current_order.CurrentOrderCommandProvider
import ru.obnera.domain.utils.UtilsCommandProvider
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider

/**
 * Singleton-компонент экрана настроек способов оплаты: зависимости, полученные плагином.
 */
internal interface PaymentsSettingsComponent {
    /**
     * Also provides the shared resource provider passed to each payment settings delegate.
     */
    val commonSingletonComponent: CommonSingletonComponent
    val containerFrameIdProvider: ContainerFrameIdProvider
    val currentOrderCommandProvider: CurrentOrderCommandProvider
    val loyaltyPaymentFragmentProvider: LoyaltyPaymentFragmentProvider
    val paymentFragmentProvider: PaymentFragmentProvider
    val utilsCommandProvider: UtilsCommandProvider
    val webViewFragmentProvider: WebViewFragmentProvider
}
