package ru.gardetra.sbis.attachments.decl.v2.action

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import java.util.UUID

/**
 * Фабрика интента экрана выбора папки для перемещения вложений. Parcelable: передаётся просмотрщику
 * в аргументах вложения.
 */
interface AttachmentMoveScreenIntentFactory : Parcelable {

    /** Интент экрана перемещения вложений [attachmentIds]. */
    fun createIntent(context: Context, attachmentIds: List<UUID>): Intent
}
