package ru.gardetra.sbis.catalog_common.contract

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.catalog_decl.catalog.Packs

/**
 * Параметры экрана единиц измерения номенклатуры.
 *
 * @property packs упаковки номенклатуры
 * @property stockBalance остаток; null — остатки не показываются
 * @property isEditable можно ли менять упаковки
 * @property isAccountable ведётся ли учёт остатков
 */
@Parcelize
data class UnitsNomenclatureInitParams(
    val packs: List<Packs>,
    val stockBalance: Double?,
    val isEditable: Boolean,
    val isAccountable: Boolean
) : Parcelable
