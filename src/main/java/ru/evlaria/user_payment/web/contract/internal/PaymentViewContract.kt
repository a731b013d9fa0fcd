package ru.evlaria.user_payment.web.contract.internal

import ru.gardetra.sbis.mvp.presenter.BasePresenter
import ru.gardetra.sbis.viper.arch.router.RouterProxyPresenter

/** Контракт view и презентера экрана оплаты. */
interface PaymentViewContract {

    /** Страница оплаты. */
    interface View {

        /** Открыть страницу оплаты по ссылке [paymentLink]. */
        fun showPaymentPage(paymentLink: String)
    }

    /** Презентер страницы оплаты. */
    interface Presenter : BasePresenter<View>, RouterProxyPresenter<PaymentRouter> {

        /** Со страницы вернулись в магазин. */
        fun onReturnClicked()

        /** Форма оплаты просит отсканировать карту. */
        fun onScanBankCardClicked()
    }
}
