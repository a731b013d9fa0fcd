package ru.gardetra.sbis.catalog_common.data.nomtype

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel

/**
 * Результат выбора типа номенклатуры.
 */
sealed class NomenclatureTypeResult : Parcelable {

    /**
     * Выбран тип.
     *
     * @property nomenclatureTypeModel выбранный тип
     */
    @Parcelize
    data class ChangeTypeNomenclature(val nomenclatureTypeModel: NomenclatureTypeModel) : NomenclatureTypeResult()

    /** Выбор отменён. */
    @Parcelize
    object CancelChangeNomenclatureType : NomenclatureTypeResult()
}
