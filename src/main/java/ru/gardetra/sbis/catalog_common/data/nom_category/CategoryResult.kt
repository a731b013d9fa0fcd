package ru.gardetra.sbis.catalog_common.data.nom_category

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Результат выбора номенклатурной категории.
 */
sealed class CategoryResult : Parcelable {

    /**
     * Выбрана категория.
     *
     * @property category выбранная категория
     */
    @Parcelize
    data class ChoiceCategory(val category: CategoryModel) : CategoryResult()

    /** Выбор отменён. */
    @Parcelize
    object ChoiceCancelCategory : CategoryResult()
}
