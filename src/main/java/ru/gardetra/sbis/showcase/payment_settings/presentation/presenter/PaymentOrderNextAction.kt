/*
 * Picks the step that follows starting a payment. If payment data is needed, it returns a
 * Completable that checks that data. Otherwise it finishes the order without payment for this
 * option's type and calls onPaymentSuccess once that completes.
 */
package ru.gardetra.sbis.showcase.payment_settings.presentation.presenter

import io.reactivex.Completable
import io.reactivex.CompletableSource
import ru.evlaria.user_payment.model.PaymentOption

/**
 * Следующее действие при запуске оплаты заказа.
 *
 * @property paymentOption способ оплаты
 */
internal class PaymentOrderNextAction(
    private val impl: PaymentSettingsDelegateImpl,
    private val paymentOption: PaymentOption
) : (Boolean) -> CompletableSource {
    override fun invoke(needsPaymentData: Boolean): CompletableSource {
        return if (needsPaymentData) {
            // fromCallable defers the check until subscription, and any exception it throws
            // becomes an onError.
            Completable.fromCallable {
                impl.checkPaymentData(paymentOption)
            }
        } else {
            impl.interactor.finishOrderWithoutPayment(paymentOption.type)
                .doOnComplete(impl::onPaymentSuccess)
        }
    }
}
