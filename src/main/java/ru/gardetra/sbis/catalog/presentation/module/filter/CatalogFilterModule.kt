/*
 * Builds the sorting and filtering dialog. The current filter and the two visibility flags go into
 * a content creator, which is attached to a new ContainerBottomSheet that is then returned as the
 * DialogFragment.
 */
package ru.gardetra.sbis.catalog.presentation.module.filter

import androidx.fragment.app.DialogFragment

import ru.gardetra.sbis.design_dialogs.dialogs.container.bottomsheet.ContainerBottomSheet

/**
 * Основная реализация API модуля, которое поддерживает стандартную архитектуру.
 */
class CatalogFilterModule : CatalogFilterModuleContract {

    /**
     * @inheritdoc
     */
    override fun createCatalogFilterDialog(
        filter: CatalogFilterModel?,
        showSorting: Boolean,
        showFilter: Boolean
    ): DialogFragment {
        // A null filter is passed to the creator unchanged.
        val creator = CatalogFilterSelectionWindowFragment.Creator(filter, showSorting, showFilter)
        return ContainerBottomSheet()
            .instant(false)
            .fullScreenInLandscape(false)
            .cancelable(true)
            .setContentCreator(creator)
    }
}
