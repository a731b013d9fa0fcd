/*
 * Shows a document page in a WebView with its title above it. Connectivity is checked once in
 * onCreate through the plugin component. When offline, the WebView is hidden and the no-connection
 * message is shown instead. newIntent builds the intent with the title, URL and document id as
 * extras.
 */
package ru.gardetra.sbis.docwebviewer.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import ru.gardetra.sbis.docwebviewer.DocWebViewerPlugin
import ru.gardetra.sbis.docwebviewer.R

/**
 * Экран документа в веб-просмотрщике: заголовок документа и его страница; без сети - сообщение
 * об этом вместо страницы.
 */
class DocWebViewerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.docwebviewer_activity)
        // If the title extra is absent, the text is null and shows empty. requireNotNull only
        // guards the view lookup.
        requireNotNull(findViewById<TextView>(R.id.docwebviewer_title)).text = intent.getStringExtra(EXTRA_TITLE)
        // Read only at creation, so a later change in connectivity neither loads nor reveals the
        // page.
        val online = DocWebViewerPlugin.component.dependency.networkUtils.isConnected
        // The message and the WebView are shown in opposite states, so exactly one of them is
        // visible.
        requireNotNull(findViewById<TextView>(R.id.docwebviewer_no_connection)).isVisible = !online
        requireNotNull(findViewById<WebView>(R.id.docwebviewer_web_view)).apply {
            isVisible = online
            // A plain WebViewClient makes the WebView load followed links itself instead of
            // handing them to another app.
            webViewClient = WebViewClient()
            // The URL extra is needed only when online, and requireNotNull throws if it is then
            // absent.
            if (online) loadUrl(requireNotNull(intent.getStringExtra(EXTRA_URL)))
        }
    }

    /**
     * The title and URL keys are private to this screen, while the document id key is public so
     * other code can read the id from the intent.
     */
    companion object {
        private const val EXTRA_TITLE = "doc_web_viewer_title"
        private const val EXTRA_URL = "doc_web_viewer_url"

        /** Идентификатор документа. */
        const val EXTRA_DOC_UUID = "doc_web_viewer_doc_uuid"

        /** Интент экрана документа [docUuid] с заголовком [title] по адресу [url]. */
        fun newIntent(context: Context, title: String, url: String, docUuid: String): Intent =
            Intent(context, DocWebViewerActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_DOC_UUID, docUuid)
    }
}
