package ru.gardetra.sbis.disk.diskmain.share.view.host.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView

import ru.gardetra.sbis.disk.R
import ru.gardetra.sbis.disk.diskmain.DiskPlugin
import ru.gardetra.sbis.disk.diskmain.share.view.host.ShareDiskHostConfig
import ru.gardetra.sbis.disk.diskmain.share.view.host.ShareDiskHostConfig.ShareTarget
import ru.gardetra.sbis.disk.diskmain.ui.DiskFragment

/**
 * Экран "Поделиться" в раздел диска или в буфер.
 * Показывает экран диска с вкладками [ShareDiskHostConfig.shareTarget] в режиме добавления
 * файлов [ShareDiskHostConfig.files].
 */
internal class ShareDiskHostFragment : Fragment() {

    private val config: ShareDiskHostConfig
        get() = requireNotNull(
            requireArguments().getParcelable<ShareDiskHostConfig>(ARG_CONFIG)
        )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = R.id.docviewFragmentContainer }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // После пересоздания экран диска восстанавливает менеджер фрагментов.
        if (savedInstanceState != null) return
        childFragmentManager.beginTransaction()
            .replace(R.id.docviewFragmentContainer, DiskFragment.newInstance(createDiskArgs(config)))
            .commit()
    }

    private fun createDiskArgs(config: ShareDiskHostConfig): Bundle =
        DiskPlugin.diComponent.diskParamsBuilderFactory.create()
            .activeTabs {
                when (config.shareTarget) {
                    ShareTarget.DISK -> myDocuments().companyDocuments().activeLastSelected()
                    ShareTarget.MY_DISK -> myDocuments().activeMyDocuments()
                    ShareTarget.COMPANY_DISK -> companyDocuments().activeCompanyDocuments()
                    ShareTarget.BUFFER -> buffer().activeBuffer()
                }
            }
            .addDocumentsMode(config.files, allowShowingHint = false)

    companion object {
        private const val ARG_CONFIG = "share_disk_host_config"

        /** Новый экран с конфигурацией [config]. */
        fun newInstance(config: ShareDiskHostConfig): Fragment =
            ShareDiskHostFragment().apply {
                arguments = Bundle().apply { putParcelable(ARG_CONFIG, config) }
            }
    }
}
