/*
 * Runs one disk command for an attachment by mapping each DiskAttachmentAction to the matching
 * DiskApi call, on Dispatchers.Default rather than the caller's thread. The api is taken from
 * DiskApi.inst() on every access instead of being stored in a field, so the parceled object holds
 * no state.
 */
package ru.gardetra.sbis.disk.diskmain.v2.list_component.action

import android.os.Parcelable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.attachments.generated.AttachmentException
import ru.gardetra.sbis.disk.diskmain.v2.list_component.statistics.DiskStatistics
import ru.gardetra.sbis.disk.generated.DiskApi
import java.util.UUID

/**
 * Класс, выполняющий действия над вложениями по [DiskAttachmentAction]
 */
@Parcelize
class DiskAttachmentActionExecutor() : Parcelable {

    /** Апи диска для отправки команд на сервис */
    private val diskApi: DiskApi get() = DiskApi.inst()

    /**
     * Exceptions from the api calls pass through to the caller. Only ADD_TO_FAVORITES also records
     * a statistics event, and it does so before the server call, so the event is counted even if
     * that call throws.
     */
    @Throws(AttachmentException::class, SbisException::class)
    suspend operator fun invoke(
        action: DiskAttachmentAction,
        attachId: UUID
    ) = withContext(Dispatchers.Default) {
        when (action) {
            DiskAttachmentAction.ADD_TO_FAVORITES -> {
                DiskStatistics.onAddToFavorite()
                diskApi.addToFavorites(attachId)
            }
            DiskAttachmentAction.DELETE_FROM_FAVORITES -> diskApi.deleteFromFavorites(attachId)
            DiskAttachmentAction.ADD_TO_RECENT -> diskApi.addToRecent(attachId)
            DiskAttachmentAction.DELETE_FROM_RECENT -> diskApi.deleteFromRecent(attachId)
            DiskAttachmentAction.DELETE_PERMANENTLY -> diskApi.deletePermanently(attachId)
            DiskAttachmentAction.RECOVER -> diskApi.recover(attachId)
        }
    }
}
