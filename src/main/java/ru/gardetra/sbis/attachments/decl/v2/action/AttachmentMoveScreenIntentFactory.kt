package ru.gardetra.sbis.attachments.decl.v2.action

import android.content.Context
import android.content.Intent
import java.util.UUID

/**
 * Фабрика интента экрана выбора папки для перемещения вложений.
 */
fun interface AttachmentMoveScreenIntentFactory {

    /** Интент экрана перемещения вложений [attachmentIds]. */
    fun createIntent(context: Context, attachmentIds: List<UUID>): Intent
}
