package ru.obnera.declaration.feature.payment_settings

import androidx.fragment.app.Fragment
import ru.obnera.models.viewmodel.OrderFlowHostViewModel
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.viper.arch.router.RouterProxy

/**
 * Провайдер настроек оплаты для последнего шага оформления заказа.
 */
interface PaymentSettingsProvider : Feature {

    /** Делегат настроек оплаты [params] экрана [presenter] с общими данными [hostViewModel]. */
    fun createPaymentSettingsDelegate(
        params: PaymentsSettingsParams,
        presenter: PaymentSettingsPresenterCallback,
        hostViewModel: OrderFlowHostViewModel,
        clicksWrapper: PaymentSettingsAdapterClicksWrapper,
        routerProxy: RouterProxy<PaymentSettingsRouter>
    ): PaymentSettingsDelegate

    /** Переходы настроек оплаты экрана [fragment]; результаты приходят в его дочерний менеджер фрагментов. */
    fun createPaymentSettingsRouter(fragment: Fragment): PaymentSettingsRouter
}
