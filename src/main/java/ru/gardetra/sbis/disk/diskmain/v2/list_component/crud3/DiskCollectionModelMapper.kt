/*
 * Converts business-logic Disk view models into the UI-side DiskCollectionModel hierarchy. invoke
 * checks which variant the incoming data holds and passes it to the matching private map overload.
 * File entries split again into ordinary files and search results, and only search results get
 * parent-folder search params. Action flags pass through asUiActions into an EnumSet, while
 * swipe-menu flags are handed on unchanged as quickActions. The only state is the injected
 * attachment mapper, which turns the file part into an attachment model.
 */
package ru.gardetra.sbis.disk.diskmain.v2.list_component.crud3

import java.util.EnumSet
import ru.gardetra.sbis.CXX.EnumFlags
import ru.gardetra.sbis.attachments.decl.mapper.NewAttachmentModelFromVMMapper
import ru.gardetra.sbis.disk.diskmain.v2.list_component.action.DiskAttachmentAction
import ru.gardetra.sbis.disk.diskmain.v2.list_component.model.DiskAttachmentModel
import ru.gardetra.sbis.disk.diskmain.v2.list_component.model.DiskAttachmentSearchParams
import ru.gardetra.sbis.disk.diskmain.v2.list_component.model.DiskCollectionModel
import ru.gardetra.sbis.disk.diskmain.v2.list_component.model.DiskControlModel
import ru.gardetra.sbis.disk.diskmain.v2.list_component.model.DiskHeaderModel
import ru.gardetra.sbis.disk.diskmain.v2.list_component.model.DiskSeparatorModel
import ru.gardetra.sbis.disk.generated.ControlItem
import ru.gardetra.sbis.disk.generated.ControlType
import ru.gardetra.sbis.disk.generated.DiskActionsFlags
import ru.gardetra.sbis.disk.generated.DiskFileInfoViewModel
import ru.gardetra.sbis.disk.generated.DiskSwipeMenuActionsFlags
import ru.gardetra.sbis.disk.generated.DiskViewModel
import ru.gardetra.sbis.disk.generated.HeaderItem
import ru.gardetra.sbis.disk.generated.HeaderType
import ru.gardetra.sbis.disk.generated.SearchFileInfoViewModel
import ru.gardetra.sbis.disk.generated.SeparatorItem
import ru.gardetra.sbis.disk.generated.SeparatorType

/** Маппер моделей коллекции Диска с бизнес-логики. */
internal class DiskCollectionModelMapper(
    private val fileInfoViewModelMapper: NewAttachmentModelFromVMMapper,
) {
    /**
     * The flags are checked in this order and the first true one wins. Each `!!` relies on the
     * flag matching the filled field, so a set flag with a null field throws NullPointerException.
     * If no flag is set, a plain Exception naming the whole view model is thrown, and the observer
     * feeding this mapper does not catch it.
     */
    operator fun invoke(diskViewModel: DiskViewModel): DiskCollectionModel {
        val item = diskViewModel.data
        return when {
            item.isHeaderItem -> map(item.fieldHeaderItem!!)
            item.isControlItem -> map(item.fieldControlItem!!)
            item.isSeparatorItem -> map(item.fieldSeparatorItem!!)
            item.isDiskFileInfoViewModel -> map(item.fieldDiskFileInfoViewModel!!)
            else -> throw Exception("No models included in $diskViewModel.")
        }
    }

    /** Маппинг поля HeaderItem из Диска с бизнес-логики на внутреннюю иерархию моделей. */
    @Suppress("UNNECESSARY_NOT_NULL_ASSERTION")
    private fun map(headerItem: HeaderItem) =
        DiskHeaderModel(
            id = headerItem.id!!,
            title = headerItem.title!!,
            type = when (headerItem.type!!) {
                // The when has no else branch and is used as an expression, so it must cover every
                // HeaderType constant. A new constant in the generated enum stops compilation here
                // until it is mapped.
                HeaderType.QUICK_ACCECSS -> DiskHeaderModel.Type.QUICK_ACCESS
                HeaderType.SEARCH -> DiskHeaderModel.Type.SEARCH
            },
            unitId = headerItem.unitId!!,
        )

    /** Маппинг поля ControlItem из Диска с бизнес-логики на внутреннюю иерархию моделей. */
    @Suppress("UNNECESSARY_NOT_NULL_ASSERTION")
    private fun map(controlItem: ControlItem) =
        DiskControlModel(
            id = controlItem.id!!,
            title = controlItem.title!!,
            type = when (controlItem.type!!) {
                // MORE is the only case, so the when is exhaustive with one branch. The optional
                // header is mapped through the HeaderItem overload, and a missing header stays
                // null.
                ControlType.MORE -> DiskControlModel.Type.MORE
            },
            header = controlItem.header?.let { map(it) },
        )

    /**
     * Maps a SeparatorItem to a DiskSeparatorModel. Unlike headers and controls, a separator
     * carries only an id and a type.
     */
    @Suppress("UNNECESSARY_NOT_NULL_ASSERTION")
    private fun map(separatorItem: SeparatorItem) =
        DiskSeparatorModel(
            id = separatorItem.id!!,
            type = when (separatorItem.type!!) {
                SeparatorType.QUICK_ACCECSS -> DiskSeparatorModel.Type.QUICK_ACCESS
                SeparatorType.SEARCH_SECTION -> DiskSeparatorModel.Type.SEARCH_SECTION
            },
        )

    /** Маппинг поля DiskFileInfoViewModel из Диска с бизнес-логики на внутреннюю иерархию моделей. */
    private fun map(diskFileInfoViewModel: DiskFileInfoViewModel): DiskAttachmentModel {
        // The file field is a second union. Anything that is not a FileInfoViewModel is treated as
        // a search result, so the `!!` in the else branch throws if neither field is filled.
        val item = diskFileInfoViewModel.file
        return when {
            // In this branch the actions come from the outer DiskFileInfoViewModel. In the search
            // branch they come from the SearchFileInfoViewModel, but swipe-menu actions still come
            // from the outer model in both cases.
            item.isFileInfoViewModel -> {
                val fileInfo =
                    fileInfoViewModelMapper.map(item.fieldFileInfoViewModel!!)
                val actions = diskFileInfoViewModel.actions.asUiActions()
                // Swipe-menu flags are not converted and reach the model as quickActions in their
                // raw EnumFlags form.
                val swipeMenuActions = diskFileInfoViewModel.swipeMenuActions
                DiskAttachmentModel(
                    attachmentModel = fileInfo,
                    actions = actions,
                    quickActions = swipeMenuActions,
                )
            }
            else -> map(item.fieldSearchFileInfoViewModel!!, diskFileInfoViewModel.swipeMenuActions)
        }
    }

    /** Маппинг SearchFileInfoViewModel. */
    @Suppress("UNNECESSARY_NOT_NULL_ASSERTION")
    private fun map(
        searchFileInfoViewModel: SearchFileInfoViewModel,
        swipeMenuActions: EnumFlags<DiskSwipeMenuActionsFlags>,
    ) = DiskAttachmentModel(
        attachmentModel = fileInfoViewModelMapper.map(searchFileInfoViewModel.file),
        searchParams = searchFileInfoViewModel.parentInfo?.let {
            // Search params exist only when parentInfo is present, otherwise searchParams is null.
            // They combine the result's order with the parent folder's name, root cloud id and
            // folder id.
            DiskAttachmentSearchParams(
                order = searchFileInfoViewModel.order,
                parentName = it.folderName,
                parentRootCloudId = it.rootCloudId,
                parentFolderId = it.folderId
            )
        },
        actions = searchFileInfoViewModel.actions.asUiActions(),
        quickActions = swipeMenuActions,
    )
}

/** Маппинг глобальных флагов доступных действий над элементом в действия. */
internal fun EnumFlags<DiskActionsFlags>.asUiActions(): EnumSet<DiskAttachmentAction> =
    EnumSet.noneOf(DiskAttachmentAction::class.java).apply {
        // Inside apply, `this` is the new EnumSet, so `this@asUiActions` is needed to read the
        // source flags. Each of the six flags is checked on its own, and any other flag value is
        // not carried over. For example, flags {ADD_TO_FAVORITES, RECOVER} give the set
        // {ADD_TO_FAVORITES, RECOVER}, and empty flags give an empty set.
        if (this@asUiActions.contains(DiskActionsFlags.ADD_TO_FAVORITES)) add(DiskAttachmentAction.ADD_TO_FAVORITES)
        if (this@asUiActions.contains(DiskActionsFlags.DELETE_FROM_FAVORITES)) add(DiskAttachmentAction.DELETE_FROM_FAVORITES)
        if (this@asUiActions.contains(DiskActionsFlags.ADD_TO_RECENT)) add(DiskAttachmentAction.ADD_TO_RECENT)
        if (this@asUiActions.contains(DiskActionsFlags.DELETE_FROM_RECENT)) add(DiskAttachmentAction.DELETE_FROM_RECENT)
        if (this@asUiActions.contains(DiskActionsFlags.DELETE_PERMANENTLY)) add(DiskAttachmentAction.DELETE_PERMANENTLY)
        if (this@asUiActions.contains(DiskActionsFlags.RECOVER)) add(DiskAttachmentAction.RECOVER)
    }
