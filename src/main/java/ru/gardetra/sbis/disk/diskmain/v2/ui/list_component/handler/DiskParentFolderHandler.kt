package ru.gardetra.sbis.disk.diskmain.v2.ui.list_component.handler

import ru.gardetra.sbis.disk.diskmain.v2.list_component.model.DiskAttachmentSearchParams

/**
 * Обработчик нажатия на имя папки текущей директории
 */
internal fun interface DiskParentFolderHandler {
    /**
     * Receives the search params to use for the parent folder.
     */
    fun onParentFolderClick(searchParams: DiskAttachmentSearchParams)
}
