/*
 * Hosts the link-attachment viewer page. newInstance puts the viewer arguments into the fragment's
 * arguments. onCreate reads them back and, together with the plugin's loading manager, builds the
 * DI component that sets controller. The view is only the inflated layout.
 */
package ru.gardetra.sbis.attachments.viewer.previewer.url

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.attachments.AttachmentsPlugin
import ru.gardetra.sbis.attachments.R
import ru.gardetra.sbis.attachments.loading.decl.AttachmentsLoadingManager
import ru.gardetra.sbis.attachments.viewer.previewer.UrlViewerArgs
import ru.gardetra.sbis.attachments.viewer.previewer.url.di.DaggerUrlAttachmentViewerDIComponent
import ru.gardetra.sbis.attachments.viewer.previewer.url.ui.UrlAttachmentViewerController

/**
 * Просмотр вложения-ссылки: адрес из файла ярлыка и кнопка открытия.
 */
class UrlAttachmentViewerFragment : Fragment() {

    /**
     * inject in onCreate sets this field; reading it earlier throws.
     */
    lateinit var controller: UrlAttachmentViewerController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so controller is set before any later callback.
        // requireNotNull throws if the arguments lack a parcel under ARGS_KEY.
        DaggerUrlAttachmentViewerDIComponent.factory().create(
            this,
            requireNotNull(requireArguments().getParcelableUniversally(ARGS_KEY, UrlViewerArgs::class.java)),
            loadingManager()
        ).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.attachments_url_viewer_fragment, container, false)

    /**
     * Throws if the plugin holds no loading manager at the moment the page is created.
     */
    private fun loadingManager(): AttachmentsLoadingManager =
        requireNotNull(AttachmentsPlugin.loadingManager?.get())

    companion object {
        private const val ARGS_KEY = "url_viewer_args"

        /** Экран просмотра ссылки [args]. */
        fun newInstance(args: UrlViewerArgs) = UrlAttachmentViewerFragment().apply {
            // The arguments Bundle is where the framework keeps and restores arguments when it
            // recreates the fragment, so onCreate can read them back.
            arguments = Bundle().apply { putParcelable(ARGS_KEY, args) }
        }
    }
}
