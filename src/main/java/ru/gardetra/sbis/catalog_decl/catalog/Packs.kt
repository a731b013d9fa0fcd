package ru.gardetra.sbis.catalog_decl.catalog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Упаковка номенклатуры: базовая единица и упаковка.
 *
 * @property base базовая единица измерения
 * @property pack упаковка; null — продажа в базовых единицах
 */
@Parcelize
data class Packs(
    val base: Pack?,
    val pack: Pack?
) : Parcelable {

    /**
     * Единица измерения или упаковка.
     *
     * @property name название
     * @property abbr сокращение
     * @property code код единицы
     * @property qty количество базовых единиц в упаковке
     * @property denominator знаменатель дробной упаковки
     */
    @Parcelize
    data class Pack(
        val name: String?,
        val abbr: String?,
        val code: String?,
        val qty: Double?,
        val denominator: Int?
    ) : Parcelable
}
