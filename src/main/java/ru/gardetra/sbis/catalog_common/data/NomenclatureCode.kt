package ru.gardetra.sbis.catalog_common.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.catalog_decl.catalog.BarcodeType

/**
 * Код номенклатуры.
 *
 * @property code значение кода
 * @property type вид кода
 */
@Parcelize
data class NomenclatureCode(
    val code: String,
    val type: BarcodeType?
) : Parcelable
