package ru.obnera.declaration.feature.loyalty_payment.ui

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize
import ru.evlaria.user_payment.model.PaymentOption

/**
 * Оплата заказа компании [companyUuid] способом [paymentType]; итог - под ключами [doneResultKey] (оплачено) и
 * [cancelResultKey] (закрыто без оплаты).
 */
@Parcelize
data class LoyaltyPaymentParams(
    val companyUuid: UUID,
    val paymentType: PaymentOption,
    val hasDeposit: Boolean,
    val doneResultKey: String,
    val cancelResultKey: String,
    val isOwnOrderFromTable: Boolean
) : Parcelable
