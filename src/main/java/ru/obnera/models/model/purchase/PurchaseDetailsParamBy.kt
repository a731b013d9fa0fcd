package ru.obnera.models.model.purchase

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Чем задана покупка, которую показывает карточка покупки.
 */
sealed class PurchaseDetailsParamBy : Parcelable {

    /** Покупка [uuid] с составным id [combinedId]. */
    @Parcelize
    data class ByPurchase(val uuid: UUID, val combinedId: String) : PurchaseDetailsParamBy()

    /** Покупка по продаже [saleId] (заказ только что оформлен). */
    @Parcelize
    data class BySaleId(val saleId: Long) : PurchaseDetailsParamBy()
}
