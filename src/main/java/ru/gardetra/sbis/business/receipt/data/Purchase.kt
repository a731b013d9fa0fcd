/*
 * Parcelable copy of a source position, so it can go into fragment arguments for the position
 * panel.
 */
package ru.gardetra.sbis.business.receipt.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.business.business_decl.receipt.model.PurchaseData

/** Позиция чека экрана чека и панели позиции. */
@Parcelize
data class Purchase(
    override val nomenclatureCode: String?,
    override val nomenclatureUuid: String?,
    override val productName: String,
    override val productAmount: Double,
    override val productUnit: String,
    override val checkPrice: Double,
    override val unitPrice: Double,
    override val discountPercent: Double?,
    override val discountAmount: Double?,
    override val totalPrice: Double,
    override val discountCause: PurchaseData.DiscountCause,
    override val returns: List<PurchaseData.Return>
) : PurchaseData, Parcelable {

    /** На позицию дана скидка. */
    fun hasDiscount(): Boolean = (discountAmount ?: 0.0) > 0.0

    /** По позиции были возвраты. */
    fun hasReturn(): Boolean = returns.isNotEmpty()

    /**
     * of copies the fields by position in constructor order; several neighbours are Doubles or
     * nullable Strings, so a swapped pair would still compile.
     */
    companion object {
        // Any PurchaseData can be passed; the result has the same field values.
        fun of(data: PurchaseData) = with(data) {
            Purchase(
                nomenclatureCode, nomenclatureUuid, productName, productAmount, productUnit, checkPrice, unitPrice,
                discountPercent, discountAmount, totalPrice, discountCause, returns
            )
        }
    }
}
