/*
 * Holds the share screen's fragment, which builds its controller in onCreate and hands it the
 * inflated view in onViewCreated. The controller combines a store factory and a router. The store
 * factory gets the config, the attachment entity factory and the add-to-buffer use case from
 * DiskPlugin's component. The router places child screens into the docview fragment container. The
 * config is read from the arguments on every access, so the fragment must be created through
 * newInstance.
 */
package ru.gardetra.sbis.disk.diskmain.share.view.host.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.disk.R
import ru.gardetra.sbis.disk.diskmain.DiskPlugin
import ru.gardetra.sbis.disk.diskmain.share.view.host.ShareDiskHostConfig
import ru.gardetra.sbis.disk.diskmain.share.view.host.store.ShareDiskHostStoreFactory

/**
 * Экран "Поделиться" в раздел диска или в буфер: для общего диска сначала выбирается раздел, затем
 * папка в нём, куда сохраняются файлы [ShareDiskHostConfig.files]; в буфер файлы сохраняются сразу.
 */
internal class ShareDiskHostFragment : Fragment() {

    /** Контроллер экрана; задаётся при создании. */
    lateinit var controller: ShareDiskHostController

    /** Конфигурация экрана. */
    val config: ShareDiskHostConfig
        get() = requireNotNull(requireArguments().getParcelable<ShareDiskHostConfig>(ARG_CONFIG))

    /**
     * The lateinit controller is set here; onViewCreated reads it, and the fragment lifecycle
     * always runs onCreate first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val disk = DiskPlugin.diComponent
        // The controller is assembled by hand from the plugin component rather than injected from
        // a graph, so any new dependency must be passed here.
        ShareDiskHostFragment_MembersInjector.injectController(
            this,
            ShareDiskHostController_Factory.newInstance(
                this,
                ShareDiskHostStoreFactory(config, disk.diskAttachmentListEntityFactory, disk.addToBufferUseCase),
                ShareDiskHostRouter_Factory.newInstance(R.id.docviewFragmentContainer)
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.docview_fragment_share_disk_v2_host, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller receives the root view inflated from docview_fragment_share_disk_v2_host
        // and does all of its binding on that view.
        controller.onViewCreated(view)
    }

    companion object {
        private const val ARG_CONFIG = "share_disk_host_config"

        /** Новый экран с конфигурацией [config]. */
        fun newInstance(config: ShareDiskHostConfig): Fragment =
            ShareDiskHostFragment().apply {
                // Fragment arguments are kept across recreation, so the config getter still works
                // after the fragment is restored.
                arguments = Bundle().apply { putParcelable(ARG_CONFIG, config) }
            }
    }
}
