package ru.evlaria.user_payment.web.presentation.presenter

import ru.evlaria.user_payment.domain.payment.PaymentCommandProvider
import ru.evlaria.user_payment.web.contract.internal.PaymentRouter
import ru.evlaria.user_payment.web.contract.internal.PaymentViewContract
import ru.gardetra.sbis.viper.arch.router.RouterProxy

/**
 * Презентер страницы оплаты: показывает страницу по ссылке [paymentLink], возврат в магазин и
 * сканирование карты передаёт роутеру.
 *
 * @param paymentCommandProvider команды оплаты заказов; ссылку страницы вызывающий экран уже получил
 * ими, странице других команд не нужно.
 */
internal class PaymentPresenter(
    private val paymentLink: String,
    paymentCommandProvider: PaymentCommandProvider,
    override val routerProxy: RouterProxy<PaymentRouter>
) : PaymentViewContract.Presenter {

    override fun attachView(view: PaymentViewContract.View) = view.showPaymentPage(paymentLink)

    override fun detachView() = Unit

    override fun onDestroy() = routerProxy.onDestroy()

    override fun onReturnClicked() = routerProxy.execute { close() }

    override fun onScanBankCardClicked() = routerProxy.execute { openBankCardScanner() }
}
