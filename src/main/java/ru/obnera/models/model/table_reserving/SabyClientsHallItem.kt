package ru.obnera.models.model.table_reserving

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/** Выбранный посетителем столик [tableId] зала [hallId] на время [time]. */
@Parcelize
data class SabyClientsHallItem(
    val hallId: Long,
    val tableId: Long,
    val tableName: String,
    val time: Date
) : Parcelable
