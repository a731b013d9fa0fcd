package ru.obnera.models.model

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Стоимость доставки.
 *
 * @property price цена доставки.
 * @property priceForFreeDelivery сумма заказа, с которой доставка бесплатна.
 * @property minimumDeliveryPrice минимальная сумма заказа для доставки.
 */
@Parcelize
data class DeliveryPrice(
    val price: BigDecimal,
    val priceForFreeDelivery: BigDecimal,
    val minimumDeliveryPrice: BigDecimal
) : Parcelable {

    companion object {
        /** Доставка без цены и порогов. */
        fun stub() = DeliveryPrice(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO)
    }
}
