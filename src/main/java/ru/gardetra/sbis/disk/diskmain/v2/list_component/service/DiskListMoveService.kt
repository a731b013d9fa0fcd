package ru.gardetra.sbis.disk.diskmain.v2.list_component.service

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.attachments.decl.v2.action.AttachmentMoveScreenIntentFactory
import ru.gardetra.sbis.attachments.decl.v2.action.AttachmentMoveService
import ru.gardetra.sbis.common.util.safeThrow
import ru.gardetra.sbis.disk.diskmain.v2.list_component.params.DiskListParams
import ru.gardetra.sbis.disk.generated.DiskController

/**
 * Сервис перемещения файлов и папок диска: папку выбирают на экране, который открывается действием
 * [ACTION_MOVE_DISK_ATTACHMENTS] приложения с параметрами списка и идентификаторами перемещаемых
 * вложений, перемещение выполняет ядро. Parcelable: передаётся во вьюер вместе с аргументами.
 */
@Parcelize
internal class DiskListMoveService : AttachmentMoveService<DiskListParams>, Parcelable {

    override fun createMoveScreenIntentFactory(params: DiskListParams): AttachmentMoveScreenIntentFactory =
        MoveScreenIntentFactory(params)

    /** Вложения переходят в открытую папку (или корень) раздела диска списка [target]. */
    override suspend fun move(target: DiskListParams, attachmentIds: List<UUID>) {
        val cloudId = target.root?.cloudId ?: return safeThrow(IllegalStateException("Disk root is null"))
        withContext(Dispatchers.IO) {
            DiskController.instance().move(ArrayList(attachmentIds), cloudId, target.folder?.id?.id)
        }
    }

    /** Интент экрана перемещения вложений списка [params]. */
    @Parcelize
    private class MoveScreenIntentFactory(private val params: DiskListParams) : AttachmentMoveScreenIntentFactory {

        override fun createIntent(context: Context, attachmentIds: List<UUID>): Intent =
            Intent(ACTION_MOVE_DISK_ATTACHMENTS)
                .setPackage(context.packageName)
                .putExtra(EXTRA_LIST_PARAMS, params)
                .putExtra(EXTRA_ATTACHMENT_IDS, ArrayList(attachmentIds))
    }

    companion object {
        /** Действие экрана перемещения вложений диска. */
        const val ACTION_MOVE_DISK_ATTACHMENTS = "ru.gardetra.sbis.disk.action.MOVE_ATTACHMENTS"

        /** Параметры списка, из которого перемещаются вложения ([DiskListParams]). */
        const val EXTRA_LIST_PARAMS = "DiskListMoveService.LIST_PARAMS"

        /** Идентификаторы перемещаемых вложений (список [UUID]). */
        const val EXTRA_ATTACHMENT_IDS = "DiskListMoveService.ATTACHMENT_IDS"
    }
}
