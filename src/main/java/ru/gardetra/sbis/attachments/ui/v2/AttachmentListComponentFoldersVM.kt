package ru.gardetra.sbis.attachments.ui.v2

import kotlinx.coroutines.flow.Flow
import ru.gardetra.sbis.design.folders.data.model.Folder

/**
 * Вью-модель панели папок компонента списка вложений.
 */
interface AttachmentListComponentFoldersVM {

    /** Папки панели. */
    val folders: Flow<List<Folder>>

    /** Видимость панели папок. */
    val foldersVisibility: Flow<Boolean>

    /** Нажатие на папку [folderId]. */
    fun onFolderClick(folderId: String)
}
