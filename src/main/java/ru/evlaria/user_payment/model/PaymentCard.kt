package ru.evlaria.user_payment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Банковская карта для оплаты.
 *
 * @property numberEnd номер карты.
 * @property validMonth месяц окончания действия.
 * @property validYear год окончания действия.
 * @property cvv код проверки.
 */
@Parcelize
data class PaymentCard(
    val numberEnd: String,
    val validMonth: String,
    val validYear: String,
    val cvv: String
) : Parcelable
