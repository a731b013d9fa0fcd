package ru.gardetra.sbis.cashboxes_lite_decl.model

import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Партия товара с признаком срока годности.
 *
 * @property batch партия
 * @property expiryDateIndication признак срока годности
 */
@Parcelize
data class IndicatedBatch(
    val batch: Batch,
    val expiryDateIndication: BatchExpiryDateIndication
) : Parcelable {

    /**
     * Партия товара.
     *
     * @property supplier поставщик
     * @property code код партии
     * @property expirationDate срок годности
     * @property quantity остаток партии
     * @property price цена партии
     * @property isMarkedDrugs партия маркированных лекарств
     */
    @Parcelize
    data class Batch(
        val supplier: String,
        val code: String?,
        val expirationDate: Date?,
        val quantity: BigDecimal?,
        val price: BigDecimal?,
        val isMarkedDrugs: Boolean?
    ) : Parcelable
}
