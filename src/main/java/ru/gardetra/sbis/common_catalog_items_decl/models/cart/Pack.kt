package ru.gardetra.sbis.common_catalog_items_decl.models.cart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Упаковка позиции корзины.
 *
 * @property packUnit единица упаковки
 * @property baseUnit базовая единица измерения
 * @property qty количество базовых единиц в упаковке
 */
@Parcelize
data class Pack(
    val packUnit: PackUnit,
    val baseUnit: BaseUnit,
    val qty: Double
) : Parcelable

/**
 * Единица упаковки.
 *
 * @property name название единицы
 */
@Parcelize
data class PackUnit(
    val name: String
) : Parcelable {

    companion object {
        /** Единица не задана. */
        fun stub(): PackUnit = PackUnit("")
    }
}

/**
 * Базовая единица измерения.
 *
 * @property abbreviation сокращение
 * @property code код единицы
 * @property name название
 * @property qty количество
 */
@Parcelize
data class BaseUnit(
    val abbreviation: String,
    val code: String,
    val name: String,
    val qty: Double
) : Parcelable
