/*
 * Names the three kinds of discount an OrderDiscount can carry.
 */
package ru.obnera.models.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Вид скидки заказа. */
@Parcelize
enum class OrderDiscountType : Parcelable {
    PROMOCODE,
    DISCOUNT_CARD,
    CERTIFICATE
}
