package ru.gardetra.sbis.disk.diskmain.v2.list_component.service

import android.os.Parcelable

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.attachments.decl.v2.action.AttachmentDeleteService
import ru.gardetra.sbis.attachments.generated.AttachmentException
import ru.gardetra.sbis.disk.generated.DiskApi

import timber.log.Timber

/**
 * Сервис удаления файлов и папок дисков: каждое вложение удаляется командой [DiskApi.deletePermanently].
 * Parcelable: передаётся во вьюер вместе с аргументами просмотра.
 */
@Parcelize
internal class DiskListDeleteService : AttachmentDeleteService, Parcelable {

    /**
     * Вложения удаляются по одному на фоновом потоке; ошибка одного не останавливает остальные.
     *
     * @return идентификаторы вложений, которые удалить не удалось
     */
    override suspend fun delete(attachmentIds: List<UUID>): List<UUID> = withContext(Dispatchers.Default) {
        val diskApi = DiskApi.inst()
        attachmentIds.filterNot { attachId ->
            try {
                diskApi.deletePermanently(attachId)
                true
            } catch (e: AttachmentException) {
                Timber.w(e, "Failed to delete $attachId")
                false
            } catch (e: SbisException) {
                Timber.w(e, "Failed to delete $attachId")
                false
            }
        }
    }
}
