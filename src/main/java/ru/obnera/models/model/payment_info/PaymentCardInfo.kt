package ru.obnera.models.model.payment_info

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Сведения для оплаты заказа картой лояльности.
 *
 * @property showPaymentCard показывать оплату картой лояльности.
 * @property recalcResult пересчёт заказа с учётом карты, null если его нет.
 */
@Parcelize
data class PaymentCardInfo(
    val showPaymentCard: Boolean,
    val recalcResult: RecalcResult?
) : Parcelable {

    /**
     * Пересчитанные суммы заказа.
     *
     * @property totalPrice итог со скидками.
     * @property totalPriceWithoutDiscount итог без скидок.
     */
    @Parcelize
    data class RecalcResult(
        val totalPrice: BigDecimal?,
        val totalPriceWithoutDiscount: BigDecimal?
    ) : Parcelable
}
