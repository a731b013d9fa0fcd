package ru.gardetra.sbis.catalog_common.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Ставка НДС номенклатуры.
 *
 * @property index номер ставки в справочнике ядра
 * @property name название ставки
 */
@Parcelize
data class NomenclatureVatRate(
    val index: Int,
    val name: String?
) : Parcelable
