package ru.gardetra.sbis.catalog_screens.presentation.category.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.catalog_common.data.nom_category.CategoryModel

/** Результат списка категорий для его хоста. */
sealed class CategoryFragmentResult : Parcelable {

    /** Выбор закрыт без категории. */
    @Parcelize
    object CancelSelectCategory : CategoryFragmentResult()

    /** Выбрана категория [category]. */
    @Parcelize
    data class ChangeCategory(val category: CategoryModel) : CategoryFragmentResult()

    /** Открыта папка с названием [title]; null - корень. */
    @Parcelize
    data class ChangeTitleCategory(val title: String?) : CategoryFragmentResult()
}
