package ru.evlaria.user_payment.decl

/** Получатель итогов оплаты, начатой через [PaymentView]. */
interface PaymentDelegate {

    /** Оплата не прошла или отменена; [message] - причина. */
    fun onPaymentFailed(message: String)
}
