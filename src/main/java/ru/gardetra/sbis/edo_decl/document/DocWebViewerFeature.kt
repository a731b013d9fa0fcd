package ru.gardetra.sbis.edo_decl.document

import android.content.Context
import android.content.Intent
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Просмотр документа в веб-просмотрщике.
 */
interface DocWebViewerFeature : Feature {

    /** Интент экрана документа [docUuid] с заголовком [title] по адресу [url]. */
    fun createDocumentActivityIntent(context: Context, title: String, url: String, docUuid: String): Intent
}
