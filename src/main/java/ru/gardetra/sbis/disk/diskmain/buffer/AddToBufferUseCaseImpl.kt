/*
 * Adds local files, given as URI strings, to the buffer through BufferAttachService in three
 * forms: fire-and-forget, an Rx Completable, and a suspend call returning attachment UUIDs. Each
 * form checks whether the current account is a demo one and then skips attaching. Only the Rx
 * path, which the fire-and-forget call reuses, shows toasts for the denial and for success.
 */
package ru.gardetra.sbis.disk.diskmain.buffer

import dagger.Reusable
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import ru.gardetra.sbis.attachments.decl.v2.BufferListParams
import ru.gardetra.sbis.design.files_picker.decl.SbisPickedItem
import ru.gardetra.sbis.design_notification.SbisPopupNotification
import ru.gardetra.sbis.disk.decl.buffer.AddToBufferUseCase
import ru.gardetra.sbis.disk.diskmain.DiskPlugin
import ru.gardetra.sbis.disk.R

/**
 * Реализация юзкейса добавления файлов в буфер сбис, с помощью сервиса добавления файлов в буфер.
 */
@Reusable
class AddToBufferUseCaseImpl @Inject constructor(private val bufferAttachService: BufferAttachService) : AddToBufferUseCase {

    override fun addFilesToBuffer(fileUriList: List<String>) {
        // Errors are only printed; success needs no handler because the success toast is already
        // part of the Completable chain.
        addFilesToBufferRx(fileUriList).subscribe({}, { error -> error.printStackTrace() })
    }

    override fun addFilesToBufferRx(fileUriList: List<String>): Completable {
        // в буфер нельзя добавлять на демо-аккаунте
        return if (DiskPlugin.loginInterface.currentAccount?.isDemo == true) {
            // Runs while the Completable is being built, so the denial toast appears at call time
            // even if nothing subscribes.
            SbisPopupNotification.pushToast(DiskPlugin.application, R.string.docview_adding_denied_on_demo)
            // Subscribers see normal completion on a demo account.
            Completable.complete()
        } else {
            Completable.fromAction {
                // runBlocking bridges the suspend attach into the Rx action; because of
                // subscribeOn it blocks an io thread rather than the main one, and the returned
                // UUIDs are discarded.
                runBlocking {
                    bufferAttachService.attach(
                        params = BufferListParams(isOnlyRecentlyAdded = false),
                        files = fileUriList.map { SbisPickedItem.LocalFile(it) },
                        compressImages = false
                    )
                }
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                // Runs on the main thread after a successful attach: exactly one URI selects the
                // one-file message, and any other count, zero included, selects the several-files
                // message.
                SbisPopupNotification.pushToast(
                    DiskPlugin.application,
                    if (fileUriList.size == 1) {
                        R.string.docview_adding_to_buffer_one_file_toast_message
                    } else {
                        R.string.docview_adding_to_buffer_several_files_toast_message
                    }
                )
            }
        }
    }

    override suspend fun addFilesToBufferKt(fileUriList: List<String>): List<UUID> {
        return withContext(Dispatchers.IO) {
            // в буфер нельзя добавлять на демо-аккаунте
            if (DiskPlugin.loginInterface.currentAccount?.isDemo == true) {
                // No toast on this path, so the caller receives the same empty result as when
                // nothing was attached.
                emptyList()
            } else {
                bufferAttachService.attach(
                    params = BufferListParams(isOnlyRecentlyAdded = false),
                    files = fileUriList.map { SbisPickedItem.LocalFile(it) },
                    compressImages = false
                )
            }
        }
    }
}
