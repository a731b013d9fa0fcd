/*
 * Handles a disk attachment being opened in the viewer. It first records an open-file statistic,
 * then asks the action executor to add the file to the recent list, using its local UUID. An
 * SbisException from any of these steps is logged at debug level and does not reach the viewer.
 */
package ru.gardetra.sbis.disk.diskmain.v2.list_component.viewer

import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.attachments.decl.v2.AttachmentViewerEventHandler
import ru.gardetra.sbis.attachments.models.AttachmentModel
import ru.gardetra.sbis.attachments.models.id.safeRequireLocalUuid
import ru.gardetra.sbis.disk.diskmain.v2.list_component.action.DiskAttachmentAction
import ru.gardetra.sbis.disk.diskmain.v2.list_component.action.DiskAttachmentActionExecutor
import ru.gardetra.sbis.disk.diskmain.v2.list_component.statistics.DiskStatistics
import timber.log.Timber

/**
 * An Implementation of [AttachmentViewerEventHandler] for the viewer screen of disk attachments.
 */
@Parcelize
internal class DiskViewerEventHandler(
    private val actionExecutor: DiskAttachmentActionExecutor,
) : AttachmentViewerEventHandler {

    override suspend fun onAttachmentViewed(attachmentModel: AttachmentModel) {
        try {
            // Statistics come first, so an exception here skips the add-to-recent call.
            DiskStatistics.onOpenFile(attachmentModel)
            actionExecutor(
                action = DiskAttachmentAction.ADD_TO_RECENT,
                attachId = attachmentModel.id.safeRequireLocalUuid()
            )
        } catch (e: SbisException) {
            // Only SbisException is caught; any other exception still propagates to the caller.
            Timber.d(e)
        }
    }
}
