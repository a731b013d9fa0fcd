package ru.gardetra.sbis.catalog_screens.presentation.type

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel

/** Результат списка типов номенклатуры для его хоста. */
sealed class NomenclatureTypeListResult : Parcelable {

    /** Открыта папка ([isFolder]) или корень. */
    @Parcelize
    data class OpenFolder(val isFolder: Boolean) : NomenclatureTypeListResult()

    /** Выбран тип [model]. */
    @Parcelize
    data class ClickNomenclature(val model: NomenclatureTypeModel) : NomenclatureTypeListResult()

    /** Список закрыт. */
    @Parcelize
    object ClickClose : NomenclatureTypeListResult()
}
