/*
 * Builds the store of the share screen. The reducer returns each message as the new state, so the
 * executor dispatches full copies of State. On bootstrap the buffer target saves the files at once
 * and closes. A single Disk section opens folder choice with no way back, and the general Disk
 * target waits for a section click. A section click opens folder choice with back enabled. The add
 * button marks saving and records the folder title, which the Saved label waits for once
 * OnStartAttached arrives.
 */
package ru.gardetra.sbis.disk.diskmain.share.view.host.store

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListEntity
import ru.gardetra.sbis.attachments.decl.v2.DiskAttachmentListEntityFactory
import ru.gardetra.sbis.disk.decl.buffer.AddToBufferUseCase
import ru.gardetra.sbis.disk.diskmain.share.view.host.ShareDiskHostConfig
import ru.gardetra.sbis.disk.diskmain.share.view.host.ShareDiskHostConfig.ShareTarget
import ru.gardetra.sbis.disk.diskmain.share.view.host.store.ShareDiskHostStore.Intent
import ru.gardetra.sbis.disk.diskmain.share.view.host.store.ShareDiskHostStore.Label
import ru.gardetra.sbis.disk.diskmain.share.view.host.store.ShareDiskHostStore.State

/**
 * Фабрика стора экрана "Поделиться" по конфигурации [config]: общий диск начинается с выбора
 * раздела, раздел диска - с выбора папки в нём, буфер сохраняет файлы сразу.
 */
internal class ShareDiskHostStoreFactory @Inject constructor(
    private val config: ShareDiskHostConfig,
    private val entityFactory: DiskAttachmentListEntityFactory,
    private val addToBufferUseCase: AddToBufferUseCase
) {

    /** Новый стор экрана. */
    fun create(storeFactory: StoreFactory = DefaultStoreFactory()): ShareDiskHostStore =
        object : ShareDiskHostStore, Store<Intent, State, Label> by storeFactory.create(
            name = ShareDiskHostStore::class.java.simpleName,
            initialState = State(isTargetChoice = config.shareTarget == ShareTarget.DISK),
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = ::Executor,
            reducer = Reducer<State, State> { it }
        ) {}

    /**
     * Only the two section targets have an entity. DISK and BUFFER give null, so executeAction
     * opens no folder choice for them.
     */
    private fun entity(target: ShareTarget): DefAttachmentListEntity.CloudObject? = when (target) {
        ShareTarget.MY_DISK -> entityFactory.createMyDiskEntity()
        ShareTarget.COMPANY_DISK -> entityFactory.createCompanyDiskEntity()
        ShareTarget.DISK, ShareTarget.BUFFER -> null
    } as DefAttachmentListEntity.CloudObject?

    private inner class Executor : CoroutineExecutor<Intent, Unit, State, State, Label>() {

        /** Папка, выбранная кнопкой "Добавить": сохранение может завершиться и раньше, чем она придёт. */
        private val chosenFolderTitle = CompletableDeferred<String>()

        override fun executeAction(action: Unit) {
            when (config.shareTarget) {
                ShareTarget.DISK -> Unit
                // The save suspends in scope while isSaving shows progress, and Close is published
                // only after addFilesToBufferKt returns.
                ShareTarget.BUFFER -> scope.launch {
                    dispatch(state().copy(isSaving = true))
                    addToBufferUseCase.addFilesToBufferKt(config.files)
                    publish(Label.Close)
                }
                else -> entity(config.shareTarget)?.let { scope.launch { publish(Label.ShowSelect(it, false)) } }
            }
        }

        override fun executeIntent(intent: Intent) {
            when (intent) {
                is Intent.OnTargetClick -> {
                    // isTargetChoice is cleared before ShowSelect, so the section choice is hidden
                    // while a folder is picked.
                    dispatch(state().copy(isTargetChoice = false))
                    publish(Label.ShowSelect(intent.entity, true))
                }
                // Back returns to section choice only for the general Disk target. For the other
                // targets folder choice is the first step, so back closes the screen.
                Intent.OnBackClick -> if (config.shareTarget == ShareTarget.DISK) {
                    dispatch(state().copy(isTargetChoice = true))
                    publish(Label.HideSelect)
                } else {
                    publish(Label.Close)
                }
                is Intent.OnAddFolderClick -> {
                    dispatch(state().copy(isSaving = true))
                    // Only the first complete takes effect, so a second add click keeps the first
                    // title. Completing the deferred releases a Saved label already waiting on
                    // OnStartAttached, so the two intents may arrive in either order.
                    chosenFolderTitle.complete(intent.folderTitle)
                }
                is Intent.OnStartAttached -> scope.launch { publish(Label.Saved(chosenFolderTitle.await())) }
            }
        }
    }
}
