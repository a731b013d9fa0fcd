package ru.gardetra.sbis.webviewer

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebView документов: настраивается в [init] при создании; обработчик страниц задаёт
 * [createWebViewClient].
 */
open class DocumentWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    init {
        @Suppress("LeakingThis")
        init(context)
    }

    /** Настроить WebView; наследники дополняют настройки. */
    protected open fun init(context: Context) {
        webViewClient = createWebViewClient()
    }

    /** Обработчик страниц WebView. */
    protected open fun createWebViewClient(): WebViewClient = WebViewClient()

    /** Кому сообщать о падении процесса рендерера. */
    open fun setRendererDeathListener(rendererDeathListener: WebViewRendererDeathListener?) = Unit
}
