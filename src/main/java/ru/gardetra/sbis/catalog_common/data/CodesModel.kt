package ru.gardetra.sbis.catalog_common.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Коды номенклатуры.
 *
 * @property customCode код ТН ВЭД
 * @property articles артикул
 * @property codeList коды номенклатуры
 */
@Parcelize
data class CodesModel(
    val customCode: String?,
    val articles: String?,
    val codeList: List<NomenclatureCode>
) : Parcelable
