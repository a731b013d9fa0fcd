package ru.evlaria.user_payment.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so a chosen type can be put in a Bundle.
 */
@Parcelize
enum class PaymentType : Parcelable {
    WEB_VIEW,
    ON_RECEIPT_CASH,
    ON_RECEIPT_CARD,
    FROM_SALARY,
    GOOGLE_PAY,
    SAVED_PAYMENT_CARD,
    SBER_PAY,
    QR_PAY,
    DEFAULT
}
