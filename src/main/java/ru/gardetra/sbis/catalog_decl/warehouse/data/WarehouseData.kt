package ru.gardetra.sbis.catalog_decl.warehouse.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Склад.
 *
 * @property id идентификатор склада
 * @property name название; null - без названия
 */
@Parcelize
data class WarehouseData(
    val id: Long,
    val name: String?
) : Parcelable
