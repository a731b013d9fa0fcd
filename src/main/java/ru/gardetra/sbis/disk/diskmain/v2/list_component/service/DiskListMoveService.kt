package ru.gardetra.sbis.disk.diskmain.v2.list_component.service

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.attachments.decl.v2.action.AttachmentMoveScreenIntentFactory
import ru.gardetra.sbis.attachments.decl.v2.action.AttachmentMoveService
import ru.gardetra.sbis.disk.diskmain.v2.list_component.params.DiskListParams

/**
 * Сервис перемещения файлов и папок диска: перемещение выполняет экран выбора папки, который
 * открывается действием [ACTION_MOVE_DISK_ATTACHMENTS] приложения с параметрами списка и
 * идентификаторами перемещаемых вложений. Parcelable: передаётся во вьюер вместе с аргументами.
 */
@Parcelize
internal class DiskListMoveService : AttachmentMoveService<DiskListParams>, Parcelable {

    override fun createMoveScreenIntentFactory(params: DiskListParams): AttachmentMoveScreenIntentFactory =
        MoveScreenIntentFactory(params)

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
