package ru.evlaria.user_payment.web.di.view

import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import ru.evlaria.user_payment.domain.payment.PaymentCommandProvider
import ru.evlaria.user_payment.web.contract.PaymentDependency
import ru.evlaria.user_payment.web.contract.internal.PaymentRouter
import ru.evlaria.user_payment.web.contract.internal.PaymentViewContract
import ru.evlaria.user_payment.web.presentation.presenter.PaymentPresenter
import ru.evlaria.user_payment.web.presentation.router.PaymentRouterImpl
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.viper.arch.router.RouterProxy

/**
 * Презентер, роутер и прокси роутера экрана оплаты.
 */
@Module
class PaymentViewModule {

    /**
     * Провайдит прокси для Router
     */
    @Provides
    @Singleton
    @JvmName("provideRouterProxy\$user_payment_web_release")
    internal fun provideRouterProxy(): RouterProxy<PaymentRouter> = RouterProxy()

    /**
     * Провайдит Presenter
     */
    @Provides
    @Singleton
    @JvmName("providePresenter\$user_payment_web_release")
    internal fun providePresenter(
        @Named("payment_link") paymentLink: String,
        paymentCommandProvider: PaymentCommandProvider,
        routerProxy: RouterProxy<PaymentRouter>
    ): PaymentViewContract.Presenter = PaymentPresenter(paymentLink, paymentCommandProvider, routerProxy)

    /**
     * Провайдит Router
     */
    @Provides
    @JvmName("provideRouter\$user_payment_web_release")
    internal fun provideRouter(
        @Named("request_key") requestKey: String,
        dependency: PaymentDependency,
        androidComponent: AndroidComponent,
        containerId: Int
    ): PaymentRouter = PaymentRouterImpl(requestKey, dependency, androidComponent, containerId)
}
