package ru.gardetra.sbis.disk.diskmain.v2.list_component.action

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Список событий, которые выполняются в [DiskAttachmentActionExecutor].
 */
@Parcelize
enum class DiskAttachmentAction : Parcelable {
    /** Добавить файл в избранное */
    ADD_TO_FAVORITES,

    /** Удалить файл из избранного */
    DELETE_FROM_FAVORITES,

    /** Добавить файл в "Недавние" */
    ADD_TO_RECENT,

    /** Удалить файл из "Недавние" */
    DELETE_FROM_RECENT,

    /** Удалить бесповоротно */
    DELETE_PERMANENTLY,

    /** Восстановить */
    RECOVER;
}
