package ru.gardetra.sbis.attachments.decl.attachment_list

import android.content.Context
import android.content.Intent
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponentConfig
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика интента экрана просмотра списка вложений папки.
 */
interface AttachmentListViewerIntentFactory : Feature {

    /** Интент экрана списка вложений с конфигурацией [listComponentConfig]. */
    fun newAttachmentListViewerIntent(context: Context, listComponentConfig: DefAttachmentListComponentConfig): Intent
}
