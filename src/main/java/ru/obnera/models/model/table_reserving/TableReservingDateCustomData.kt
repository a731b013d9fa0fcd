package ru.obnera.models.model.table_reserving

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Параметры загрузки свободных столиков на дату [date] для [guestsCount] гостей; [preorder] -
 * предзаказ к брони, null - без предзаказа.
 */
@Parcelize
data class TableReservingDateCustomData(
    val date: Date,
    val guestsCount: Int,
    val preorder: TableReservingDateCustomDataPreorder?
) : Parcelable
