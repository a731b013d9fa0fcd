package ru.gardetra.sbis.business.business_decl.receipt.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Позиция чека, как её отдаёт источник чеков. */
interface PurchaseData {
    val nomenclatureCode: String?
    val nomenclatureUuid: String?
    val productName: String
    val productAmount: Double
    val productUnit: String
    /** Цена до скидки. */
    val checkPrice: Double
    /** Цена за единицу, по которой продана позиция. */
    val unitPrice: Double
    val discountPercent: Double?
    /** Скидка на всю позицию. */
    val discountAmount: Double?
    /** Сумма позиции. */
    val totalPrice: Double
    val discountCause: DiscountCause
    val returns: List<Return>

    /** Может ли у позиции быть скидка. */
    enum class DiscountCause { ALLOWED, PROHIBITED }

    /** Возврат [count] единиц на сумму [amount] от [date]. */
    @Parcelize
    data class Return(val count: Double, val amount: Double, val date: String) : Parcelable
}
