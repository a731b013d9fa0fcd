package ru.gardetra.sbis.disk.diskmain.share.view.host.store

import com.arkivanov.mvikotlin.core.store.Store
import java.util.UUID
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListEntity
import ru.gardetra.sbis.disk.diskmain.share.view.host.store.ShareDiskHostStore.Intent
import ru.gardetra.sbis.disk.diskmain.share.view.host.store.ShareDiskHostStore.Label
import ru.gardetra.sbis.disk.diskmain.share.view.host.store.ShareDiskHostStore.State

/**
 * Стор экрана "Поделиться" в раздел диска или в буфер: выбор раздела, выбор папки в нём,
 * сохранение файлов.
 */
internal interface ShareDiskHostStore : Store<Intent, State, Label> {

    /** Намерения экрана. */
    sealed interface Intent {
        /** Выбран раздел диска [entity]. */
        data class OnTargetClick(val entity: DefAttachmentListEntity.CloudObject) : Intent

        /** Назад из выбора папки. */
        object OnBackClick : Intent

        /** Файлы добавляются в папку [folderTitle]. */
        data class OnAddFolderClick(val folderTitle: String) : Intent

        /** Файлы [attachmentIds] сохранены в выбранную папку. */
        data class OnStartAttached(val attachmentIds: List<UUID>) : Intent
    }

    /**
     * Состояние: [isTargetChoice] - выбирается раздел, [isSaving] - файлы сохраняются.
     */
    data class State(
        val isTargetChoice: Boolean,
        val isSaving: Boolean = false
    )

    /** Команды экрана. */
    sealed interface Label {
        /** Показать выбор папки в разделе [entity]; назад к выбору раздела, если [isNavigateBackEnabled]. */
        data class ShowSelect(val entity: DefAttachmentListEntity.CloudObject, val isNavigateBackEnabled: Boolean) : Label

        /** Убрать выбор папки (вернуться к выбору раздела). */
        object HideSelect : Label

        /** Файлы сохранены в папку [folderTitle]: сообщить и закрыть экран. */
        data class Saved(val folderTitle: String) : Label

        /** Закрыть экран. */
        object Close : Label
    }
}
