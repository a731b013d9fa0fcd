// Stand-in for the native core's PaymentOptionType enum (binding ru.evlaria.payment.component.generated).
package ru.evlaria.payment.component.generated

/** Вариант оплаты заказа. */
enum class PaymentOptionType {
    WEB_VIEW,
    APPLE_PAY,
    GOOGLE_PAY,
    ON_RECEIPT_CASH,
    ON_RECEIPT_CARD,
    FROM_SALARY,
    SAVED_PAYMENT_CARD,
    SBER_PAY,
    QR_PAY,
    DEFAULT
}
