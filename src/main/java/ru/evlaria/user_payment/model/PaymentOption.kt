package ru.evlaria.user_payment.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Способ оплаты заказа.
 *
 * @property type вид оплаты.
 * @property useByDefault способ выбирается по умолчанию.
 */
@Parcelize
data class PaymentOption(
    val type: PaymentType,
    val useByDefault: Boolean = false
) : Parcelable, Serializable {

    companion object {
        /** Способ оплаты не выбран. */
        fun stub() = PaymentOption(PaymentType.DEFAULT)

        /** [option] — выбранный способ, а не [stub]. */
        fun isNotStub(option: PaymentOption): Boolean = option.type != PaymentType.DEFAULT
    }
}
