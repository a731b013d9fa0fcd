@file:JvmName("DiskCollectionModelMapperKt")

package ru.gardetra.sbis.disk.diskmain.v2.list_component.crud3

import java.util.EnumSet

import ru.gardetra.sbis.CXX.EnumFlags
import ru.gardetra.sbis.disk.diskmain.v2.list_component.action.DiskAttachmentAction
import ru.gardetra.sbis.disk.generated.DiskActionsFlags

/** Маппинг глобальных флагов доступных действий над элементом в действия. */
internal fun EnumFlags<DiskActionsFlags>.asUiActions(): EnumSet<DiskAttachmentAction> =
    EnumSet.noneOf(DiskAttachmentAction::class.java).apply {
        // Each flag is checked on its own, and flags with no matching action are dropped. An empty
        // flag set gives an empty EnumSet, never null.
        if (this@asUiActions.contains(DiskActionsFlags.ADD_TO_FAVORITES)) add(DiskAttachmentAction.ADD_TO_FAVORITES)
        if (this@asUiActions.contains(DiskActionsFlags.DELETE_FROM_FAVORITES)) add(DiskAttachmentAction.DELETE_FROM_FAVORITES)
        if (this@asUiActions.contains(DiskActionsFlags.ADD_TO_RECENT)) add(DiskAttachmentAction.ADD_TO_RECENT)
        if (this@asUiActions.contains(DiskActionsFlags.DELETE_FROM_RECENT)) add(DiskAttachmentAction.DELETE_FROM_RECENT)
        if (this@asUiActions.contains(DiskActionsFlags.DELETE_PERMANENTLY)) add(DiskAttachmentAction.DELETE_PERMANENTLY)
        if (this@asUiActions.contains(DiskActionsFlags.RECOVER)) add(DiskAttachmentAction.RECOVER)
    }
