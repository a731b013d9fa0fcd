/*
 * Declares what the disk screen's view does for its presenter. It renders DiskVS states and their
 * changes, binds two attachment lists (the storage and its buffer) to collection view models,
 * shows the sort-type dialog and closes the screen. Both list methods take the same parameters, so
 * each list is wired with its own view model, item pattern, current-folder state, optional scroll
 * helper and reset event.
 */
package ru.gardetra.sbis.disk.diskmain.ui

import ru.gardetra.sbis.attachments.decl.v2.AttachmentListSortType
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel
import ru.gardetra.sbis.attachments.ui.v2.pattern.AttachmentListCollectionViewPattern
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.AttachmentVerticalItemVM
import ru.gardetra.sbis.attachments.ui.v2.state.CurrentFolderViewModel
import ru.gardetra.sbis.attachments.ui.v2.state.ResetStateEvent
import ru.gardetra.sbis.common.util.scroll.ScrollHelper
import ru.gardetra.sbis.crud3.CollectionViewModel
import ru.gardetra.sbis.disk.base.viewstate.ViewStateRenderer
import ru.gardetra.sbis.disk.diskmain.ui.viewstate.DiskVS

/**
 * Контракт основной вью экрана диска
 */
internal interface DiskView : ViewStateRenderer<DiskVS, DiskVS.Changes> {

    /**
     * Настраивает списочное представление файлового хранилища диска
     */
    fun <VM : AttachmentVerticalItemVM> configureAttachmentListView(
        viewModel: CollectionViewModel<*, AttachmentModel>,
        pattern: AttachmentListCollectionViewPattern<AttachmentModel, VM>,
        currentFolderViewModel: CurrentFolderViewModel,
        scrollHelper: ScrollHelper?,
        resetStateEvent: ResetStateEvent
    )

    /**
     * Настраивает списочное представление буфера для файлового хранилища диска
     */
    fun <VM : AttachmentVerticalItemVM> configureBufferListView(
        viewModel: CollectionViewModel<*, AttachmentModel>,
        pattern: AttachmentListCollectionViewPattern<AttachmentModel, VM>,
        currentFolderViewModel: CurrentFolderViewModel,
        scrollHelper: ScrollHelper?,
        resetStateEvent: ResetStateEvent
    )

    /**
     * Показывает диалог изменения типа сортировки файлов
     * @param currentSortType  Текущий тип сортировки
     */
    fun showChangeSortTypeDialog(currentSortType: AttachmentListSortType)

    /**
     * Closes the disk screen itself, unlike the sort dialog, which closes through its own dialog
     * container.
     */
    fun finish()
}
