package ru.obnera.models.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Скидка, применённая к заказу.
 *
 * @property id идентификатор скидки.
 * @property type вид скидки.
 */
@Parcelize
data class OrderDiscount(
    val id: String,
    val type: OrderDiscountType
) : Parcelable
