package ru.gardetra.sbis.catalog.presentation.module.list.view

import androidx.lifecycle.LiveData
import ru.gardetra.sbis.modalwindows.bottomsheet.BottomSheetOption

/**
 * Хост окна выбора варианта добавления в каталог ([SelectionOptionCatalogFragment]).
 */
interface SelectionOptionCatalogHostContract {

    /** Выбранные в окне варианты, по одному событию на выбор. */
    val onClickOption: LiveData<BottomSheetOption>

    /** В окне выбран вариант [option]. */
    fun onClickOptionMenu(option: BottomSheetOption)
}
