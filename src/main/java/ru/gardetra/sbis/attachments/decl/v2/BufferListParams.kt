/*
 * Holds the settings for the clipboard attachment list: a flag for recently added files only, and
 * an optional applied root folder. The entity id, object name and folder are fixed and ignore both
 * fields. buildControllerFilter turns the flag and the caller's folder-visibility choice into a
 * BufferFilter. The nested Editor calls safeThrow on any folder change and then returns the
 * current params.
 */
package ru.gardetra.sbis.attachments.decl.v2

import java.util.UUID

import kotlinx.parcelize.Parcelize

import ru.gardetra.sbis.attachments.decl.v2.params.AppliedRootFolder
import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListFolder
import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListParams
import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListParamsEditor
import ru.gardetra.sbis.attachments.ui.utils.safeThrow
import ru.gardetra.sbis.smartbuffer.generated.BufferFilter

/**
 * @param isOnlyRecentlyAdded true, если требуется получать только недавно добавленные файлы в буфер обмена.
 * @param appliedRootFolder применяемая корневая папка
 * */
@Parcelize
class BufferListParams(
    val isOnlyRecentlyAdded: Boolean,
    override val appliedRootFolder: AppliedRootFolder? = null,
) : AttachmentListParams {

    /**
     * The same fixed UUID for every instance, built anew on each read, so entityId never depends
     * on the constructor arguments.
     */
    override val entityId: UUID
        get() = UUID(1, 2)
    override val blObjectName: String
        get() = "FileSD"
    /**
     * Always null, so these params never carry a current folder; only appliedRootFolder can be
     * set.
     */
    override val folder: AttachmentListFolder?
        get() = null

    /**
     * Builds a new filter on each call; for example, isOnlyRecentlyAdded=true with
     * isNeedFolders=false gives recentlyAdded=true and folder=false.
     */
    fun buildControllerFilter(isNeedFolders: Boolean): BufferFilter {
        return BufferFilter().also {
            it.recentlyAdded = isOnlyRecentlyAdded
            it.folder = if (isNeedFolders) null else false // при скрытии папок возвращаем только файлы.
        }
    }

    class Editor : AttachmentListParamsEditor<BufferListParams> {
        override fun onFolderChanged(
            currentParams: BufferListParams,
            newFolder: AttachmentListFolder?,
        ): BufferListParams {
            safeThrow(IllegalStateException("Unexpected params editing"))
            // After safeThrow returns, the same params instance comes back, so a folder change
            // leaves the list settings as they were.
            return currentParams
        }
    }
}
