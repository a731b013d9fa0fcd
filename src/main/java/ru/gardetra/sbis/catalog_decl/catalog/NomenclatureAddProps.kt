package ru.gardetra.sbis.catalog_decl.catalog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Дополнительные свойства номенклатуры.
 *
 * @property countryName страна производства
 * @property outputWeight выход блюда
 * @property executionTime время приготовления
 * @property calorificHeader заголовок пищевой ценности (на какую массу)
 * @property calorificValues значения пищевой ценности
 */
@Parcelize
data class NomenclatureAddProps(
    val countryName: String? = null,
    val outputWeight: String? = null,
    val executionTime: String? = null,
    val calorificHeader: Calorific? = null,
    val calorificValues: List<Calorific>? = null
) : Parcelable {

    /**
     * Показатель пищевой ценности.
     *
     * @property code код показателя: calorie, protein, fat, carbohydrate, spirit или иной
     * @property title название показателя с неизвестным кодом
     * @property value значение
     */
    @Parcelize
    data class Calorific(
        val code: String?,
        val title: String?,
        val value: Double?
    ) : Parcelable
}
