package ru.gardetra.sbis.design.folders.data

import ru.gardetra.sbis.design.folders.data.model.FolderActionType

/**
 * Обработчик действий над папками панели папок.
 */
interface FolderActionHandler {

    /** Над папкой [folderId] с названием [folderName] выполнено действие [actionType]. */
    fun handleAction(actionType: FolderActionType, folderId: String, folderName: String?)
}
