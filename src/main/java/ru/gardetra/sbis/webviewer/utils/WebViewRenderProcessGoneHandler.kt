package ru.gardetra.sbis.webviewer.utils

import android.webkit.RenderProcessGoneDetail
import ru.gardetra.sbis.webviewer.WebViewRendererDeathListener

/**
 * Обработка падения рендерера WebView: слушатель [rendererDeathListener] узнаёт о нём и пересоздаёт
 * экран; без слушателя падение не обработано и приложение завершится, как по умолчанию.
 */
class WebViewRenderProcessGoneHandler {

    var rendererDeathListener: WebViewRendererDeathListener? = null

    /** @return обработано ли падение. */
    fun onWebViewRenderProcessGone(detail: RenderProcessGoneDetail): Boolean {
        val listener = rendererDeathListener ?: return false
        listener.onRendererDeath(detail.didCrash())
        return true
    }
}
