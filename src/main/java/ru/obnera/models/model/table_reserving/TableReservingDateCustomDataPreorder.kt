package ru.obnera.models.model.table_reserving

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Предзаказ к брони столика: прайсы [priceIds] и откуда заказывать
 * ([orderFrom] - порядковый номер [TableReservingDateCustomDataPreorderOrderFrom]).
 */
@Parcelize
data class TableReservingDateCustomDataPreorder(
    val priceIds: ArrayList<Int>,
    val orderFrom: Int
) : Parcelable
